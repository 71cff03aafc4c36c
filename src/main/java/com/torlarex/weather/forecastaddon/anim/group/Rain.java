/*
 * Defines a rain-cloud layer that drifts right in two legs. It fades in while moving from x = 45
 * to 65, then shrinks and fades out while continuing from 65 to 85, with y held at 5 from its
 * anchor. The picture comes from cloud_05.png in the skin folder when that file is readable, and
 * from the bundled drawable otherwise.
 */
package com.torlarex.weather.forecastaddon.anim.group;

import android.content.Context;
import android.view.ViewGroup;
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

import java.io.File;

public class Rain {

    /**
     * Small cloud anchored at (20, 15) in scaled units. Its entrance has no ScaleAnimation, so it
     * appears at full size and only shrinks on exit.
     */
    private static class RainCloudDrift extends ImageViewAndAnimationSets {

        @Override
        public void init(Context context) {
            initInAnimation(context);
            initOutAnimation(context);
            initRestAnimation();

            image = new ImageView(context);
            AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(20, context), ForecastUtils.toScaledUnit(15, context));
            image.setLayoutParams(layoutParams);
            File cloud_05 = new File(CURRENT_SKIN, "cloud_05.png");
            if (cloud_05.exists() && cloud_05.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_05.getAbsolutePath(), context));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_05, context));
            }
        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);
            {
                // Moves x from 45 to 65 at a constant y, so the cloud is already drifting right as
                // it fades in.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(65, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, context));
                animation.setInterpolator(new LinearInterpolator());
                // The child lengths differ and the set has none. The slide runs for
                // frameToDuration(30), but the fade-in ends at frameToDuration(15), so the cloud
                // stays opaque for the rest of the slide.
                animation.setDuration(frameToDuration(30));
                inAnimationSet.addAnimation(animation);
            }

            {
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setInterpolator(new DecelerateInterpolator());
                animation.setDuration(frameToDuration(15));
                inAnimationSet.addAnimation(animation);
            }
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);
            {
                // Picks up at 65, where the entrance ended, and keeps going right to 85, so entry
                // and exit form one continuous rightward drift.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(65, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(85, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, context));
                animation.setInterpolator(new LinearInterpolator());
                outAnimationSet.addAnimation(animation);
            }
            {
                // Shrinks to just under 0.8 about the view's centre while the alpha below fades it
                // out.
                ScaleAnimation animation = new ScaleAnimation(
                        1f, 0.79999995f, 1f, 0.79999995f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                outAnimationSet.addAnimation(animation);
            }

            {
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                animation.setInterpolator(new AccelerateInterpolator());
                outAnimationSet.addAnimation(animation);
            }
            // A single set-level length of frameToDuration(20) drives the exit's slide, shrink and
            // fade together.
            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {
        }
    }
}
