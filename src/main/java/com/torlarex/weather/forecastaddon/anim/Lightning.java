/*
 * Sets up a lightning sprite that flashes after a delay. init builds only the in-animation and
 * leaves the out and rest sets null. It then places the image at shift plus (60, 40) in scaled
 * units, using lightning_02.png from the skin folder when readable and the bundled drawable
 * otherwise.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class Lightning extends ImageViewAndAnimationSets {

    public void init(Context ctx) {

        initInAnimation();
        initOutAnimation();
        initRestAnimation();

        image = new ImageView(ctx);
        AbsoluteLayout.LayoutParams ll = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(getShiftX() + 60, ctx),
                ForecastUtils.toScaledUnit(getShiftY() + 40, ctx));
        image.setLayoutParams(ll);

        File lightning_02 = new File(CURRENT_SKIN, "lightning_02.png");
        if (lightning_02.exists() && lightning_02.canRead()) {
            image.setImageDrawable(ForecastUtils.toScaledBitmap(lightning_02.getAbsolutePath(), ctx));
        } else {
            image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.lightning_02, ctx));
        }
    }

    void initInAnimation() {
        // Passing false lets the alpha child keep its own AccelerateDecelerate interpolator.
        inAnimationSet = new AnimationSet(false);

        AlphaAnimation aa1 = new AlphaAnimation(0, 0.85f);
        aa1.setDuration(frameToDuration(3));
        // Three repeats in REVERSE mode ask for four passes: up, down, up, down. The flash
        // therefore ends fully transparent.
        aa1.setRepeatCount(3);
        aa1.setRepeatMode(Animation.REVERSE);
        aa1.setInterpolator(new AccelerateDecelerateInterpolator());

        inAnimationSet.addAnimation(aa1);

        // The set's duration of 5 frames, 151 ms, is pushed down to its child. The whole flash
        // waits 20 frames, 606 ms, before it starts.
        inAnimationSet.setDuration(frameToDuration(5));
        inAnimationSet.setStartOffset(frameToDuration(20));
    }

    private void initOutAnimation() {
    }

    private void initRestAnimation() {
    }

}
