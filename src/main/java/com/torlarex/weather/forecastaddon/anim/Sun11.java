/*
 * Shows a sun flare image from the skin folder or the bundled drawable, and builds only an in-set
 * for it. The set has no duration of its own, so each child keeps its own length.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

/**
 * Flare that rotates while fading in and back out.
 *
 */
public class Sun11 extends ImageViewAndAnimationSets {
	@Override
	public void init(Context context) {

		initInAnimation();
		initOutAnimation();
		initRestAnimation();

		// Placed at the shift plus 75 by 15, the same spot the sun images use.
		image = new ImageView(context);
		LayoutParams lp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 
				ForecastUtils.toScaledUnit(getShiftX() + 75,context), ForecastUtils.toScaledUnit(getShiftY() + 15,context));
		image.setLayoutParams(lp);
		File flare = new File(CURRENT_SKIN, "flare.png");
		if (flare.exists() && flare.canRead()) {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(flare.getAbsolutePath(), context));
		} else {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.flare, context));
		}
	}

	private void initInAnimation() {
		inAnimationSet = new AnimationSet(true);
		// The pivot is 52 by 52 raw pixels from the view's top-left, not passed through
		// `toScaledUnit` like the position. The turn of 107 degrees takes 30 frames.
		Animation rotateAnimation = new RotateAnimation(0f, 107f, Animation.ABSOLUTE, 52f, Animation.ABSOLUTE,  52f);
		rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		rotateAnimation.setDuration(frameToDuration(30));
		inAnimationSet.addAnimation(rotateAnimation);
		final Animation animFadeIn1 = new AlphaAnimation(0f, 1f);
		animFadeIn1.setDuration(frameToDuration(25));
		// One repeat in `REVERSE` mode gives 25 frames of fade-in, then 25 frames back to
		// transparent: 50 frames in all, against 30 for the rotation.
		animFadeIn1.setRepeatCount(1);
		animFadeIn1.setRepeatMode(Animation.REVERSE);
		animFadeIn1.setInterpolator(new AccelerateDecelerateInterpolator());
		inAnimationSet.addAnimation(animFadeIn1);
	}

	private void initOutAnimation() { }
	private void initRestAnimation() { }
}
