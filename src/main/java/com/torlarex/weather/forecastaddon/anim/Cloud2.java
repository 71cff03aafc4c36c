/*
 * Builds a cloud sprite whose three phases all run along one line at shiftY+25. The in phase is a
 * short rightward entrance that grows and fades in. The out phase slides further right while
 * shrinking and fading, and the rest phase slides back to the left. init fills inAnimationSet,
 * outAnimationSet and restAnimationSet, then creates and places the ImageView and loads its image.
 * The in set ends at offset shiftX+40, which is where both the out and rest sets begin, so either
 * can follow it without a jump.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class Cloud2 extends ImageViewAndAnimationSets {

	@Override
	public void init(Context context) {
		initInAnimation(context);
		initOutAnimation(context);
		initRestAnimation(context);

		image = new ImageView(context);
		// The layout origin is shiftX-30, shiftY+55, converted with toScaledUnit. The translate
		// offsets below are added to this position.
		AbsoluteLayout.LayoutParams mparams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(getShiftX() - 30, context), ForecastUtils.toScaledUnit(getShiftY() + 55, context));
		image.setLayoutParams(mparams);
		// A readable cloud_01.png in the current skin folder takes precedence over the bundled
		// drawable.
		File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");
		if (cloud_01.exists() && cloud_01.canRead()) {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_01.getAbsolutePath(), context));
		} else {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_01, context));
		}
	}

	private void initInAnimation(Context context) {

		// Passing false keeps each child's own interpolator.
		inAnimationSet = new AnimationSet(false);

		// Moves 10 units right, from shiftX+30 to shiftX+40.
		TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 30, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 40, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 25, context),
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 25, context));
		translate.setInterpolator(new LinearInterpolator());
		inAnimationSet.addAnimation(translate);

		// No pivot is given, so scaling is anchored at the image's top-left corner rather than its
		// centre as in Cloud1. The cloud therefore appears to grow down and to the right.
		ScaleAnimation scale = new ScaleAnimation(0.799f, 1.0f, 0.799f, 1.0f);
		scale.setInterpolator(new DecelerateInterpolator());
		inAnimationSet.addAnimation(scale);

		// With no interpolator set, this fade uses Animation's default accelerate-decelerate
		// curve.
		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		inAnimationSet.addAnimation(alpha);

		inAnimationSet.setDuration(frameToDuration(30));
	}

	private void initOutAnimation(Context context) {
		outAnimationSet = new AnimationSet(false);

		// Slides 60 units right, from shiftX+40 to shiftX+100, over frameToDuration(20).
		TranslateAnimation translate_out = new TranslateAnimation(TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 40, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 100, context), TranslateAnimation.ABSOLUTE,
				ForecastUtils.toScaledUnit(getShiftY() + 25, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 25, context));
		translate_out.setInterpolator(new LinearInterpolator());
		outAnimationSet.addAnimation(translate_out);

		ScaleAnimation scale_out = new ScaleAnimation(1.0f, 0.799f, 1.0f, 0.799f);
		scale_out.setInterpolator(new AccelerateInterpolator());
		outAnimationSet.addAnimation(scale_out);

		AlphaAnimation alpha_out = new AlphaAnimation(1.0f, 0.0f);
		alpha_out.setInterpolator(new AccelerateInterpolator());
		outAnimationSet.addAnimation(alpha_out);

		outAnimationSet.setDuration(frameToDuration(20));
	}

	private void initRestAnimation(Context context) {

		// Holds only a translation; no fade or scale is part of the rest phase.
		restAnimationSet = new AnimationSet(false);

		// Returns 40 units left, from shiftX+40 to shiftX+0. No interpolator is set, so
		// Animation's default accelerate-decelerate curve applies.
		TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 40, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 0, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 25, context),
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 25, context));
		restAnimationSet.addAnimation(translate);

		restAnimationSet.setDuration(frameToDuration(10));
	}
}
