/*
 * Supplies the clear-day animation group of three sun layers: Sun11, Sun12 and Sun13.
 */
package com.torlarex.weather.forecastaddon.anim.group;

import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;
import com.torlarex.weather.forecastaddon.anim.Sun11;
import com.torlarex.weather.forecastaddon.anim.Sun12;
import com.torlarex.weather.forecastaddon.anim.Sun13;

public class Clear {
    /**
     * Builds new instances on every call, so no two callers share layer state.
     */
    public static ImageViewAndAnimationSets[] getAnimSet() {
        return new ImageViewAndAnimationSets[]{
                new Sun11(),
                new Sun12(),
                new Sun13()
        };
    }
}
