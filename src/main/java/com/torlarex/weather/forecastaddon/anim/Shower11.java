/*
 * Shows one shower streak that slides diagonally while fading in and back out, after a delay given
 * in frames. init builds only the in-animation. It then places the image at shift plus (5, 60) in
 * scaled units, using showers_02.png from the skin folder when readable and the bundled drawable
 * otherwise.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class Shower11 extends ImageViewAndAnimationSets {

    /**
     * The delay before the in-animation, in milliseconds, converted once from frames in the
     * constructor. For example, 10 frames gives 303 ms.
     */
    private long offset = 0;

    /**
     *
     * @param offsetFrames
     *            the frame count at which this animation starts.
     */
    public Shower11(int offsetFrames) {
        offset = frameToDuration(offsetFrames);
    }

    public void init(Context ctx) {

        // The in-animation reads the shifts, so setShiftX and setShiftY must come before init.
        initInAnimation(ctx);
        initOutAnimation();
        initRestAnimation();

        image = new ImageView(ctx);
        AbsoluteLayout.LayoutParams ll = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(getShiftX() + 5, ctx),
                ForecastUtils.toScaledUnit(getShiftY() + 60, ctx));
        image.setLayoutParams(ll);

        File showers_02 = new File(CURRENT_SKIN, "showers_02.png");
        if (showers_02.exists() && showers_02.canRead()) {
            image.setImageDrawable(ForecastUtils.toScaledBitmap(showers_02.getAbsolutePath(), ctx));
        } else {
            image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.showers_02, ctx));
        }

    }

    private void initInAnimation(Context ctx) {
        inAnimationSet = new AnimationSet(true);
        // The ABSOLUTE values are deltas added to the layout position, which already includes the
        // shift. Horizontally the streak moves from the scaled shiftX+55 to shiftX+75, and
        // vertically from shiftY+40 to shiftY+70, over 15 frames, 454 ms.
        TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 55, ctx),
                Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 75, ctx),
                Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 40, ctx), Animation.ABSOLUTE,
                ForecastUtils.toScaledUnit(getShiftY() + 70, ctx));
        
        ta.setInterpolator(new LinearInterpolator());
        ta.setDuration(frameToDuration(15));
        inAnimationSet.addAnimation(ta);

        AlphaAnimation aa1 = new AlphaAnimation(0, 1);
        aa1.setDuration(frameToDuration(8));
        // One REVERSE repeat makes two 8-frame passes of 242 ms each. The streak fades in, then
        // back out, ending transparent at 484 ms, just after the slide stops.
        aa1.setRepeatCount(1);
        aa1.setRepeatMode(Animation.REVERSE);
        aa1.setInterpolator(new DecelerateInterpolator());

        inAnimationSet.addAnimation(aa1);
        // No set duration is given, so each child keeps its own length; the offset delays both
        // children together.
        inAnimationSet.setStartOffset(offset);
    }

    private void initOutAnimation() {
    }

    private void initRestAnimation() {
    }

}
