/*
 * Holds the string key names shared by code that stores or passes weather values: single-value
 * keys for location, units, condition, temperature and icon, and array keys for each forecast
 * day's conditions, icon URLs, day names, highs and lows.
 */
package com.torlarex.weather.forecastaddon;

public class ForecastConstants {
    /** Key for the current location. */
    public static final String KEY_LOC = "WEATHER_LOC";

    /** Key for the current metric value. */
    public static final String KEY_METRIC = "WEATHER_METRIC";

    /** Key for the current condition. */
    public static final String KEY_COND = "WEATHER_COND";

    /** Key for the current temperature. */
    public static final String KEY_TEMP = "WEATHER_TEMP";

    /** Key for the current icon. */
    public static final String KEY_ICON_URL = "WEATHER_ICON";

    /** Key for the condition array. */
    public static final String KEY_COND_ARRAY = "WEATHER_CONDITIONS";

    /** Key for the icon url array. */
    public static final String KEY_ICON_URL_ARRAY = "WEATHER_ICON_URL";

    /** Key for the day array. */
    public static final String KEY_DAY_ARRAY = "WEATHER_DAY";

    /** Key for the high array. */
    public static final String KEY_HIGH_ARRAY = "WEATHER_HIGH";

    /** Key for the low array. */
    public static final String KEY_LOW_ARRAY = "WEATHER_LOW";
}
