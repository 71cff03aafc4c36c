/*
 * Animates the sun image in and out with linear timing throughout. `init` builds the in-set and
 * out-set, then places `sun.png` from the skin folder, or the bundled drawable, at the shifted 75
 * by 15 point. The in-set grows the sun from 75% while it turns from -45 degrees. The out-set
 * shrinks it back and turns it on to +45.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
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

public class Sun13 extends ImageViewAndAnimationSets {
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

	private void initInAnimation() {
		inAnimationSet = new AnimationSet(true);
		// Centre-pivoted growth from 0.75 to 1 while the sun turns from -45 degrees to level.
		Animation scaleAnimation = new ScaleAnimation(0.75f, 1f, 0.75f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		inAnimationSet.addAnimation(scaleAnimation);
		Animation rotateAnimation = new RotateAnimation(-45f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		inAnimationSet.addAnimation(rotateAnimation);
		final Animation animFadeIn1 = new AlphaAnimation(0f, 1f);
		// With a shared-interpolator set, this fade runs on the set's timing like the other two
		// children.
		inAnimationSet.addAnimation(animFadeIn1);
		// All children take the set's 30 frames, against 20 frames for the out-set.
		inAnimationSet.setDuration(frameToDuration(30));
	}

	private void initOutAnimation() {
		outAnimationSet = new AnimationSet(true);
		Animation scaleAnimation = new ScaleAnimation(1f, 0.75f, 1f, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		outAnimationSet.addAnimation(scaleAnimation);
		// Keeps turning the same way it came in, -45 to 0 to +45, so the motion reads as one
		// continuous spin.
		Animation rotateAnimation = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		outAnimationSet.addAnimation(rotateAnimation);
		final Animation animFadeOut = new AlphaAnimation(1f, 0f);
		animFadeOut.setInterpolator(new LinearInterpolator());
		outAnimationSet.addAnimation(animFadeOut);
		outAnimationSet.setDuration(frameToDuration(20));
	}

	private void initRestAnimation() { } 
}
