/*
 * Pairs a Moon layer with three cloud layers and returns them as new ImageViewAndAnimationSets
 * objects from getAnimSet. Each cloud's init builds an in set and an out set, then creates an
 * ImageView at a fixed scaled position. IAS2 takes cloud_01 from the current skin folder when that
 * file is readable, while IAS3 and IAS4 always load bundled drawables. Every in set here fades in
 * over 30 frames and every out set fades out over 20. Some of them add sideways movement or
 * scaling.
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

import java.io.File;

public class BigCloudsNight {
    /**
     * Each call creates new objects, so callers never share views or animation sets. The three
     * cloud classes assign image and both sets only inside init.
     */
    public static ImageViewAndAnimationSets[] getAnimSet() {
        return new ImageViewAndAnimationSets[]{
                new Moon(),
                new IAS2(),
                new IAS3(),
                new IAS4()
        };
    }

    /**
     * Cloud laid out at (10, 40) that moves right from offset 75 to 115 at a y offset of 20 while
     * it grows from about 0.8 to full size. Its exit only fades.
     */
    public static class IAS2 extends ImageViewAndAnimationSets {
        @Override
        public void init(Context ctx) {
            initInAnimation(ctx);
            initOutAnimation();
            initRestAnimation();

            image = new ImageView(ctx);
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
                    ForecastUtils.toScaledUnit(10, ctx), ForecastUtils.toScaledUnit(40, ctx));
            image.setLayoutParams(lp);
            // A readable cloud_01.png in the skin folder overrides the bundled drawable; if it is
            // missing or unreadable, R.drawable.cloud_01 is used.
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
            // From layout x 10, the cloud travels from about x 85 to about x 125 during its
            // 30-frame entry.
            TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(75, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(115, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, ctx));
            ta.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(ta);
            ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1.0f, 0.79999995f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f);
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);
            // The set-level duration is passed to all three children, so the move, scale and fade
            // finish together.
            inAnimationSet.setDuration(frameToDuration(30));
        }

    	/**
    	 * The exit holds only a fade from opaque to clear over 20 frames, with no translation or
    	 * scaling.
    	 */
    	private void initOutAnimation() {
    		outAnimationSet = new AnimationSet(true);
    		AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);
    		aa1.setInterpolator(new AccelerateInterpolator());
    		outAnimationSet.addAnimation(aa1);
    		outAnimationSet.setDuration(frameToDuration(20));    		
    	}

    	private void initRestAnimation() {
    	}
    }

    /**
     * Cloud laid out at (60, 40) that uses only the bundled cloud_02 picture. Its entry moves left
     * from offset -5 to -45 at y 20. Its exit follows its own path, from 60 to 92 at y 15, while
     * it shrinks back to about 0.8 and fades.
     */
    public static class IAS3 extends ImageViewAndAnimationSets {
        @Override
        public void init(Context ctx) {
            initInAnimation(ctx);
            initOutAnimation(ctx);
            initRestAnimation();

            image = new ImageView(ctx);
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
                    ForecastUtils.toScaledUnit(60, ctx), ForecastUtils.toScaledUnit(40, ctx));
            image.setLayoutParams(lp);
            // There is no skin lookup here, so the bundled drawable is used even when the skin
            // folder holds a cloud_02.png.
            image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_02, ctx));
        }

        private void initInAnimation(Context ctx) {
            inAnimationSet = new AnimationSet(true);
            // From layout x 60, the cloud moves from about x 55 to about x 15 while it grows and
            // fades in.
            TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-5, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-45, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(20, ctx));
            ta.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(ta);
            ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1.0f, 0.79999995f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f);
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);
            inAnimationSet.setDuration(frameToDuration(30));
        }

    	private void initOutAnimation(Context ctx) {
    		outAnimationSet = new AnimationSet(true);
    		// This path is separate from the entry's: it starts 60 units right of the layout x and
    		// moves 32 units further right, 5 units higher than during the entry.
    		TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, ForecastUtils.toScaledUnit(60, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(92, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, ctx),
                    Animation.ABSOLUTE, ForecastUtils.toScaledUnit(15, ctx));
    		ta.setInterpolator(new LinearInterpolator());
    		outAnimationSet.addAnimation(ta);
    		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.79999995f, 1.0f, 0.79999995f,
    				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    		scale.setInterpolator(new AccelerateInterpolator());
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
     * Small cloud laid out at (10, 15) that uses the bundled cloud_03 picture and never changes
     * position. It only scales and fades in, then fades out.
     */
    public static class IAS4 extends ImageViewAndAnimationSets {    	
        @Override
        public void init(Context ctx) {
            initInAnimation();
            initOutAnimation();
            initRestAnimation();            

            image = new ImageView(ctx);
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
                    ForecastUtils.toScaledUnit(10, ctx), ForecastUtils.toScaledUnit(15, ctx));
            image.setLayoutParams(lp);
            image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_03, ctx));
        }

        private void initInAnimation() {
            inAnimationSet = new AnimationSet(true);
            // Scales about the centre from half size to 0.75 wide and about 0.7 tall. The two end
            // factors differ, so the cloud ends the entry slightly wider than tall compared with
            // its picture.
            ScaleAnimation scale = new ScaleAnimation(0.5f, 0.75f, 0.5f, 0.6999999f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(scale);
            AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f);
            aa1.setInterpolator(new DecelerateInterpolator());
            inAnimationSet.addAnimation(aa1);
            // All children share the 30-frame duration set here.
            inAnimationSet.setDuration(frameToDuration(30));
        }

    	private void initOutAnimation() {
    		outAnimationSet = new AnimationSet(true);
    		// The exit is a plain fade from opaque to clear over 20 frames, with no scaling.
    		AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);
    		aa1 .setInterpolator(new AccelerateInterpolator());
    		outAnimationSet.addAnimation(aa1);
    		outAnimationSet.setDuration(frameToDuration(20));    		
    	}

    	private void initRestAnimation() {
    	}
    }    
}
