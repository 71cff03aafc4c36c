/*
 * Builds a shower drop image that slides in after a per-instance delay and then falls away. The
 * constructor turns a frame offset into the start delay of the in-set, and `init` builds the
 * in-set and out-set, then creates the `ImageView`, places it and loads its picture. Every
 * position is `getShiftX()` or `getShiftY()` plus a fixed amount, passed through
 * `ForecastUtils.toScaledUnit`. The out-translation starts at the exact offset where the
 * in-translation stops, so the two sets play as one continuous path.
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
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class Shower15 extends ImageViewAndAnimationSets {

	/**
	 * Start delay of the in-set, stored as a duration rather than a frame count; it stays 0 unless
	 * the constructor sets it.
	 */
	private long offset = 0;

	/**
	 * The frame count is converted once, here. For example, `new Shower15(5)` delays the in-set by
	 * `frameToDuration(5)`, which lets several instances fall one after another.
	 */
	public Shower15(int frameOffset) {
		offset = frameToDuration(frameOffset);
	}

	@Override
	public void init(Context context) {
		initInAnimation(context);
		initOutAnimation(context);
		initRestAnimation();

		image = new ImageView(context);
		LayoutParams lp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 
				ForecastUtils.toScaledUnit(getShiftX() + 8, context), ForecastUtils.toScaledUnit(getShiftY() + 62, context));
		image.setLayoutParams(lp);

		// A readable `showers_01.png` in the current skin folder overrides the bundled
		// `showers_01` drawable. A missing or unreadable file falls back to the drawable.
		File showers_01 = new File(CURRENT_SKIN, "showers_01.png");
		if (showers_01.exists() && showers_01.canRead()) {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(showers_01.getAbsolutePath(), context));
		} else {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.showers_01, context));
		}
	}

	private void initInAnimation(Context context) {
		inAnimationSet = new AnimationSet(true);

		// ABSOLUTE values are pixel offsets from the layout position set in `init`. With zero
		// shift the drop moves from 58 to 78 right and from 42 to 52 down, linearly over 15
		// frames.
		Animation translateAnimation = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 58, context),
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 78, context),
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 42, context),
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 52, context));
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setDuration(frameToDuration(15));
		inAnimationSet.addAnimation(translateAnimation);
		// The fade finishes after 10 frames, while the slide runs for 15, so the drop is fully
		// opaque for the last 5 frames of the slide.
		Animation animFadeIn1 = new AlphaAnimation(0f, 1f);
		animFadeIn1.setDuration(frameToDuration(10));
		animFadeIn1.setInterpolator(new DecelerateInterpolator());
		inAnimationSet.addAnimation(animFadeIn1);
		// On a set, the start offset also delays each child, so the slide and the fade begin
		// together after `offset`.
		inAnimationSet.setStartOffset(offset);

	}
	private void initOutAnimation(Context context) {
		// `false` lets each child keep its own `AccelerateInterpolator`. The set's duration, set
		// at the end, still applies to all three children.
		outAnimationSet = new AnimationSet(false);

		// Continues from the in-set's end point (78, 52) to (108, 112), so the drop speeds up as
		// it falls 60 units down and 30 across.
		Animation translateAnimation = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 78, context),
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftX() + 108, context),
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 52, context),
				TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(getShiftY() + 112, context));
		translateAnimation.setInterpolator(new AccelerateInterpolator());
		outAnimationSet.addAnimation(translateAnimation);
		// With no pivot given, the 10% shrink is anchored at the view's top-left corner.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f);
		scaleAnimation.setInterpolator(new AccelerateInterpolator());
		outAnimationSet.addAnimation(scaleAnimation);
		final Animation animFade = new AlphaAnimation(1f, 0f);
		animFade.setInterpolator(new AccelerateInterpolator());
		outAnimationSet.addAnimation(animFade);
		// Pushed down to the translate, scale and fade alike, so all three end together after 20
		// frames.
		outAnimationSet.setDuration(frameToDuration(20));
	}
	private void initRestAnimation() {

	}
}
