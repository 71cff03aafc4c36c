/*
 * Base type for one animated weather sprite: an ImageView plus optional in, rest and out animation
 * sets. A subclass's init builds the image, its layout position and whichever sets it needs.
 * postInit then makes each non-null set hold its first frame before it starts and its last frame
 * after it ends. Sets that init leaves null are skipped, so postInit only has an effect after
 * init.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import java.io.File;

public abstract class ImageViewAndAnimationSets {
    private final static int FRAME_RATE = 33;
    /**
     * Subclasses look in this skin folder for a PNG of a fixed name before falling back to a
     * bundled drawable.
     */
    public final static File CURRENT_SKIN = new File("/sdcard/prettyweather-googlecode-com/addon/currentskin");

    public ImageView image;

    public AnimationSet inAnimationSet;

    public AnimationSet outAnimationSet;

    public AnimationSet restAnimationSet;

    int shiftX = 0, shiftY = 0;

    /**
     * Converts a frame count at 33 frames per second to milliseconds, truncating the result. For
     * example, 33 frames give 1000 ms, and 5 frames give 151 ms, cut down from 151.5.
     */
    public static long frameToDuration(int frames) {
        return (long) ((frames / (double)FRAME_RATE) * 1000);
    }

    public ImageViewAndAnimationSets setShiftX(int shiftX) {
        this.shiftX = shiftX;
        return this;
    }

    public ImageViewAndAnimationSets setShiftY(int shiftY) {
        this.shiftY = shiftY;
        return this;
    }

    public int getShiftX() {
        return shiftX;
    }

    public int getShiftY() {
        return shiftY;
    }

    public abstract void init(Context ctx);

    public void postInit() {
        if (inAnimationSet != null) {
            inAnimationSet.setFillBefore(true);
            inAnimationSet.setFillAfter(true);
        }
        if (restAnimationSet != null) {
            restAnimationSet.setFillBefore(true);
            restAnimationSet.setFillAfter(true);
        }
        if (outAnimationSet != null) {
            outAnimationSet.setFillBefore(true);
            outAnimationSet.setFillAfter(true);
        }
    }

    public ImageView getImage() {
        return image;
    }

    public AnimationSet getInAnimationSet() {
        return inAnimationSet;
    }

    public AnimationSet getOutAnimationSet() {
        return outAnimationSet;
    }

    public AnimationSet getRestAnimationSet() {
        return restAnimationSet;
    }
}
