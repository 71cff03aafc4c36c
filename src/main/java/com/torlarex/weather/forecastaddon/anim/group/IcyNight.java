/*
 * Builds the icy-night weather scene as a group of animated image layers: three falling-ice
 * objects from the anim package and five private cloud and snow-ice layers defined here. Each
 * private layer's init(Context) fills the inherited inAnimationSet and outAnimationSet fields and
 * then creates an ImageView at a fixed AbsoluteLayout position. The picture comes from the current
 * skin folder when that file is readable, and from a bundled drawable otherwise. The in-set fades
 * and grows the image, in place or along a short path, and the out-set carries on from where the
 * in-set's translation stopped while shrinking and fading it.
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
import com.torlarex.weather.forecastaddon.anim.FallingIce1;
import com.torlarex.weather.forecastaddon.anim.FallingIce2;
import com.torlarex.weather.forecastaddon.anim.FallingIce3;
import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;

import java.io.File;

public class IcyNight {

    /**
     * Large cloud anchored at (50, 35) in scaled units, using the cloud_01 picture that
     * IcyCloudDriftOffset also uses. It holds still while appearing and drifts left as it leaves.
     */
    private static class IcyCloudDrift1 extends ImageViewAndAnimationSets {

        @Override
        public void init(Context context) {
            // Neither animation builder reads image, so the sets can be built before the view
            // exists.
            initInAnimation(context);
            initOutAnimation(context);
            initRestAnimation();

            image = new ImageView(context);
            // Width and height wrap the drawable. The x and y values are the layer's anchor,
            // passed through ForecastUtils.toScaledUnit, and every TranslateAnimation below is an
            // offset from this point.
            AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(50, context), ForecastUtils.toScaledUnit(35, context));
            image.setLayoutParams(layoutParams);
            // Looks for a PNG of the same name inside the inherited CURRENT_SKIN folder. The file
            // is decoded from its absolute path only if it both exists and is readable; otherwise
            // the bundled R.drawable.cloud_01 is used, so a missing or unreadable skin file still
            // leaves the view with a picture.
            File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");
            if (cloud_01.exists() && cloud_01.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_01.getAbsolutePath(), context));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_01, context));
            }

        }

        /**
         * Fills inAnimationSet with a translate, a scale and a fade, then gives all three one
         * shared length.
         */
        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);
            {
                // Both x values are 80 and both y values are 15, so during the entrance the cloud
                // sits still at that offset from its anchor instead of moving.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(80, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(80, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, context));
                animation.setInterpolator(new LinearInterpolator());
                inAnimationSet.addAnimation(animation);
            }

            {
                // Grows from just under 0.8 to full size in both axes, pivoting on the view's own
                // centre (0.5, 0.5 relative to self), so it swells outward rather than from its
                // top-left corner.
                ScaleAnimation animation = new ScaleAnimation(
                        0.79999995f, 1f, 0.79999995f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new DecelerateInterpolator());
                inAnimationSet.addAnimation(animation);
            }

            {
                // Fades from fully transparent to opaque while the scale grows.
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setInterpolator(new DecelerateInterpolator());
                inAnimationSet.addAnimation(animation);
            }


            // A length set on the AnimationSet is applied to every child, so the translate, scale
            // and fade all run over frameToDuration(24) together.
            inAnimationSet.setDuration(frameToDuration(24));
        }

        /**
         * Builds the exit set from the same three kinds of animation, run in reverse.
         */
        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);
            {
                // Starts at x = 80, the point where the entrance ended, so the cloud does not
                // jump. It then slides to x = 40 while y stays at 15, giving a leftward drift.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(80, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, context));
                animation.setInterpolator(new AccelerateInterpolator());
                outAnimationSet.addAnimation(animation);
            }

            {
                // Mirrors the entrance scale: shrinks from full size back to just under 0.8 about
                // the centre.
                ScaleAnimation animation = new ScaleAnimation(
                        1f, 0.79999995f, 1f, 0.79999995f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new AccelerateInterpolator());
                outAnimationSet.addAnimation(animation);
            }

            {
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                animation.setInterpolator(new AccelerateInterpolator());
                outAnimationSet.addAnimation(animation);
            }


            // The exit uses frameToDuration(20), shorter than the entrance's frameToDuration(24).
            outAnimationSet.setDuration(frameToDuration(20));

        }

        private void initRestAnimation() {

        }
    }

    /**
     * Small cloud using cloud_06, anchored at (20, 25). It rests at offset (50, 5) while appearing
     * and slides left to x = 10 as it leaves.
     */
    private static class IcyCloudDrift6 extends ImageViewAndAnimationSets {
        @Override
        public void init(Context context) {
            initInAnimation(context);
            initOutAnimation(context);
            initRestAnimation();

            image = new ImageView(context);
            AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(20, context), ForecastUtils.toScaledUnit(25, context));
            image.setLayoutParams(layoutParams);
            // Same skin-first lookup as the other layers, here for cloud_06.png, with
            // R.drawable.cloud_06 as the fallback.
            File cloud_06 = new File(CURRENT_SKIN, "cloud_06.png");
            if (cloud_06.exists() && cloud_06.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_06.getAbsolutePath(), context));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_06, context));
            }

        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);
            {
                // Zero-length translation: both x values are 50 and both y values are 5, so the
                // entrance is a pure fade and grow at that fixed offset.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, context));
                animation.setInterpolator(new LinearInterpolator());
                inAnimationSet.addAnimation(animation);
            }

            {
                ScaleAnimation animation = new ScaleAnimation(
                        0.79999995f, 1f, 0.79999995f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new DecelerateInterpolator());
                inAnimationSet.addAnimation(animation);
            }

            {
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setInterpolator(new DecelerateInterpolator());
                inAnimationSet.addAnimation(animation);
            }


            // Longer entrance than IcyCloudDrift1: frameToDuration(30) instead of
            // frameToDuration(24).
            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);
            {
                // Begins at the entrance's resting x of 50 and travels to 10 at a constant y of 5,
                // a leftward slide.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(10, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, context));
                animation.setInterpolator(new AccelerateInterpolator());
                outAnimationSet.addAnimation(animation);
            }

            {
                ScaleAnimation animation = new ScaleAnimation(
                        1f, 0.79999995f, 1f, 0.79999995f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new AccelerateInterpolator());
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
     * Cloud anchored at (53, 40) using cloud_04. Unlike the first two clouds it moves on entry,
     * sliding left from x = 83 to 50, and on exit it retraces that path back to 83.
     */
    private static class IcyCloudDrift4 extends ImageViewAndAnimationSets {
        @Override
        public void init(Context context) {
            initInAnimation(context);
            initOutAnimation(context);
            initRestAnimation();

            image = new ImageView(context);
            AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(53, context), ForecastUtils.toScaledUnit(40, context));
            image.setLayoutParams(layoutParams);
            // Skin-first lookup for cloud_04.png, falling back to the bundled drawable.
            File cloud_04 = new File(CURRENT_SKIN, "cloud_04.png");
            if (cloud_04.exists() && cloud_04.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_04.getAbsolutePath(), context));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_04, context));
            }

        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);
            {
                // Moves x from 83 to 50 at a fixed y of 20, so the cloud drifts left into place
                // while it fades in.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(83, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context));
                animation.setInterpolator(new LinearInterpolator());
                inAnimationSet.addAnimation(animation);
            }

            {
                ScaleAnimation animation = new ScaleAnimation(
                        0.79999995f, 1f, 0.79999995f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new DecelerateInterpolator());
                inAnimationSet.addAnimation(animation);
            }

            {
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setInterpolator(new DecelerateInterpolator());
                inAnimationSet.addAnimation(animation);
            }


            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);
            {
                // Reverses the entrance, going from 50 back to 83, so this cloud leaves to the
                // right, the opposite direction from IcyCloudDrift1 and IcyCloudDrift6.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(83, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context));
                animation.setInterpolator(new AccelerateInterpolator());
                outAnimationSet.addAnimation(animation);
            }

            {
                ScaleAnimation animation = new ScaleAnimation(
                        1f, 0.79999995f, 1f, 0.79999995f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new AccelerateInterpolator());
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
     * Second layer using the cloud_01 picture, with its own anchor and path so the two copies do
     * not overlap in motion.
     */
    private static class IcyCloudDriftOffset extends ImageViewAndAnimationSets {

        @Override
        public void init(Context context) {
            initInAnimation(context);
            initOutAnimation(context);
            initRestAnimation();

            image = new ImageView(context);

            // The negative x places the anchor left of the parent's left edge, so part of the
            // image can lie outside the container until the translations shift it right.
            AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(-15, context), ForecastUtils.toScaledUnit(25, context));
            image.setLayoutParams(layoutParams);
            File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");
            if (cloud_01.exists() && cloud_01.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_01.getAbsolutePath(), context));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_01, context));
            }

        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);
            {
                // Moves right from x = 15 to 30 at y = 15 while appearing. This is the only cloud
                // in this group whose entrance moves rightward.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, context));
                animation.setInterpolator(new LinearInterpolator());
                inAnimationSet.addAnimation(animation);
            }

            {
                ScaleAnimation animation = new ScaleAnimation(
                        0.79999995f, 1f, 0.79999995f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new DecelerateInterpolator());
                inAnimationSet.addAnimation(animation);
            }

            {
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setInterpolator(new DecelerateInterpolator());
                inAnimationSet.addAnimation(animation);
            }


            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context context) {
            outAnimationSet = new AnimationSet(true);
            {
                // Starts at 30, where the entrance ended, and moves back left to 20, so the cloud
                // reverses direction by a short distance as it leaves.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, context));
                animation.setInterpolator(new AccelerateInterpolator());
                outAnimationSet.addAnimation(animation);
            }

            {
                ScaleAnimation animation = new ScaleAnimation(
                        1f, 0.79999995f, 1f, 0.79999995f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new AccelerateInterpolator());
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
     * Snow-and-ice picture anchored at (25, 50) that drops straight down: x stays at 55
     * throughout, while y goes from 30 to 60 on entry and from 60 to 80 on exit.
     */
    private static class IcySnowIce extends ImageViewAndAnimationSets {
        @Override
        public void init(Context context) {
            initInAnimation(context);
            initOutAnimation(context);
            initRestAnimation();

            image = new ImageView(context);
            AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ForecastUtils.toScaledUnit(25, context), ForecastUtils.toScaledUnit(50, context));
            image.setLayoutParams(layoutParams);
            // Skin-first lookup for snow_ice.png, with R.drawable.snow_ice as the fallback.
            File snow_ice = new File(CURRENT_SKIN, "snow_ice.png");
            if (snow_ice.exists() && snow_ice.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(snow_ice.getAbsolutePath(), context));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.snow_ice, context));
            }

        }

        private void initInAnimation(Context context) {
            inAnimationSet = new AnimationSet(true);
            {
                // Only y changes, from 30 to 60, so the image falls vertically while it appears.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(55, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(55, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(60, context));
                animation.setInterpolator(new LinearInterpolator());
                // Here each child gets its own length and the set gets none. The fall and the
                // growth run for frameToDuration(30), while the fade-in below ends at
                // frameToDuration(15), leaving the image fully opaque for the rest of the fall.
                animation.setDuration(frameToDuration(30));
                inAnimationSet.addAnimation(animation);
            }

            {
                ScaleAnimation animation = new ScaleAnimation(
                        0.79999995f, 1f, 0.79999995f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new DecelerateInterpolator());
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
                // Continues the fall from y = 60, where the entrance stopped, down to 80 at the
                // same x of 55.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(55, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(55, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(60, context),
                        Animation.ABSOLUTE, ForecastUtils.toScaledUnit(80, context));
                animation.setInterpolator(new AccelerateInterpolator());
                outAnimationSet.addAnimation(animation);
            }

            {
                ScaleAnimation animation = new ScaleAnimation(
                        1f, 0.79999995f, 1f, 0.79999995f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new AccelerateInterpolator());
                outAnimationSet.addAnimation(animation);
            }

            {
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                animation.setInterpolator(new AccelerateInterpolator());
                outAnimationSet.addAnimation(animation);
            }


            // Unlike the in-set, a single set-level length of frameToDuration(20) drives all three
            // exit parts together.
            outAnimationSet.setDuration(frameToDuration(20));

        }

        private void initRestAnimation() {

        }
    }

    /**
     * Builds a new array of eight new objects on every call, so separate calls never share view or
     * animation objects. The three falling-ice layers get setShiftX(20) and setShiftY(5), which
     * can be chained because each setter returns the object. The five private layers create their
     * ImageView and animation sets only inside init(Context), which is not called here; the caller
     * must run it before use.
     */
    public static ImageViewAndAnimationSets[] getAnimSet() {
        return new ImageViewAndAnimationSets[]{
                new FallingIce1().setShiftX(20).setShiftY(5),
                new FallingIce2().setShiftX(20).setShiftY(5),
                new FallingIce3().setShiftX(20).setShiftY(5),
                new IcyCloudDrift1(), new IcyCloudDrift6(),
                new IcyCloudDrift4(), new IcyCloudDriftOffset(),
                new IcySnowIce()
        };
    }

}
