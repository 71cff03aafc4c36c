/*
 * Turns a weather icon URL into display decisions. Each classifier keeps only the last path
 * segment without ".png" and searches it with case-insensitive patterns in one shared priority
 * order (alert, haze, few clouds, big clouds, icy, storm, snow, scattered showers, showers,
 * clear), so the first group found decides the cloud count, animation set and forecast icon.
 * isRain and isSnow test their groups independently. Icons come from the current skin folder when
 * readable, otherwise from bundled drawables, and helper methods give last local midnight, a
 * daytime window and a screen-based scale factor.
 */
package com.torlarex.weather.forecastaddon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.text.format.Time;

import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;
import com.torlarex.weather.forecastaddon.anim.group.BigClouds;
import com.torlarex.weather.forecastaddon.anim.group.BigCloudsNight;
import com.torlarex.weather.forecastaddon.anim.group.Clear;
import com.torlarex.weather.forecastaddon.anim.group.ClearNight;
import com.torlarex.weather.forecastaddon.anim.group.FewClouds;
import com.torlarex.weather.forecastaddon.anim.group.FewCloudsNight;
import com.torlarex.weather.forecastaddon.anim.group.Fog;
import com.torlarex.weather.forecastaddon.anim.group.Icy;
import com.torlarex.weather.forecastaddon.anim.group.IcyNight;
import com.torlarex.weather.forecastaddon.anim.group.NA;
import com.torlarex.weather.forecastaddon.anim.group.Showers;
import com.torlarex.weather.forecastaddon.anim.group.ShowersNight;
import com.torlarex.weather.forecastaddon.anim.group.ShowersScattered;
import com.torlarex.weather.forecastaddon.anim.group.ShowersScatteredNight;
import com.torlarex.weather.forecastaddon.anim.group.Snow;
import com.torlarex.weather.forecastaddon.anim.group.SnowNight;
import com.torlarex.weather.forecastaddon.anim.group.Storm;
import com.torlarex.weather.forecastaddon.anim.group.StormNight;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForecastUtils {

    /**
     * Looks in a skin folder under the app's private files directory, not in
     * ImageViewAndAnimationSets.CURRENT_SKIN; decodeFile returns null when the file is absent or
     * cannot be decoded, so callers get null instead of an exception.
     */
    public static Bitmap getClockImage(Context cxt,String name)
    {
    	return BitmapFactory.decodeFile( new File(new File(cxt.getFilesDir(),"skin"),name).getAbsolutePath());
    	
    }
    /**
     * Determines whether a particular weather icon is rain.
     * 
     * @param icon_url Icon to check
     * @return True if the icon indicates rain.
     */
    public static boolean isRain(String icon_url) {
        // Null and empty URLs are rejected before split, which would fail on null.
        if (TextUtils.isEmpty(icon_url)) {
            return false;
        }
        String[] conditionsSplit = icon_url.split("/");
        // Keeps only the final path segment, so folder names never match:
        // "images/chance_of_rain.png" becomes "chance_of_rain".
        String conditions = conditionsSplit[conditionsSplit.length - 1].replace(".png", "");
        // Any one of the three groups is enough, so their order does not matter here; since
        // sIconShower finds any "rain", a name such as "rainsnow" counts as rain even though the
        // priority chains class it as icy.
        Matcher m = sIconScatter.matcher(conditions);
        if (m.find()){
            return true;
        }
        m = sIconShower.matcher(conditions);
        if (m.find()){
            return true;
        }
        m = sIconStorm.matcher(conditions);
        if (m.find()){
            return true;
        }
        return false;
    }

    /**
     * Determines whether a particular weather icon is snow.
     * 
     * @param icon_url Icon to check
     * @return True if the icon indicates snow.
     */
    public static boolean isSnow(String icon_url) {
        if (TextUtils.isEmpty(icon_url)) {
            return false;
        }
        String[] conditionsSplit = icon_url.split("/");
        String conditions = conditionsSplit[conditionsSplit.length - 1].replace(".png", "");
        // Finds snow, flurries, frost or sleet anywhere in the name, so "rainsnow" is reported as
        // snow as well as rain.
        Matcher m = sIconSnow.matcher(conditions);
        if (m.find()){
            return true;
        }
        return false;
    }

    /**
     * Determines number of clouds a particular weather icon should have.
     * 
     * @param icon_url Icon to check
     * @return Int.
     */
    public static int getNumClouds(String icon_url) {
        if (TextUtils.isEmpty(icon_url)) {
            return 0;
        }
        String[] conditionsSplit = icon_url.split("/");
        String conditions = conditionsSplit[conditionsSplit.length - 1].replace(".png", "");
        int clouds = 0;

        // The first matching group sets the count and later groups are not tried, in the same
        // order as getAnimation. For "partly_cloudy" the few-clouds test hits first and gives 3,
        // even though "cloudy" alone would give 4; "smoke" is in both the alert and haze patterns,
        // and alert wins with 4.
        Matcher m = sIconAlert.matcher(conditions);
        if (m.find()) {
            clouds = 4;
        } else {
            m = sIconHazeAlert.matcher(conditions);
            if (m.find()) {
                clouds = 2;
            } else {
                m = sIconFewClouds.matcher(conditions);
                if (m.find()) {
                    clouds = 3;
                } else {
                    m = sIconBigClouds.matcher(conditions);
                    if (m.find()) {
                        clouds = 4;
                    } else {
                        m = sIconIcy.matcher(conditions);
                        if (m.find()) {
                            clouds = 2;
                        } else {
                            m = sIconStorm.matcher(conditions);
                            if (m.find()) {
                                clouds = 4;
                            } else {
                                // Snow, scattered showers, showers, clear and unmatched names all
                                // end at zero clouds.
                                m = sIconSnow.matcher(conditions);
                                if (m.find()){
                                    clouds = 0;
                                } else {               
                                    m = sIconScatter.matcher(conditions);
                                    if (m.find()){
                                        clouds = 0;
                                    } else {
                                        m = sIconShower.matcher(conditions);
                                        if (m.find()){
                                            clouds = 0;
                                        } else {
                                            m = sIconClear.matcher(conditions);
                                            if (m.find()){
                                                clouds = 0;
                                            } else {
                                                clouds = 0;
                                            }
                                        }
                                    }   
                                }
                            }
                        }
                    }
                }
            }
        }
        return clouds;
    }    
    
    /**
     * Determines which animation set a particular weather icon should have.
     * 
     * @param icon_url Icon to check
     * @return ImageViewAndAnimationSets[].
     */
    public static ImageViewAndAnimationSets[] getAnimation(String icon_url, boolean daytime) {

        // Starts from the NA set, which is what empty URLs and names matching no group return.
        ImageViewAndAnimationSets[] ret =  NA.getAnimSet();

        if (!TextUtils.isEmpty(icon_url)) {
	        String[] conditionsSplit = icon_url.split("/");
	        String conditions = conditionsSplit[conditionsSplit.length - 1].replace(".png", "");
	        // Alerts map to the same NA set as unrecognised names; haze and fog use Fog for both
	        // day and night.
	        Matcher m = sIconAlert.matcher(conditions);
	        if (m.find()) {
	            ret = NA.getAnimSet();
	        } else {
	            m = sIconHazeAlert.matcher(conditions);
	            if (m.find()) {
	                ret = Fog.getAnimSet();
	            } else {
	                m = sIconFewClouds.matcher(conditions);
	                if (m.find()) {
	                	// From here on, each group has a day set and a night set, chosen by the
	                	// daytime flag.
	                	ret = daytime ? FewClouds.getAnimSet() : FewCloudsNight.getAnimSet();
	                } else {
	                    m = sIconBigClouds.matcher(conditions);
	                    if (m.find()) {
	                        ret = daytime ? BigClouds.getAnimSet() : BigCloudsNight.getAnimSet();
	                    } else {
	                        m = sIconIcy.matcher(conditions);
	                        if (m.find()) {
	                        	ret = daytime ? Icy.getAnimSet() : IcyNight.getAnimSet();
	                        } else {
	                            m = sIconStorm.matcher(conditions);
	                            if (m.find()) {
	                            	ret = daytime ? Storm.getAnimSet() : StormNight.getAnimSet();
	                            } else {
	                                m = sIconSnow.matcher(conditions);
	                                if (m.find()){
	                                	ret = daytime ? Snow.getAnimSet() : SnowNight.getAnimSet();
	                                } else {               
	                                    m = sIconScatter.matcher(conditions);
	                                    if (m.find()){
	                                    	ret = daytime ? ShowersScattered.getAnimSet() : ShowersScatteredNight.getAnimSet();
	                                    } else {
	                                        m = sIconShower.matcher(conditions);
	                                        if (m.find()){
	                                        	ret = daytime ? Showers.getAnimSet() : ShowersNight.getAnimSet();
	                                        } else {
	                                            m = sIconClear.matcher(conditions);
	                                            if (m.find()){
	                                            	ret = daytime ? Clear.getAnimSet() : ClearNight.getAnimSet();
	                                            }
	                                        }
	                                    }   
	                                }
	                            }
	                        }
	                    }
	                }
	            }
	        }
        }
        return ret;
    }    
      
    /**
     * Returns the icon to be used in the forecast lists.
     * 
     * @param ctx Context of the app.
     * @param icon_url Icon to use.
     * @param daytime  Am i daytime?
     * @param scaleSize Width and height of the scaled icon.
     * @return Icon.
     */
    public static Bitmap getIconForForecast(Context ctx,String icon_url, boolean daytime,int scaleSize) {
    	
		// Only the non-empty branch below scales its icon, so result is either the unscaled
		// placeholder or the scaled icon.
		Bitmap result;
    	
        Bitmap icon = null;
        Resources res = ctx.getResources();
        
        if (TextUtils.isEmpty(icon_url)) {
        	// Returned without scaling
        	File weather_dunno = new File(ImageViewAndAnimationSets.CURRENT_SKIN,"weather_dunno.png");
        	// The skin file is used only when it exists and is readable; otherwise the bundled
        	// drawable stands in, and every branch below follows the same pattern.
        	if( weather_dunno.exists() && weather_dunno.canRead() ) {
        		result = BitmapFactory.decodeFile(weather_dunno.getAbsolutePath());
        	} else {
        		result = BitmapFactory.decodeResource(res, R.drawable.weather_dunno);
        	}
        } else {
        String[] conditionsSplit = icon_url.split("/");
        String conditions = conditionsSplit[conditionsSplit.length - 1].replace(".png", "");
        // The first three groups form an else chain. Every later group first tests icon == null,
        // so whichever branch assigns icon stops all following tests and keeps the overall
        // priority order.
        Matcher m = sIconAlert.matcher(conditions);
        if (m.find()) {
            File weather_dunno = new File(ImageViewAndAnimationSets.CURRENT_SKIN,"weather_dunno.png");
            if( weather_dunno.exists() && weather_dunno.canRead() ) {
                    icon = BitmapFactory.decodeFile(weather_dunno.getAbsolutePath());
            } else {
                    icon = BitmapFactory.decodeResource(res, R.drawable.weather_dunno);
            }
        } else {
            m = sIconHazeAlert.matcher(conditions);
            if (m.find()) {
                File weather_fog = new File(ImageViewAndAnimationSets.CURRENT_SKIN, daytime?"weather_fog.png":"weather_fog_night.png");
                if( weather_fog.exists() && weather_fog.canRead() ) {
                    icon = BitmapFactory.decodeFile(weather_fog.getAbsolutePath());
                } else {
                	icon = BitmapFactory.decodeResource(res, daytime?R.drawable.weather_fog: R.drawable.weather_fog_night);
                }
            } else {
                m = sIconFewClouds.matcher(conditions);
                if (m.find()) {
                    File weather_few_clouds = new File(ImageViewAndAnimationSets.CURRENT_SKIN, daytime?"weather_few_clouds.png":"weather_few_clouds_night.png");
                    if( weather_few_clouds.exists() && weather_few_clouds.canRead() ) {
                        icon = BitmapFactory.decodeFile(weather_few_clouds.getAbsolutePath());
                    } else {
                        icon = BitmapFactory.decodeResource(res, daytime?R.drawable.weather_few_clouds: R.drawable.weather_few_clouds_night);
                    }
                }
            }
        }
            // m is rebuilt before each guarded test, and because of && the find runs only while
            // icon is still null. Trace "chance_of_rain": it misses alert, haze, few clouds, big
            // clouds, icy, storm and snow, then sIconScatter finds it. The scattered-showers icon
            // is chosen, and the showers test is skipped although the name also contains "rain".
            m = sIconBigClouds.matcher(conditions);
            if (icon == null && m.find()) {
                File weather_big_clouds = new File(ImageViewAndAnimationSets.CURRENT_SKIN, daytime?"weather_big_clouds.png":"weather_big_clouds_night.png");
                if( weather_big_clouds.exists() && weather_big_clouds.canRead() ) {
                    icon = BitmapFactory.decodeFile(weather_big_clouds.getAbsolutePath());
                } else {
                	icon = BitmapFactory.decodeResource(res, daytime?R.drawable.weather_big_clouds: R.drawable.weather_big_clouds_night);
                }
            } else {
                m = sIconIcy.matcher(conditions);
                if (icon == null && m.find()) {
                    // Icy weather uses one image for both day and night.
                    File weather_snow_icy = new File(ImageViewAndAnimationSets.CURRENT_SKIN,"weather_snow_icy.png");
                    if( weather_snow_icy.exists() && weather_snow_icy.canRead() ) {
                        icon = BitmapFactory.decodeFile(weather_snow_icy.getAbsolutePath());
                    } else {
                    	icon = BitmapFactory.decodeResource(res, R.drawable.weather_snow_icy);
                    }
                }
         }
            m = sIconStorm.matcher(conditions);
            if (icon == null && m.find()) {
                File weather_storm = new File(ImageViewAndAnimationSets.CURRENT_SKIN, daytime?"weather_storm.png":"weather_storm_night.png");
                if( weather_storm.exists() && weather_storm.canRead() ) {
                    icon = BitmapFactory.decodeFile(weather_storm.getAbsolutePath());
                } else {
                	icon = BitmapFactory.decodeResource(res, daytime?R.drawable.weather_storm: R.drawable.weather_storm_night);
                }
            }
            m = sIconSnow.matcher(conditions);
            if (icon == null && m.find()){
                File weather_snow = new File(ImageViewAndAnimationSets.CURRENT_SKIN, daytime?"weather_snow.png":"weather_snow_night.png");
                if( weather_snow.exists() && weather_snow.canRead() ) {
                    icon = BitmapFactory.decodeFile(weather_snow.getAbsolutePath());
                } else {
                	icon = BitmapFactory.decodeResource(res, daytime?R.drawable.weather_snow: R.drawable.weather_snow_night);
                }
            }               
            m = sIconScatter.matcher(conditions);
            if (icon == null && m.find()){
                File weather_showers_scattered = new File(ImageViewAndAnimationSets.CURRENT_SKIN, daytime?"weather_showers_scattered.png":"weather_showers_scattered_night.png");
                if( weather_showers_scattered.exists() && weather_showers_scattered.canRead() ) {
                    icon = BitmapFactory.decodeFile(weather_showers_scattered.getAbsolutePath());
                } else {
                	icon = BitmapFactory.decodeResource(res, daytime?R.drawable.weather_showers_scattered: R.drawable.weather_showers_scattered_night);
                }
            }
            m = sIconShower.matcher(conditions);
            if (icon == null && m.find()){
                File weather_showers = new File(ImageViewAndAnimationSets.CURRENT_SKIN, daytime?"weather_showers.png":"weather_showers_night.png");
                if( weather_showers.exists() && weather_showers.canRead() ) {
                    icon = BitmapFactory.decodeFile(weather_showers.getAbsolutePath());
                } else {
                	icon = BitmapFactory.decodeResource(res, daytime?R.drawable.weather_showers: R.drawable.weather_showers_night);
                }
            }
            m = sIconClear.matcher(conditions);
            if (icon == null && m.find()){
                File weather_clear = new File(ImageViewAndAnimationSets.CURRENT_SKIN, daytime?"weather_clear.png":"weather_clear_night.png");
                if( weather_clear.exists() && weather_clear.canRead() ) {
                    icon = BitmapFactory.decodeFile(weather_clear.getAbsolutePath());
                } else {
                	icon = BitmapFactory.decodeResource(res, daytime?R.drawable.weather_clear: R.drawable.weather_clear_night);
                }
            }
            // No group matched, for example "hot", so the placeholder is used; a skin image that
            // exists but fails to decode also leaves icon null and ends up here.
            if( icon == null ) {
            	File weather_dunno = new File(ImageViewAndAnimationSets.CURRENT_SKIN,"weather_dunno.png");
            	if( weather_dunno.exists() && weather_dunno.canRead() ) {
            		icon = BitmapFactory.decodeFile(weather_dunno.getAbsolutePath());
            	} else {
            		icon = BitmapFactory.decodeResource(res, R.drawable.weather_dunno);
            	}
            }
            
            // Second fallback: if the skin's placeholder exists but decodeFile returns null for
            // it, the bundled drawable is tried.
            if( icon == null ) {
            	icon = BitmapFactory.decodeResource(res, R.drawable.weather_dunno);
            }
        
		// Scales to a square of scaleSize by scaleSize with filtering, so non-square sources are
		// stretched.
		result = Bitmap.createScaledBitmap(icon,scaleSize,scaleSize, true);
        }
		
        return result;
    }
    
    /**
     * Gets the time of last midnight.
     * 
     * @return Last midnight in milliseconds.
     */
    public static long getLastMidnight() {
        // Time works in the local time zone: setToNow fills in today's date, and clearing hour,
        // minute and second leaves today's 00:00:00, so 15:42 becomes 00:00 of the same day;
        // toMillis(false) uses the daylight-saving flag that setToNow set.
        Time lastMidnight = new Time();
        lastMidnight.setToNow();
        lastMidnight.hour = 0;
        lastMidnight.minute = 0;
        lastMidnight.second = 0;
        return lastMidnight.toMillis(false);
    }    
    
    /**
     * Both bounds are inclusive whole hours and are compared only against the hour field.
     */
    private static final int DAYTIME_BEGIN_HOUR = 7;
    private static final int DAYTIME_END_HOUR = 20;
    /**
     * Am I currently daytime or night?
     * 
     * @return Are we currently daytime?
     */
    public static boolean isDaytime (){
        Time now = new Time();
        now.setToNow();    

        // Minutes are ignored, so 20:59 is daytime and 21:00 is night, while 06:59 is night and
        // 07:00 is day.
        return (now.hour >= DAYTIME_BEGIN_HOUR) && (now.hour <= DAYTIME_END_HOUR); 
    }

    
    /**
     * All patterns are searched with find, so they match anywhere in the name. "smoke" is also in
     * sIconHazeAlert, but every chain here tests alert first, so smoke is always handled as an
     * alert.
     */
    private static final Pattern sIconAlert =
        Pattern.compile("alert|advisory|warning|watch|dust|smoke", Pattern.CASE_INSENSITIVE);

    /**
     * Because find matches substrings, "storm" alone already covers the other three alternatives.
     */
    private static final Pattern sIconStorm =
        Pattern.compile("thunderstorm|storm|chance_of_storm|scatteredthunderstorms", Pattern.CASE_INSENSITIVE);

    /**
     * "snow" already covers "snowflurries" and "chance_of_snow"; "flurries", "frost" and "sleet"
     * add names without it.
     */
    private static final Pattern sIconSnow =
        Pattern.compile("snowflurries|chance_of_snow|snow|frost|flurries|sleet", Pattern.CASE_INSENSITIVE);

    /**
     * Chains test icy before snow and showers, so "rainsnow" is classed as icy rather than snow or
     * showers.
     */
    private static final Pattern sIconIcy =
        Pattern.compile("icy|rainsnow", Pattern.CASE_INSENSITIVE);

    /**
     * Matches any name containing "rain", so every chain tests it after scattered and icy; those
     * groups then claim names such as "chance_of_rain" and "rainsnow" first.
     */
    private static final Pattern sIconShower =
        Pattern.compile("rain", Pattern.CASE_INSENSITIVE);

    /**
     * Light-rain terms; "chance_of_rain" also contains "rain", so this group has to be checked
     * before sIconShower.
     */
    private static final Pattern sIconScatter =
        Pattern.compile("chance_of_rain|mist|drizzle|scatteredshowers", Pattern.CASE_INSENSITIVE);

    /**
     * Tested last in each chain, just before the placeholder; "sunny" already covers
     * "mostly_sunny".
     */
    private static final Pattern sIconClear =
        Pattern.compile("sunny|clear|mostly_sunny", Pattern.CASE_INSENSITIVE);

    /**
     * Tested before sIconBigClouds because "partly_cloudy" and "partlycloudy" both contain
     * "cloudy".
     */
    private static final Pattern sIconFewClouds =
        Pattern.compile("partlycloudy|windy|partly_cloudy", Pattern.CASE_INSENSITIVE);

    /**
     * Any other "cloudy" name, such as "mostly_cloudy", lands here.
     */
    private static final Pattern sIconBigClouds =
        Pattern.compile("mostlycloudy|overcast|cloudy|mostly_cloudy", Pattern.CASE_INSENSITIVE);

    /**
     * Leads to the fog icon, the Fog animation and two clouds in getNumClouds.
     */
    private static final Pattern sIconHazeAlert =
        Pattern.compile("haze|fog|smoke", Pattern.CASE_INSENSITIVE);

    /**
     * Decodes a bundled resource and scales it by the display ratio.
     */
    public static BitmapDrawable toScaledBitmap( int resId, Context ctx ) {
    	Bitmap bitmap = toScaledBitmap( BitmapFactory.decodeResource(ctx.getResources(), resId), ctx );
    	return new BitmapDrawable(bitmap);
    }
    
    /**
     * Same as the resource version, but decodes from a file path.
     */
    public static BitmapDrawable toScaledBitmap( String path, Context ctx ) {
    	Bitmap bitmap = toScaledBitmap( BitmapFactory.decodeFile(path), ctx );
    	return new BitmapDrawable(bitmap);
    }
    
    /**
     * Both sides scale by the same ratio, so the aspect is kept: 64x48 on a portrait screen 480
     * pixels wide becomes 96x72.
     */
    public static Bitmap toScaledBitmap( Bitmap bitmap, Context ctx ) {
    	return Bitmap.createScaledBitmap(bitmap, toScaledUnit( bitmap.getWidth(),ctx ), toScaledUnit(bitmap.getHeight(),ctx), true);
    }
    
    
    /**
     * The cast truncates toward zero: 33 pixels at ratio 1.5 gives 49.5, stored as 49.
     */
    public static int toScaledUnit( int unit,Context ctx ) {
    	return (int)(getDisplayRatio(ctx) * unit);
    }
    
    /**
     * Uses the shorter side so rotation does not change the ratio: 480x800 and 800x480 both give
     * 480 / 320 = 1.5; a square screen is not portrait and uses the height, which is the same
     * value.
     */
    public static float getDisplayRatio(Context ctx) {
    	int rw = ctx.getResources().getDisplayMetrics().widthPixels;
    	int rh = ctx.getResources().getDisplayMetrics().heightPixels;
    	
    	
    	boolean isPortrait = rw < rh;
    	
    	// Ratio of the shorter screen side to a 320 pixel reference
    	return (isPortrait ? rw : rh)/ 320.0F;
    	
    }
}
