/*
 * Supplies the clear-night group: a single moon layer with setShiftX(30) applied before it is
 * returned.
 */
package com.torlarex.weather.forecastaddon.anim.group;

import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;
import com.torlarex.weather.forecastaddon.anim.Moon;

public class ClearNight {

    /**
     * setShiftX yields an ImageViewAndAnimationSets, so the call chains straight into a new array.
     */
    public static ImageViewAndAnimationSets[] getAnimSet() {
        return new ImageViewAndAnimationSets[]{
                new Moon().setShiftX(30)
        };
    }
}
