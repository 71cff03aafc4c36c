/*
 * Builds a cloud sprite that drifts left in two phases: an entrance that grows and fades in, then
 * an exit that shrinks and fades out. It builds no rest motion of its own. init fills the
 * inherited inAnimationSet and outAnimationSet first, then creates the ImageView, places it with
 * absolute layout coordinates offset by getShiftX and getShiftY, and loads its image. The in set
 * ends at horizontal offset shiftX+60, exactly where the out set starts, so the two can play back
 * to back without a jump.
 */
package com.torlarex.weather.forecastaddon.anim;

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

import java.io.File;

public class Cloud1 extends ImageViewAndAnimationSets {

	@Override
	public void init(Context context) {
		initInAnimation(context);
		initOutAnimation(context);
		initRestAnimation();

		image = new ImageView(context);
		// The layout origin is shiftX+40, shiftY+55. The translate offsets below are added on top
		// of this position, each converted with ForecastUtils.toScaledUnit.
		AbsoluteLayout.LayoutParams mparams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(getShiftX() + 40, context), ForecastUtils.toScaledUnit(getShiftY() + 55, context));
		image.setLayoutParams(mparams);
		// A readable cloud_04.png in the current skin folder wins; otherwise the bundled drawable
		// is used.
		File cloud_04 = new File(CURRENT_SKIN, "cloud_04.png");
		if (cloud_04.exists() && cloud_04.canRead()) {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_04.getAbsolutePath(), context));
		} else {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_04, context));
		}
	}

	private void initInAnimation(Context context) {

		// Passing false lets each child keep its own interpolator: linear for the slide,
		// decelerate for the growth.
		inAnimationSet = new AnimationSet(false);

		// Slides 40 units left, from shiftX+100 to shiftX+60, at a constant height of shiftY+25.
		TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 100, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 60, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 25, context),
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 25, context));
		translate.setInterpolator(new LinearInterpolator());
		inAnimationSet.addAnimation(translate);

		// Grows from about 80% to full size around the image centre, so scaling does not pull the
		// cloud toward a corner.
		ScaleAnimation scale = new ScaleAnimation(0.799f, 1.0f, 0.799f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setInterpolator(new DecelerateInterpolator());
		inAnimationSet.addAnimation(scale);

		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		inAnimationSet.addAnimation(alpha);

		inAnimationSet.setDuration(frameToDuration(30));
	}

	private void initOutAnimation(Context context) {

		outAnimationSet = new AnimationSet(false);

		// Continues 60 units further left, from shiftX+60 to shiftX+0. It uses frameToDuration(20)
		// instead of the entrance's frameToDuration(30).
		TranslateAnimation translate_out = new TranslateAnimation(TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 60, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 0, context), TranslateAnimation.ABSOLUTE,
				ForecastUtils.toScaledUnit(getShiftY() + 25, context), TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 25, context));
		translate_out.setInterpolator(new LinearInterpolator());
		outAnimationSet.addAnimation(translate_out);

		ScaleAnimation scale_out = new ScaleAnimation(1.0f, 0.799f, 1.0f, 0.799f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale_out.setInterpolator(new AccelerateInterpolator());
		outAnimationSet.addAnimation(scale_out);

		AlphaAnimation alpha_out = new AlphaAnimation(1.0f, 0.0f);
		alpha_out.setInterpolator(new AccelerateInterpolator());
		outAnimationSet.addAnimation(alpha_out);

		outAnimationSet.setDuration(frameToDuration(20));
	}

	/**
	 * Left empty, so this class builds no rest animation.
	 */
	private void initRestAnimation() {
	}
}
