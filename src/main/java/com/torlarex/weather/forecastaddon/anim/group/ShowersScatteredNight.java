/*
 * Builds the scene for scattered showers at night: getAnimSet returns a fresh array of 25 animated
 * layers that mixes shared Shower and RainDrops instances with a newly made Moon, three cloud
 * layers and two wipers. Each cloud class follows the same init order: it builds its fade-in and
 * fade-out AnimationSets, then creates the ImageView, places it at scaled absolute coordinates and
 * loads a skin image from CURRENT_SKIN, falling back to the bundled drawable. Each cloud's
 * fade-out starts at the offset, scale and opacity its fade-in ends with, so the hand-over shows
 * no jump.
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
import com.torlarex.weather.forecastaddon.anim.Moon;
import com.torlarex.weather.forecastaddon.anim.RainDrops;
import com.torlarex.weather.forecastaddon.anim.Wiper11;
import com.torlarex.weather.forecastaddon.anim.Wiper12;

import java.io.File;

public class ShowersScatteredNight {
    /**
     * Returns a new array on every call, but only the Moon, IAS1 to IAS3 and wiper entries are new
     * objects; the five Shower.ANIM_SET entries and RainDrops.RR1 to RR14 are the same static
     * instances each time, so whatever one caller sets on them is seen by the next.
     */
    public static ImageViewAndAnimationSets[] getAnimSet() {
        return new ImageViewAndAnimationSets[]{
                Shower.ANIM_SET[0],
                Shower.ANIM_SET[1],
                Shower.ANIM_SET[2],
                Shower.ANIM_SET[3],
                Shower.ANIM_SET[4],
                new Moon(),
                new IAS1(),
                new IAS2(),
                new IAS3(),
                RainDrops.RR1,
                RainDrops.RR2,
                RainDrops.RR3,
                RainDrops.RR4,
                RainDrops.RR5,
                RainDrops.RR6,
                RainDrops.RR7,
                RainDrops.RR8,
                RainDrops.RR9,
                RainDrops.RR10,
                RainDrops.RR11,
                RainDrops.RR12,
                RainDrops.RR13,
                RainDrops.RR14,
                new Wiper11(),
                new Wiper12()
        };
    }


    public static class IAS1 extends ImageViewAndAnimationSets {

        @Override
        public void init(Context ctx) {
            // The animation sets need only the Context and do not touch the view, so they can be
            // built before it; the ImageView is created anew on each init and replaces whatever
            // image the field held.
            initInAnimation(ctx);
            initOutAnimation(ctx);
            initRestAnimation();
            image = new ImageView(ctx);
            // Places the cloud at the scaled equivalent of (45, 60); the translate offsets below
            // are added to this position, so during the fade-in it sits at about (115, 100).
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams
                    (AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                            ForecastUtils.toScaledUnit(45, ctx), ForecastUtils.toScaledUnit(60, ctx));
            image.setLayoutParams(lp);
            // A readable cloud_03.png in the current skin folder takes priority; a missing or
            // unreadable file falls back to R.drawable.cloud_03.
            File cloud_03 = new File(CURRENT_SKIN, "cloud_03.png");
            if (cloud_03.exists() && cloud_03.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_03.getAbsolutePath(), ctx));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_03, ctx));
            }
        }

        private void initInAnimation(Context ctx) {
            inAnimationSet = new AnimationSet(true);
            // From and to are both (70, 40), so the fade-in holds the cloud still at that offset
            // rather than sliding it.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(70, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(70, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, ctx)
            );
            ta.setInterpolator(new LinearInterpolator());
            inAnimationSet.addAnimation(ta);
            // Grows the cloud from 0.8 to full size around its own centre, since both pivots are
            // half of its own width and height.
            ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1f, 0.79999995f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            inAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(0, 1);
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);
            // The single duration on the set is used for the translate, scale and alpha parts
            // together; frameToDuration turns the 30-frame count into that duration.
            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context ctx) {
            outAnimationSet = new AnimationSet(true);
            // Slides right from x 70 to 110 at a fixed y of 40, moving 40 scaled units while it
            // shrinks and fades.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(70, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(110, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, ctx), Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, ctx)
            );
            ta.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(ta);
            ScaleAnimation scale = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            outAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(1, 0);
            aa1.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(aa1);
            // 10 frames, a third of the 30-frame fade-in, so this cloud leaves faster than it
            // arrives.
            outAnimationSet.setDuration(frameToDuration(10));
        }

        private void initRestAnimation() {

        }

    }

    public static class IAS2 extends ImageViewAndAnimationSets {

        @Override
        public void init(Context ctx) {
            initInAnimation(ctx);
            initOutAnimation(ctx);
            initRestAnimation();
            image = new ImageView(ctx);
            // Positioned at the scaled equivalent of (65, 50); with the translate offsets the
            // cloud starts at about (155, 80) and ends the fade-in at about (115, 80).
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams
                    (AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                            ForecastUtils.toScaledUnit(65, ctx), ForecastUtils.toScaledUnit(50, ctx));
            image.setLayoutParams(lp);
            File cloud_04 = new File(CURRENT_SKIN, "cloud_04.png");
            if (cloud_04.exists() && cloud_04.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_04.getAbsolutePath(), ctx));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_04, ctx));
            }
        }

        private void initInAnimation(Context ctx) {
            inAnimationSet = new AnimationSet(true);
            // Unlike IAS1, this cloud moves during the fade-in: x drops from 90 to 50, drifting 40
            // units left.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(90, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx)
            );
            ta.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(ta);
            ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1f, 0.79999995f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            inAnimationSet.addAnimation(scale);
            // Fades only up to half opacity, and the fade-out starts from the same 0.5, so this
            // cloud never becomes fully opaque.
            AlphaAnimation aa1 = new AlphaAnimation(0, 0.5f);
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);
            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context ctx) {
            outAnimationSet = new AnimationSet(true);
            // Continues left from 50 to -20, a 70-unit move over 20 frames, carrying the cloud
            // further in the direction of its fade-in.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-20, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx), Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx)
            );
            ta.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(ta);
            ScaleAnimation scale = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            outAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(0.5f, 0);
            aa1.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(aa1);
            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {

        }

    }

    public static class IAS3 extends ImageViewAndAnimationSets {

        @Override
        public void init(Context ctx) {
            initInAnimation(ctx);
            initOutAnimation(ctx);
            initRestAnimation();
            image = new ImageView(ctx);
            // The x of -15 puts the view's left edge before the container's origin; adding the in
            // offsets of 10 to 30 moves it from about -5 to 15, so it starts slightly left of the
            // origin.
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams
                    (AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                            ForecastUtils.toScaledUnit(-15, ctx), ForecastUtils.toScaledUnit(50, ctx));
            image.setLayoutParams(lp);
            // Uses cloud_01 with the same skin-file-first fallback as the other clouds.
            File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");
            if (cloud_01.exists() && cloud_01.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_01.getAbsolutePath(), ctx));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_01, ctx));
            }
        }

        private void initInAnimation(Context ctx) {
            inAnimationSet = new AnimationSet(true);
            // Moves right from 10 to 30 while fading in, the opposite direction to IAS2.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(10, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx)
            );
            ta.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(ta);
            ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1f, 0.79999995f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            inAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(0, 1);
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);
            inAnimationSet.setDuration(frameToDuration(30));
        }

        private void initOutAnimation(Context ctx) {
            outAnimationSet = new AnimationSet(true);
            // Keeps moving right, from 30 to 90, over 20 frames while shrinking back to 0.8 and
            // fading to fully transparent.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(90, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx), Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx)
            );
            ta.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(ta);
            ScaleAnimation scale = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            outAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(1, 0);
            aa1.setInterpolator(new AccelerateInterpolator());
            outAnimationSet.addAnimation(aa1);
            outAnimationSet.setDuration(frameToDuration(20));
        }

        private void initRestAnimation() {

        }

    }

}
