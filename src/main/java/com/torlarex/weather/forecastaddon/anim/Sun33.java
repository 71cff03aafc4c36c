/*
 * Plays the small sun image, scaled between 0.56 and 0.75, with linear growth and turning, and a
 * nested alpha set for its fade-in. `init` builds the sets, then places `sun.png` from the skin
 * folder, or the bundled drawable, at the shifted 75 by 15 point. On the way in the sun turns from
 * -45 degrees to level. On the way out it turns on to +45, so the spin keeps one direction.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class Sun33 extends ImageViewAndAnimationSets {
	@Override
	public void init(Context context) {
		initInAnimation();
		initOutAnimation();
		initRestAnimation();

		image = new ImageView(context);
		LayoutParams lp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 
				ForecastUtils.toScaledUnit(getShiftX() + 75,context), ForecastUtils.toScaledUnit(getShiftY() + 15,context));
		image.setLayoutParams(lp);
		File sun = new File(CURRENT_SKIN, "sun.png");
		if (sun.exists() && sun.canRead()) {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(sun.getAbsolutePath(), context));
		} else {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.sun,context));
		}
	}

	private void  initInAnimation() {
		inAnimationSet = new AnimationSet(true);
		// Scales from 0.56 to 0.75 about the image centre while turning from -45 degrees to level.
		Animation scaleAnimation = new ScaleAnimation(0.56f, 0.75f, 0.56f, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		inAnimationSet.addAnimation(scaleAnimation);
		Animation rotateAnimation = new RotateAnimation(-45f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		inAnimationSet.addAnimation(rotateAnimation);
		// A nested set that does not share an interpolator. It holds the fade-in and a constant
		// full-opacity step, and is added to the outer set as one child.
		final AnimationSet aas = new AnimationSet(false);
		final Animation animFadeIn1 = new AlphaAnimation(0f, 1f);
		animFadeIn1.setDuration(frameToDuration(10));
		final Animation animHold = new AlphaAnimation(1f, 1f);
		animFadeIn1.setDuration(frameToDuration(20));
		aas.addAnimation(animFadeIn1);
		aas.addAnimation(animHold);
		aas.setInterpolator(new AccelerateDecelerateInterpolator());
		inAnimationSet.addAnimation(aas);
		// Set durations are pushed down to children, so this 30 frames reaches `aas`, and from
		// `aas` reaches both of its alpha children.
		inAnimationSet.setDuration(frameToDuration(30));
	}

	private void  initOutAnimation() {
		outAnimationSet = new AnimationSet(true);
		// Shrinks from 0.75 back to 0.56 while turning on from 0 to 45 degrees, all linear.
		Animation scaleAnimation = new ScaleAnimation(0.75f, 0.56f, 0.75f, 0.56f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		outAnimationSet.addAnimation(scaleAnimation);
		Animation rotateAnimation = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		outAnimationSet.addAnimation(rotateAnimation);
		final Animation animFadeOut = new AlphaAnimation(1f, 0f);
		animFadeOut.setInterpolator(new LinearInterpolator());
		outAnimationSet.addAnimation(animFadeOut);
		// Scale, rotation and fade all end together after 20 frames.
		outAnimationSet.setDuration(frameToDuration(20));
	}

	private void  initRestAnimation() {
	}
}
