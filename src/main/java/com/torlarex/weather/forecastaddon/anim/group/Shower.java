/*
 * Lists the shower scene's seven layers in one static array. Unlike getAnimSet in the other
 * groups, these objects are created once, when the class loads, and are shared by every reader.
 */
package com.torlarex.weather.forecastaddon.anim.group;

import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;
import com.torlarex.weather.forecastaddon.anim.Shower11;
import com.torlarex.weather.forecastaddon.anim.Shower14;
import com.torlarex.weather.forecastaddon.anim.Shower15;
import com.torlarex.weather.forecastaddon.anim.Wiper11;
import com.torlarex.weather.forecastaddon.anim.Wiper12;

public class Shower {

    public static ImageViewAndAnimationSets[] ANIM_SET = new ImageViewAndAnimationSets[]{
            new Shower11(15), new Shower11(8), new Shower11(0),
            new Shower14(0), new Shower15(0),
            new Wiper11(), new Wiper12()
    };
}
