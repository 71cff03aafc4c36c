/*
 * Builds a sleet particle that drops straight down while turning and blinking in and out, defining
 * only an in animation. init builds inAnimationSet first, then creates the ImageView at shiftX+50,
 * shiftY+40 and loads snow_sleet.png from the skin folder or the bundled drawable. initInAnimation
 * is package-private so that subclasses such as FallingIce1 and FallingSnowFlake1 can reuse it
 * with their own image.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class FallingSleet1 extends ImageViewAndAnimationSets {

	@Override
	public void init(Context context) {
		initInAnimation(context);
		initOutAnimation();
		initRestAnimation();

		image = new ImageView(context);
		AbsoluteLayout.LayoutParams mparams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(getShiftX() + 50, context), ForecastUtils.toScaledUnit(getShiftY() + 40, context));
		image.setLayoutParams(mparams);
		File snow_sleet = new File(CURRENT_SKIN, "snow_sleet.png");
		if (snow_sleet.exists() && snow_sleet.canRead()) {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(snow_sleet.getAbsolutePath(), context));
		} else {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.snow_sleet, context));
		}
	}

	void initInAnimation(Context context) {
		// Passing false keeps each child's own interpolator. The set is given no duration, so
		// every child sets its own below, and the fade can run on a shorter clock than the fall.
		inAnimationSet = new AnimationSet(false);

		// Turns 45 degrees clockwise about the image centre during the fall.
		RotateAnimation rotate = new RotateAnimation(0.0f, 45.0f, Animation.RELATIVE_TO_SELF, +0.5f, Animation.RELATIVE_TO_SELF, +0.5f);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setDuration(frameToDuration(30));
		inAnimationSet.addAnimation(rotate);

		// Start and end values are equal, so this only holds the image at half size. No pivot is
		// given, so it is anchored at the top-left corner.
		ScaleAnimation scale = new ScaleAnimation(0.5f, 0.5f, 0.5f, 0.5f);
		scale.setDuration(frameToDuration(30));
		inAnimationSet.addAnimation(scale);

		// The horizontal offset stays at shiftX+100. The vertical offset goes from shiftY+20 to
		// shiftY+130, a 110-unit drop that speeds up under AccelerateInterpolator.
		TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 100, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 100, context), TranslateAnimation.ABSOLUTE,
				ForecastUtils.toScaledUnit(getShiftY() + 20, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 130, context));
		translate.setInterpolator(new AccelerateInterpolator());
		translate.setDuration(frameToDuration(30));
		inAnimationSet.addAnimation(translate);

		// Fades in over frameToDuration(15), then the single REVERSE repeat fades it back out, so
		// the particle is invisible at the start and end.
		AlphaAnimation alpha1 = new AlphaAnimation(0.0f, 1.0f);
		alpha1.setDuration(frameToDuration(15));
		alpha1.setRepeatCount(1);
		alpha1.setRepeatMode(AlphaAnimation.REVERSE);
		alpha1.setInterpolator(new AccelerateDecelerateInterpolator());
		inAnimationSet.addAnimation(alpha1);
	}

	/**
	 * Both builders are empty, so this particle defines no out or rest phase.
	 */
	private void initOutAnimation() {
	}

	private void initRestAnimation() {
	}

}
