/*
 * Builds the moon sprite. It grows, turns and fades in when shown, and keeps turning while it
 * shrinks and fades out. init creates the in and out sets and leaves the rest set null. It then
 * places the image at shift plus (75, 30) in scaled units, using moon.png from the skin folder
 * when readable and the bundled drawable otherwise.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class Moon extends ImageViewAndAnimationSets {

    public void init(Context ctx) {

        initInAnimation();
        initOutAnimation();
        initRestAnimation();

        image = new ImageView(ctx);
        AbsoluteLayout.LayoutParams ll = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(getShiftX() + 75, ctx),
                ForecastUtils.toScaledUnit(getShiftY() + 30, ctx));
        image.setLayoutParams(ll);

        File moon = new File(CURRENT_SKIN, "moon.png");
        if (moon.exists() && moon.canRead()) {
            image.setImageDrawable(ForecastUtils.toScaledBitmap(moon.getAbsolutePath(), ctx));
        } else {
            image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.moon, ctx));
        }

    }

    private void initInAnimation() {

        inAnimationSet = new AnimationSet(true);

        // Scales from 80% to full size about the image's centre, because both pivots are half of
        // the image's own size.
        ScaleAnimation sa = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setInterpolator(new LinearInterpolator());
        inAnimationSet.addAnimation(sa);

        // Rotates from -25 degrees back to upright about the centre, so the moon swings into
        // place.
        RotateAnimation ra = new RotateAnimation(-25, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setInterpolator(new LinearInterpolator());
        inAnimationSet.addAnimation(ra);

        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setInterpolator(new LinearInterpolator());
        inAnimationSet.addAnimation(aa);

        // All three children run together for 30 frames, 909 ms, because the set's duration is
        // pushed down to them.
        inAnimationSet.setDuration(frameToDuration(30));
    }

    private void initOutAnimation() {
        outAnimationSet = new AnimationSet(true);

        ScaleAnimation sa = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setInterpolator(new LinearInterpolator());
        outAnimationSet.addAnimation(sa);

        // Turns from upright on to +25 degrees, continuing in the same direction the in-animation
        // turned rather than reversing it.
        RotateAnimation ra = new RotateAnimation(0, 25, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setInterpolator(new LinearInterpolator());
        outAnimationSet.addAnimation(ra);

        AlphaAnimation aa = new AlphaAnimation(1, 0);
        aa.setInterpolator(new LinearInterpolator());
        outAnimationSet.addAnimation(aa);

        // The exit is shorter than the entry: 20 frames, 606 ms, shared by all three children.
        outAnimationSet.setDuration(frameToDuration(20));
    }

    private void initRestAnimation() {
    }

}
