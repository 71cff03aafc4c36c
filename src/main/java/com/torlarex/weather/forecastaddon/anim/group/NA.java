/*
 * Supplies the scene for the NA group: one layer that fades and grows the weather_dunno picture in
 * at a fixed spot and shrinks and fades it out, with no translation. getAnimSet wraps that layer
 * in a one-element array.
 */
package com.torlarex.weather.forecastaddon.anim.group;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;
import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;

import java.io.File;

public class NA {

    /**
     * Single-picture layer anchored at (85, 50) in scaled units. With no TranslateAnimation in
     * either set, it stays on its anchor for both entry and exit.
     */
    private static class UnknownWeatherCloud extends ImageViewAndAnimationSets {

        @Override
        public void init(Context context) {
            initInAnimation();
            initOutAnimation();
            initRestAnimation();

            image = new ImageView(context);
            AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(85, context), ForecastUtils.toScaledUnit(50, context));
            image.setLayoutParams(layoutParams);
            // Uses weather_dunno.png from the skin folder when that file exists and is readable;
            // otherwise it uses the bundled drawable of the same name.
            File weather_dunno = new File(CURRENT_SKIN, "weather_dunno.png");
            if (weather_dunno.exists() && weather_dunno.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(weather_dunno.getAbsolutePath(), context));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.weather_dunno, context));
            }

        }

        private void initInAnimation() {
            inAnimationSet = new AnimationSet(true);
            {
                // Grows from just under 0.8 to full size about the view's centre while the alpha
                // below fades it in.
                ScaleAnimation animation = new ScaleAnimation(
                        0.79999995f, 1f, 0.79999995f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                inAnimationSet.addAnimation(animation);
            }

            {
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setInterpolator(new DecelerateInterpolator());
                inAnimationSet.addAnimation(animation);
            }


            // The length set on the AnimationSet applies to both children: frameToDuration(30)
            // here and frameToDuration(20) for the exit.
            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation() {
            outAnimationSet = new AnimationSet(true);
            {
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


            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {

        }
    }

    /**
     * Returns a new one-element array on each call. init(Context) must still run on the layer
     * before its image exists.
     */
    public static ImageViewAndAnimationSets[] getAnimSet() {
        return new ImageViewAndAnimationSets[]{
                new UnknownWeatherCloud()
        };
    }

}
