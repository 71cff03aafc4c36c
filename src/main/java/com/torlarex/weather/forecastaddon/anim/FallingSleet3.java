/*
 * Builds a falling particle that shows fall_ice.png, drops 120 units, turns counter-clockwise and
 * blinks, defining only an in animation. init builds inAnimationSet before creating the ImageView
 * at shiftX+60, shiftY+30 and loading the image from the skin folder or the bundled drawable.
 * FallingIce3 reuses initInAnimation with the same placement and image.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class FallingSleet3 extends ImageViewAndAnimationSets {

	@Override
	public void init(Context context) {
		initInAnimation(context);
		initOutAnimation();
		initRestAnimation();

		image = new ImageView(context);
		AbsoluteLayout.LayoutParams mparams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(getShiftX() + 60, context), ForecastUtils.toScaledUnit(getShiftY() + 30, context));
		image.setLayoutParams(mparams);
		// A readable fall_ice.png in the current skin folder takes precedence over the bundled
		// drawable.
		File fall_ice = new File(CURRENT_SKIN, "fall_ice.png");
		if (fall_ice.exists() && fall_ice.canRead()) {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(fall_ice.getAbsolutePath(), context));
		} else {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.fall_ice, context));
		}
	}

	void initInAnimation(Context context) {
		// Passing true makes the children share the set's interpolator when the set is
		// initialized.
		inAnimationSet = new AnimationSet(true);

		// The horizontal offset is fixed at shiftX+110. The vertical offset goes from shiftY+10 to
		// shiftY+130, a 120-unit drop.
		TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 110, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 110, context), TranslateAnimation.ABSOLUTE,
				ForecastUtils.toScaledUnit(getShiftY() + 10, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 130, context));
		translate.setInterpolator(new LinearInterpolator());
		inAnimationSet.addAnimation(translate);

		// -45 times 2 gives -90, a quarter turn counter-clockwise about the image centre.
		RotateAnimation rotate = new RotateAnimation(0.0f, -45.0f * 2.0f, Animation.RELATIVE_TO_SELF, +0.5f, Animation.RELATIVE_TO_SELF, +0.5f);
		rotate.setInterpolator(new LinearInterpolator());
		inAnimationSet.addAnimation(rotate);

		// Fades in, then one REVERSE repeat fades it back out, so the particle starts and ends
		// invisible.
		AlphaAnimation alpha1 = new AlphaAnimation(0.0f, 1.0f);
		alpha1.setDuration(frameToDuration(15));
		alpha1.setRepeatCount(1);
		alpha1.setRepeatMode(AlphaAnimation.REVERSE);
		alpha1.setInterpolator(new AccelerateDecelerateInterpolator());
		inAnimationSet.addAnimation(alpha1);

		// Set last; AnimationSet applies this duration to every child added above when
		// initialized.
		inAnimationSet.setDuration(frameToDuration(30));
	}

	/**
	 * Both builders are empty, so no out or rest phase is defined.
	 */
	private void initOutAnimation() {
	}

	private void initRestAnimation() {
	}

}
