/*
 * Supplies the few-clouds night group: a Moon followed by two public cloud layers, IAS2 and IAS3,
 * which extend ImageViewAndAnimationSets. Each cloud's init builds the inherited in and out
 * animation sets, then an ImageView at a fixed scaled AbsoluteLayout position. Its picture comes
 * from the current skin directory when readable, and from bundled drawables otherwise. The layers
 * fade in while growing from about 0.8 scale, and fade out while shrinking. Unlike the daytime
 * few-clouds layers, the scale animations here carry their own interpolators, and some positions
 * and offsets differ.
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
import com.torlarex.weather.forecastaddon.anim.Moon;

import java.io.File;

public class FewCloudsNight {
    /**
     * Creates new Moon, IAS2 and IAS3 instances on every call; unlike ClearNight, this Moon is
     * left without setShiftX.
     */
    public static ImageViewAndAnimationSets[] getAnimSet() {
        return new ImageViewAndAnimationSets[]{
                new Moon(),
                new IAS2(),
                new IAS3()
        };
    }

    /**
     * Cloud_03 layer at scaled (60, 40), ten units right of the daytime cloud_03. Its in
     * translation runs x from 40 to -30 and its out translation from -30 to -20, so it drifts left
     * on entry and moves slightly right while fading.
     */
    public static class IAS2 extends ImageViewAndAnimationSets {
        @Override
        public void init(Context context) {
            initInAnimation(context);
            initOutAnimation(context);

            initRestAnimation();

            image = new ImageView(context);

            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(60, context),
                    ForecastUtils.toScaledUnit(40, context));

            image.setLayoutParams(lp);

            // Prefers a readable cloud_03.png in CURRENT_SKIN; when the file is missing or
            // unreadable, the bundled R.drawable.cloud_03 is scaled instead.
            File cloud_03 = new File(CURRENT_SKIN, "cloud_03.png");

            if (cloud_03.exists() && cloud_03.canRead())
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_03.getAbsolutePath(), context));
            else
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_03, context));
        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);

            // ABSOLUTE deltas are pixel offsets from the layout position; y stays at scaled 20 at
            // both ends, so only x changes, ending at -30 where the out phase begins.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-30, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context));

            ta.setInterpolator(new LinearInterpolator());
            inAnimationSet.addAnimation(ta);

            ScaleAnimation scale = new ScaleAnimation(
                    0.79999995f, 1.0f,
                    0.79999995f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // The scale gets its own decelerating interpolator here, matching the fade below,
            // whereas the daytime cloud scales set none.
            scale.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(scale);

            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f); //appear
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);

            // The in set's duration, frameToDuration(30), is applied to all three children because
            // it is set on the set after they are added.
            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);

            // Starts at scaled -30, the in phase's end x, and moves right to -20, so the cloud
            // reverses direction as it leaves.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-30, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-20, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context));

            ta.setInterpolator(new LinearInterpolator());
            outAnimationSet.addAnimation(ta);

            ScaleAnimation scale = new ScaleAnimation(
                    1.0f, 0.79999995f,
                    1.0f, 0.79999995f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // An accelerating interpolator on the shrink matches the accelerating fade-out added
            // next.
            scale.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(scale);

            AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);//disappear
            aa1.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(aa1);

            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {

        }
    }

    /**
     * Cloud_01 layer at scaled (10, 45), the same position and in translation as the daytime
     * Cloud01Animation; its out translation runs x from scaled 100 to 180.
     */
    public static class IAS3 extends ImageViewAndAnimationSets {
        @Override
        public void init(Context context) {
            initInAnimation(context);
            initOutAnimation(context);

            initRestAnimation();
            image = new ImageView(context);

            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(10, context),
                    ForecastUtils.toScaledUnit(45, context));

            image.setLayoutParams(lp);

            // Prefers a readable skin cloud_01.png and falls back to R.drawable.cloud_01
            // otherwise.
            File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");

            if (cloud_01.exists() && cloud_01.canRead())
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_01.getAbsolutePath(), context));
            else
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_01, context));
        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);

            // x goes from scaled 70 to 110 on a fixed scaled y of 25, so the cloud drifts right as
            // it appears.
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
            // Decelerating scale, like the fade, so growth and appearance both slow toward full
            // size.
            scale.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(scale);

            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f); //appear
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);

            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);

            // Moves x from scaled 100 to 180, 80 scaled units rightward on the same row of 25.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(100, context),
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
            scale.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(scale);

            AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);//disappear
            aa1.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(aa1);

            // The out set gets frameToDuration(20), where the in set got frameToDuration(30);
            // setting it on the set applies it to the translation, scale and fade alike.
            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {

        }
    }
}
