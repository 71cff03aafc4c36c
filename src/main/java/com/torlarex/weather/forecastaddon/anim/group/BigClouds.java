/*
 * Groups two sun layers and four cloud layers into one scene, returned as new
 * ImageViewAndAnimationSets objects. Each cloud class works the same way: init builds an in set
 * and an out set, then creates an ImageView at a fixed scaled position. Its picture comes from the
 * current skin folder when that file is readable, and otherwise from the bundled drawable. Each in
 * set moves a cloud 40 scaled units sideways while it grows from about 80% to full size and fades
 * in over 30 frames. Each out set carries the cloud another 40 units the same way while it shrinks
 * back and fades out over 20 frames.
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
import com.torlarex.weather.forecastaddon.anim.Sun12;
import com.torlarex.weather.forecastaddon.anim.Sun13;

import java.io.File;

public class BigClouds {
    /**
     * Builds new objects on every call, so no view or animation state carries over between
     * callers. For the four cloud layers, image and both sets are assigned only inside init.
     */
    public static ImageViewAndAnimationSets[] getAnimSet() {
        return new ImageViewAndAnimationSets[]{
                new Sun12(),
                new Sun13(),
                new Cloud03Set(),
                new Cloud02Set(),
                new Cloud04Set(),
                new Cloud01Set()
        };
    }

    /**
     * Cloud laid out at (60, 65) that moves left. Its x offset goes from 65 to 25 on the way in
     * and from 25 to -15 on the way out, with the y offset held at 45.
     */
    private static class Cloud03Set extends ImageViewAndAnimationSets {
        @Override
        public void init(Context ctx) {
            initInAnimation(ctx);
            initOutAnimation(ctx);
            initRestAnimation();

            image = new ImageView(ctx);
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
                    ForecastUtils.toScaledUnit(60, ctx), ForecastUtils.toScaledUnit(65, ctx));
            image.setLayoutParams(lp);
            // A skin may supply any subset of the cloud pictures. Each one that is missing or
            // unreadable falls back to its bundled R.drawable resource on its own.
            File cloud_03 = new File(CURRENT_SKIN, "cloud_03.png");
            if (cloud_03.exists() && cloud_03.canRead()) {    	
            	image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_03.getAbsolutePath(), ctx));
            }
            else {
            	image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_03, ctx));
            }
        }

        private void initInAnimation(Context ctx) {
            inAnimationSet = new AnimationSet(true);
            // ABSOLUTE offsets are added to the laid-out position. With the view at x 60, the
            // cloud starts roughly at x 125 and ends near 85, and the fixed 45 shifts it down for
            // the whole entry.
            TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(65, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, ctx));
            ta.setInterpolator(new LinearInterpolator());
            inAnimationSet.addAnimation(ta);
            // The pivot at 0.5, 0.5 of the view's own size keeps the cloud centred while it grows
            // from about 0.8 to full size.
            ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1.0f, 0.79999995f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            inAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f);
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);
            // A duration set on an AnimationSet is passed down to every child, so the move, growth
            // and fade all run together over 30 frames.
            inAnimationSet.setDuration(frameToDuration(30));
        }

    	private void initOutAnimation(Context ctx) {
    		outAnimationSet = new AnimationSet(true);
    		// The exit starts at offset 25, where the entry ends, so the leftward drift goes on
    		// without a jump and finishes at -15.
    		TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-15, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, ctx));
    		ta.setInterpolator(new LinearInterpolator());
    		outAnimationSet.addAnimation(ta);
    		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.79999995f, 1.0f, 0.79999995f,
    				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    		outAnimationSet.addAnimation(scale);
    		AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);
    		aa1.setInterpolator(new AccelerateInterpolator());
    		outAnimationSet.addAnimation(aa1);
    		// Both phases cover 40 units, but the exit takes 20 frames against the entry's 30, so
    		// the cloud leaves faster than it arrived.
    		outAnimationSet.setDuration(frameToDuration(20));    		
    	}

    	private void initRestAnimation() {
    	}
    }

    /**
     * Cloud laid out at the left edge (x 0, y 25) that moves right. The offset goes from 20 to 60
     * on the way in and from 60 to 100 on the way out, with the y offset held at 5.
     */
    private static class Cloud02Set extends ImageViewAndAnimationSets {
        @Override
        public void init(Context ctx) {
            initInAnimation(ctx);
            initOutAnimation(ctx);
            initRestAnimation();

            image = new ImageView(ctx);
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
                    0, ForecastUtils.toScaledUnit(25, ctx));
            image.setLayoutParams(lp);            
            File cloud_02 = new File(CURRENT_SKIN, "cloud_02.png");
            // Same fallback as the other clouds: a readable skin cloud_02.png wins, and otherwise
            // the bundled drawable is used.
            if (cloud_02.exists() && cloud_02.canRead()) {    	
            	image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_02.getAbsolutePath(), ctx));
            }
            else {
            	image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_02, ctx));
            }
        }

        private void initInAnimation(Context ctx) {
            inAnimationSet = new AnimationSet(true);
            // With the view at x 0, the cloud starts about 20 units in from the left and ends
            // about 60 in, shifted down by 5.
            TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(60, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, ctx));
            ta.setInterpolator(new LinearInterpolator());
            inAnimationSet.addAnimation(ta);
            ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1.0f, 0.79999995f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            inAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f);
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);
            // As in Cloud03Set, the set-level 30 frames apply to the move, the scale and the fade
            // alike.
            inAnimationSet.setDuration(frameToDuration(30));
        }

    	private void initOutAnimation(Context ctx) {
    		outAnimationSet = new AnimationSet(true);
    		// The exit picks up at offset 60, the entry's end point, and carries on 40 units
    		// further right to 100.
    		TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(60, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(100, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(5, ctx));
    		ta.setInterpolator(new LinearInterpolator());
    		outAnimationSet.addAnimation(ta);
    		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.79999995f, 1.0f, 0.79999995f,
    				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    		outAnimationSet.addAnimation(scale);
    		AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);
    		aa1.setInterpolator(new AccelerateInterpolator());
    		outAnimationSet.addAnimation(aa1);
    		// The exit lasts 20 frames, matching the other clouds in this scene.
    		outAnimationSet.setDuration(frameToDuration(20));    		
    	}

    	private void initRestAnimation() {
    	}
    }

    /**
     * Cloud laid out at (30, 45) that moves right. The offset goes from 50 to 90 on the way in and
     * from 90 to 130 on the way out, with a y offset of 25 throughout.
     */
    private static class Cloud04Set extends ImageViewAndAnimationSets {
        @Override
        public void init(Context ctx) {
            initInAnimation(ctx);
            initOutAnimation(ctx);
            initRestAnimation();

            image = new ImageView(ctx);
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
                    ForecastUtils.toScaledUnit(30, ctx), ForecastUtils.toScaledUnit(45, ctx));
            image.setLayoutParams(lp);
            File cloud_04 = new File(CURRENT_SKIN, "cloud_04.png");
            if (cloud_04.exists() && cloud_04.canRead()) {    	
            	image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_04.getAbsolutePath(), ctx));
            }
            else {
            	image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_04, ctx));
            }
        }

        private void initInAnimation(Context ctx) {
            inAnimationSet = new AnimationSet(true);
            // Starting from layout x 30, the cloud travels from about x 80 to about x 120 during
            // the entry.
            TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(90, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx));
            ta.setInterpolator(new LinearInterpolator());
            inAnimationSet.addAnimation(ta);
            ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1.0f, 0.79999995f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            inAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f);
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);
            inAnimationSet.setDuration(frameToDuration(30));
        }

    	private void initOutAnimation(Context ctx) {
    		outAnimationSet = new AnimationSet(true);
    		// This starts at 90, the end of the entry, so the rightward drift continues to 130.
    		TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(90, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(130, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx));
    		ta.setInterpolator(new LinearInterpolator());
    		outAnimationSet.addAnimation(ta);
    		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.79999995f, 1.0f, 0.79999995f,
    				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    		outAnimationSet.addAnimation(scale);
    		AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);
    		aa1.setInterpolator(new AccelerateInterpolator());
    		outAnimationSet.addAnimation(aa1);
    		outAnimationSet.setDuration(frameToDuration(20));
    	}

    	private void initRestAnimation() {
    	}
    }

    /**
     * Cloud laid out at (38, 45) that moves left. The offset goes from 35 to -5 on the way in and
     * from -5 to -45 on the way out, with the y offset held at 25.
     */
    private static class Cloud01Set extends ImageViewAndAnimationSets {
        @Override
        public void init(Context ctx) {
            initInAnimation(ctx);
            initOutAnimation(ctx);
            initRestAnimation();

            image = new ImageView(ctx);
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
                    ForecastUtils.toScaledUnit(38, ctx), ForecastUtils.toScaledUnit(45, ctx));
            image.setLayoutParams(lp);
            File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");
            if (cloud_01.exists() && cloud_01.canRead()) {    	
            	image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_01.getAbsolutePath(), ctx));
            }
            else {
            	image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_01, ctx));
            }
        }

        private void initInAnimation(Context ctx) {
            inAnimationSet = new AnimationSet(true);
            // The end offset of -5 puts the cloud about 33 units from the left after the entry,
            // since the layout x is 38.
            TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(35, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-5, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx));
            // This is the only cloud in this scene whose move is given a decelerating interpolator
            // on the way in and an accelerating one on the way out. The others use linear moves.
            ta.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(ta);
            ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1.0f, 0.79999995f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            inAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f);
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);
            inAnimationSet.setDuration(frameToDuration(30));
        }

    	private void initOutAnimation(Context ctx) {
    		outAnimationSet = new AnimationSet(true);
    		// This continues from -5, where the entry stops, so the cloud drifts a further 40
    		// units left, past the left edge of its laid-out position.
    		TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-5, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-45, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx));
    		ta.setInterpolator(new AccelerateInterpolator());
    		outAnimationSet.addAnimation(ta);
    		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.79999995f, 1.0f, 0.79999995f,
    				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    		outAnimationSet.addAnimation(scale);
    		AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);
    		aa1.setInterpolator(new AccelerateInterpolator());
    		outAnimationSet.addAnimation(aa1);
    		// The exit lasts 20 frames, like the other clouds' exits.
    		outAnimationSet.setDuration(frameToDuration(20));    		
    	}

    	private void initRestAnimation() {
    	}
    }
}
