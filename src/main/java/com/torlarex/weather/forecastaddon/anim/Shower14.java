/*
 * Shows a shower streak that slides in and fades up after a frame delay. When its out set plays,
 * it keeps sliding the same way while shrinking and fading away. init builds the in and out sets
 * and leaves the rest set null. It places the image at shift plus (3, 59) in scaled units, using
 * showers_02.png from the skin folder when readable, else the bundled drawable.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class Shower14 extends ImageViewAndAnimationSets {

    /**
     * This start delay, in milliseconds, applies to the in-animation only; the out set has no
     * offset.
     */
    private long offset = 0;

    /**
     *
     * @param offsetFrames
     *            the frame count at which this animation starts.
     */
    public Shower14(int offsetFrames) {
        offset = frameToDuration(offsetFrames);
    }

    public void init(Context ctx) {

        initInAnimation(ctx);
        initOutAnimation(ctx);
        initRestAnimation();

        image = new ImageView(ctx);
        AbsoluteLayout.LayoutParams ll = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(getShiftX() + 3, ctx),
                ForecastUtils.toScaledUnit(getShiftY() + 59, ctx));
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
        // Slides from the scaled shift plus (53, 39) offset to shift plus (73, 69) over 15 frames,
        // 454 ms. These offsets are added on top of the layout position, which also includes the
        // shift.
        TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 53, ctx),
                Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 73, ctx), Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 39, ctx),
                Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 69, ctx));
        ta.setInterpolator(new LinearInterpolator());
        ta.setDuration(frameToDuration(15));
        inAnimationSet.addAnimation(ta);

        AlphaAnimation aa1 = new AlphaAnimation(0, 1);
        // Unlike Shower11 there is no repeat, so the streak fades up over 10 frames, 303 ms, and
        // stays opaque.
        aa1.setDuration(frameToDuration(10));
        aa1.setInterpolator(new DecelerateInterpolator());

        inAnimationSet.addAnimation(aa1);
        inAnimationSet.setStartOffset(offset);
    }

    private void initOutAnimation(Context ctx) {
        // Passing false keeps each child's own AccelerateInterpolator.
        outAnimationSet = new AnimationSet(false);
        // This slide starts at the offset where the in slide ended, (73, 69), so the two line up,
        // then moves on to (103, 109).
        TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 73, ctx),
                Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 103, ctx), Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 69, ctx),
                Animation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 109, ctx));
        ta.setInterpolator(new AccelerateInterpolator());
        outAnimationSet.addAnimation(ta);
        // Without pivot arguments, the scale is anchored at the image's top-left corner.
        ScaleAnimation sa = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f);
        sa.setInterpolator(new AccelerateInterpolator());
        outAnimationSet.addAnimation(sa);
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        aa.setInterpolator(new AccelerateInterpolator());
        outAnimationSet.addAnimation(aa);

        // This duration is pushed down to all three children, so the exit takes 20 frames, 606 ms.
        outAnimationSet.setDuration(frameToDuration(20));
    }

    private void initRestAnimation() {
    }

}
