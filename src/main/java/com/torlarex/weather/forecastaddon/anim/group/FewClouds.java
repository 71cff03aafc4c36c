/*
 * Supplies the few-clouds daytime group: the three sun layers followed by two cloud layers,
 * defined here as private subclasses of ImageViewAndAnimationSets. Each cloud's init fills the
 * inherited inAnimationSet and outAnimationSet, then creates the inherited image, an ImageView at
 * a fixed scaled AbsoluteLayout position. Both clouds fade in while growing from about 0.8 to full
 * size about their centre and slide along a constant row. They then keep sliding while they shrink
 * and fade out. Cloud pictures come from the current skin directory when a readable PNG is there,
 * and from bundled drawables otherwise.
 */
package com.torlarex.weather.forecastaddon.anim.group;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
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

public class FewClouds {

    /**
     * Returns fresh layer instances on every call, with the two clouds placed after the sun layers
     * in the array.
     */
    public static ImageViewAndAnimationSets[] getAnimSet() {
        return new ImageViewAndAnimationSets[]{
                new Sun11(),
                new Sun12(),
                new Sun13(),
                new Cloud03Animation(),
                new Cloud01Animation()
        };
    }

    /**
     * Cloud layer drawn from cloud_03, laid out at scaled (50, 40) and moving left: the in phase
     * carries it from x offset 40 to -20, and the out phase from -20 to -50.
     */
    private static class Cloud03Animation extends ImageViewAndAnimationSets {
        @Override
        public void init(Context context) {
            // The animation sets read only context and never touch image, so building them before
            // the view is created does no harm.
            initInAnimation(context);
            initOutAnimation(context);
            initRestAnimation();

            image = new ImageView(context);

            // Both coordinates go through ForecastUtils.toScaledUnit, the same scaling used for
            // the translation offsets, so position and motion share one unit.
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(50, context),
                    ForecastUtils.toScaledUnit(40, context));

            image.setLayoutParams(lp);

            // A skin-provided cloud_03.png under CURRENT_SKIN is used only if it both exists and
            // is readable; otherwise the bundled R.drawable.cloud_03 is loaded.
            File cloud_03 = new File(CURRENT_SKIN, "cloud_03.png");

            if (cloud_03.exists() && cloud_03.canRead())
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_03.getAbsolutePath(), context));
            else
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_03, context));
        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);

            // ABSOLUTE offsets are pixel deltas from the laid-out position: x goes from scaled 40
            // to scaled -20 while y stays at scaled 20, so the cloud drifts left along one row.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-20, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context));

            ta.setInterpolator(new LinearInterpolator());
            inAnimationSet.addAnimation(ta);

            // Grows from 0.79999995 to 1.0 on both axes, with the pivot at half the view's own
            // width and height, so the cloud swells about its centre as it slides in.
            ScaleAnimation scale = new ScaleAnimation(
                    0.79999995f, 1.0f,
                    0.79999995f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            inAnimationSet.addAnimation(scale);

            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f); //appear
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);

            // Called after all three children are added, so this one duration covers the
            // translation, scale and fade together.
            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);

            // Starts at scaled -20, the x where the in translation ends, and continues left to -50
            // on the same scaled y of 20, so the cloud does not jump between phases.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-20, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-50, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context));

            ta.setInterpolator(new LinearInterpolator());
            outAnimationSet.addAnimation(ta);

            // Mirrors the in-phase scale, shrinking back to 0.79999995 about the centre while the
            // fade below takes opacity to 0.
            ScaleAnimation scale = new ScaleAnimation(
                    1.0f, 0.79999995f,
                    1.0f, 0.79999995f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            outAnimationSet.addAnimation(scale);

            AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);//disappear
            aa1.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(aa1);

            // The out set gets frameToDuration(20), where the in set got frameToDuration(30).
            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {

        }
    }

    /**
     * Cloud layer drawn from cloud_01, laid out at scaled (10, 45) and moving right: the in phase
     * goes from x offset 70 to 110, and the out phase from 110 to 180.
     */
    private static class Cloud01Animation extends ImageViewAndAnimationSets {
        @Override
        public void init(Context context) {
            initInAnimation(context);
            initOutAnimation(context);

            initRestAnimation();
            image = new ImageView(context);

            // Sits left of and slightly below the cloud_03 layer (x 10 against 50, y 45 against
            // 40), before any translation is added.
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(10, context),
                    ForecastUtils.toScaledUnit(45, context));

            image.setLayoutParams(lp);

            // Uses the same skin-then-bundle fallback as Cloud03Animation, here for cloud_01.png
            // and R.drawable.cloud_01.
            File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");

            if (cloud_01.exists() && cloud_01.canRead())
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_01.getAbsolutePath(), context));
            else
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_01, context));
        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);

            // x goes from scaled 70 to 110 with y fixed at scaled 25, a rightward drift opposite
            // to the leftward one of cloud_03.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(70, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(110, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, context));

            ta.setInterpolator(new AccelerateDecelerateInterpolator());
            inAnimationSet.addAnimation(ta);

            ScaleAnimation scale = new ScaleAnimation(
                    0.79999995f, 1.0f,
                    0.79999995f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            inAnimationSet.addAnimation(scale);

            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f); //appear
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);

            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);

            // Picks up at scaled 110, where the in phase ended, and moves a further 70 scaled
            // units to 180 on the same row.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(110, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(180, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, context));

            ta.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(ta);

            ScaleAnimation scale = new ScaleAnimation(
                    1.0f, 0.79999995f,
                    1.0f, 0.79999995f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            outAnimationSet.addAnimation(scale);

            AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);//disappear
            aa1.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(aa1);

            // As with the in set, setting the duration on the set applies it to the translation,
            // scale and fade alike.
            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {

        }
    }
}
