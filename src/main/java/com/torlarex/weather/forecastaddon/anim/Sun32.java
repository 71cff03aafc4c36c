/*
 * Plays the sun image at a smaller size, with scale values between 0.56 and 0.75 instead of up to
 * full size. `init` builds the in-set, out-set and rest-set first, then places `sun.png` from the
 * skin folder, or the bundled drawable, at the shifted 75 by 15 point. The in-set and out-set run
 * for 30 and 20 frames, and the rest-set is a short 10-frame spin.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class Sun32 extends ImageViewAndAnimationSets {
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

		// Same override rule as the other sun classes: a readable skin file wins, otherwise the
		// bundled drawable is used.
		File	sun=new File(CURRENT_SKIN, "sun.png");
		if (sun.exists() && sun.canRead()) {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(sun.getAbsolutePath(), context));
		} else {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.sun,context));
		}
	}

	private void initInAnimation() {
		inAnimationSet = new AnimationSet(true);
		// Grows from 0.56 to 0.75, so at rest the sun is 75% of its image size. That size is where
		// the out-set starts.
		Animation scaleAnimation = new ScaleAnimation(0.56f, 0.75f, 0.56f, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		inAnimationSet.addAnimation(scaleAnimation);
		// Turns from 70 degrees back to level about its centre during the grow.
		Animation rotateAnimation = new RotateAnimation(70f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		inAnimationSet.addAnimation(rotateAnimation);
		final Animation animFadeIn1 = new AlphaAnimation(0f, 1f);
		animFadeIn1.setInterpolator(new AccelerateDecelerateInterpolator());
		inAnimationSet.addAnimation(animFadeIn1);
		inAnimationSet.setDuration(frameToDuration(30));
	}
	private void initOutAnimation() {
		outAnimationSet = new AnimationSet(true);
		// Shrinks from 0.75 back to 0.56, and turns to -45 degrees rather than back to 70.
		Animation scaleAnimation = new ScaleAnimation(0.75f, 0.56f, 0.75f, 0.56f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		scaleAnimation.setInterpolator(new DecelerateInterpolator());
		outAnimationSet.addAnimation(scaleAnimation);
		Animation rotateAnimation = new RotateAnimation(0f, -45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		outAnimationSet.addAnimation(rotateAnimation);
		final Animation animFadeOut = new AlphaAnimation(1f, 0f);
		animFadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
		outAnimationSet.addAnimation(animFadeOut);
		// All three children end together after 20 frames.
		outAnimationSet.setDuration(frameToDuration(20));
	}

	private void initRestAnimation() {
		// A 200-degree spin back to 0, linear, over 10 frames, the same as the full-size sun's
		// rest-set.
		restAnimationSet = new AnimationSet(true);
		Animation rotateAnimation = new RotateAnimation(200f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		restAnimationSet.addAnimation(rotateAnimation);
		restAnimationSet.setDuration(frameToDuration(10));

	}
}
