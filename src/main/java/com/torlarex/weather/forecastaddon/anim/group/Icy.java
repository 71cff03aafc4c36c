/*
 * Builds the layered animation for an icy forecast, which getAnimSet returns as one array: three
 * sun layers shifted by -20, two drifting clouds and a falling snow-and-ice image. Each cloud and
 * snow layer is a nested subclass of ImageViewAndAnimationSets. Its init fills the inherited
 * inAnimationSet, outAnimationSet and image fields, so those fields hold nothing from these
 * classes until init has run. Each layer's out translate starts at the offset where its in
 * translate ends, so playing in and then out gives one continuous path. Images come from the
 * current skin folder when a readable PNG is there, and from bundled drawables otherwise.
 */
package com.torlarex.weather.forecastaddon.anim.group;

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
import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;
import com.torlarex.weather.forecastaddon.anim.Sun11;
import com.torlarex.weather.forecastaddon.anim.Sun12;
import com.torlarex.weather.forecastaddon.anim.Sun13;

import java.io.File;

public class Icy {
    /**
     * Every call creates new layer objects, so separate callers never share animation or view
     * state. The array always has six entries: the sun parts first, then the two clouds, then the
     * snow layer.
     */
    public static ImageViewAndAnimationSets[] getAnimSet() {
        ImageViewAndAnimationSets[] result;
        result = new ImageViewAndAnimationSets[6];
        // setShiftY returns a value that can be stored straight into the array. The same -20 is
        // applied to all three sun parts, so they keep their positions relative to each other.
        result[0] = new Sun11().setShiftY(-20);
        result[1] = new Sun12().setShiftY(-20);
        result[2] = new Sun13().setShiftY(-20);
        result[3] = new Cloud01AnimationSet();
        result[4] = new Cloud03AnimationSet();
        result[5] = new SnowIceAnimationSet();

        return result;
    }

    /**
     * Drifting to the right: fades in and grows, faster in the beginning and slower in the end,
     * then keeps drifting right while fading out and shrinking.
     */
    private static class Cloud01AnimationSet
            extends ImageViewAndAnimationSets {
        @Override
        public void init(Context context) {
            // Each call replaces the inherited animation sets and image from any earlier init on
            // this object.
            initInAnimation(context);
            initOutAnimation(context);
            initRestAnimation();

            image = new ImageView(context);
            AbsoluteLayout.LayoutParams params;
            // Places the cloud at (45, 50) scaled units at its natural size. The translate offsets
            // below are added to this position, so the cloud is drawn from x 95, y 80 and ends the
            // in phase at x 135.
            params = new AbsoluteLayout.LayoutParams(
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(45, context),
                    ForecastUtils.toScaledUnit(50, context));
            image.setLayoutParams(params);
            // A skin file overrides the bundled art only when it exists and is readable. Otherwise
            // the drawable of the same name is used, so a skin that lacks this file still shows
            // the layer.
            File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");
            if (cloud_01.exists() && cloud_01.canRead()) {
                image.setImageDrawable(
                        ForecastUtils.toScaledBitmap(cloud_01.getAbsolutePath(),
                                context));
            } else {
                image.setImageDrawable(
                        ForecastUtils.toScaledBitmap(
                                R.drawable.cloud_01, context));
            }
        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);

            TranslateAnimation ta;
            // Moves 40 scaled units to the right, from offset 50 to 90, while the vertical offset
            // stays at 30.
            ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(90, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, context));
            ta.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(ta);

            ScaleAnimation sa;
            // Grows from about 80% to full size around the view's own centre, because both pivots
            // are 0.5 relative to the view itself.
            sa = new ScaleAnimation(
                    0.79999995f, 1f,
                    0.79999995f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sa.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(sa);

            AlphaAnimation aa1;
            aa1 = new AlphaAnimation(0f, 1f);
            aa1.setInterpolator(new DecelerateInterpolator());
            aa1.setDuration(frameToDuration(15));
            inAnimationSet.addAnimation(aa1);

            // Length of the whole in phase, given as 24 frames and converted by frameToDuration.
            inAnimationSet.setDuration(frameToDuration(24));
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);

            TranslateAnimation ta;
            // Starts at offset 90, exactly where the in translate stops, so there is no jump
            // between phases. It then carries on 30 more units to 120.
            ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(90, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(120, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, context));
            ta.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(ta);

            ScaleAnimation sa;
            // Mirror of the in scale: shrinks from full size back to about 80% around the centre.
            sa = new ScaleAnimation(
                    1f, 0.79999995f,
                    1f, 0.79999995f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sa.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(sa);

            AlphaAnimation aa1;
            aa1 = new AlphaAnimation(1f, 0f);
            aa1.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(aa1);

            // The out phase is 20 frames, shorter than the 24-frame in phase.
            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {

        }
    }

    /**
     * Drifting to the left: fades in and grows, faster in the beginning and slower in the end,
     * then keeps drifting left while fading out and shrinking.
     */
    private static class Cloud03AnimationSet
            extends ImageViewAndAnimationSets {
        @Override
        public void init(Context context) {
            initInAnimation(context);
            initOutAnimation(context);
            initRestAnimation();

            image = new ImageView(context);
            AbsoluteLayout.LayoutParams params;
            // Laid out at (35, 40). With the in offsets the cloud moves from x 70 to x 30 at y 60,
            // which is leftwards, the opposite of the first cloud.
            params = new AbsoluteLayout.LayoutParams(
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(35, context),
                    ForecastUtils.toScaledUnit(40, context));
            image.setLayoutParams(params);
            // Same skin-first lookup as the first cloud, using cloud_03.
            File cloud_03 = new File(CURRENT_SKIN, "cloud_03.png");
            if (cloud_03.exists() && cloud_03.canRead()) {
                image.setImageDrawable(
                        ForecastUtils.toScaledBitmap(cloud_03.getAbsolutePath(),
                                context));
            } else {
                image.setImageDrawable(
                        ForecastUtils.toScaledBitmap(
                                R.drawable.cloud_03, context));
            }
        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);

            TranslateAnimation ta;
            // Offsets run from 35 to -5, a 40-unit move left. The negative end lets the cloud pass
            // left of its laid-out position.
            ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(35, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-5, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context));
            ta.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(ta);

            ScaleAnimation sa;
            sa = new ScaleAnimation(
                    0.79999995f, 1f,
                    0.79999995f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sa.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(sa);

            AlphaAnimation aa1;
            aa1 = new AlphaAnimation(0f, 1f);
            aa1.setInterpolator(new DecelerateInterpolator());
            aa1.setDuration(frameToDuration(15));
            inAnimationSet.addAnimation(aa1);

            // At 30 frames, this cloud's in phase is 6 frames longer than the first cloud's.
            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);

            TranslateAnimation ta;
            // Continues from -5, where the in translate stops, on to -20, a further 15 units left.
            ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-5, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-20, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context));
            ta.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(ta);

            ScaleAnimation sa;
            sa = new ScaleAnimation(
                    1f, 0.79999995f,
                    1f, 0.79999995f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sa.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(sa);

            AlphaAnimation aa1;
            aa1 = new AlphaAnimation(1f, 0f);
            aa1.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(aa1);

            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {

        }
    }

    /**
     * Falling snow and ice: fades in and grows while dropping straight down, then keeps falling
     * while it fades out and shrinks. The horizontal offset never changes.
     */
    private static class SnowIceAnimationSet
            extends ImageViewAndAnimationSets {
        @Override
        public void init(Context context) {
            initInAnimation(context);
            initOutAnimation(context);
            initRestAnimation();

            image = new ImageView(context);
            AbsoluteLayout.LayoutParams params;
            // Laid out at (35, 50). The in offsets take the image from y 80 to y 120 and the out
            // offsets carry it on to y 160, all at x 80.
            params = new AbsoluteLayout.LayoutParams(
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(35, context),
                    ForecastUtils.toScaledUnit(50, context));
            image.setLayoutParams(params);
            // Same skin-first lookup as the clouds, with a fallback to the bundled snow_ice
            // drawable.
            File snow_ice = new File(CURRENT_SKIN, "snow_ice.png");
            if (snow_ice.exists() && snow_ice.canRead()) {
                image.setImageDrawable(
                        ForecastUtils.toScaledBitmap(snow_ice.getAbsolutePath(),
                                context));
            } else {
                image.setImageDrawable(
                        ForecastUtils.toScaledBitmap(
                                R.drawable.snow_ice, context));
            }
        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);

            TranslateAnimation ta;
            // Only the vertical offset changes, from 30 to 70, a 40-unit drop. Horizontal 45 to 45
            // keeps the image in one column.
            ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(70, context));
            ta.setInterpolator(new LinearInterpolator());
            inAnimationSet.addAnimation(ta);

            ScaleAnimation sa;
            sa = new ScaleAnimation(
                    0.79999995f, 1f,
                    0.79999995f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sa.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(sa);

            AlphaAnimation aa1;
            aa1 = new AlphaAnimation(0f, 1f);
            aa1.setInterpolator(new DecelerateInterpolator());
            aa1.setDuration(frameToDuration(15));
            inAnimationSet.addAnimation(aa1);

            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);

            TranslateAnimation ta;
            // Picks up at vertical offset 70, where the in phase ends, and drops another 40 units,
            // the same distance as the in phase.
            ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(70, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(110, context));
            ta.setInterpolator(new LinearInterpolator());
            outAnimationSet.addAnimation(ta);

            ScaleAnimation sa;
            // Shrinks back to about 80% around the centre, mirroring the growth in the in phase.
            sa = new ScaleAnimation(
                    1f, 0.79999995f,
                    1f, 0.79999995f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sa.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(sa);

            AlphaAnimation aa1;
            aa1 = new AlphaAnimation(1f, 0f);
            aa1.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(aa1);

            // The out drop covers the same 40 units in 20 frames instead of 30, so it is quicker
            // than the in drop.
            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {

        }
    }
}
