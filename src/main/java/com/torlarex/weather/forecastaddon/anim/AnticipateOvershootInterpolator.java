package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

/**
 * The first half pulls back like AnticipateInterpolator, and the second half overshoots past 1 and
 * settles back. The two halves meet at 0.5.
 */
public class AnticipateOvershootInterpolator implements Interpolator {
	private float mTension = 2.0f * 1.5f;

	public AnticipateOvershootInterpolator() {
		// The default tension of 2 is scaled by the same 1.5 factor as the one-argument
		// constructor, which gives 3.
		mTension = 2.0f * 1.5f;
	}

	/**
	 * @param tension
	 *            Amount of anticipation/overshoot. When tension equals 0.0f,
	 *            there is no anticipation/overshoot and the interpolator
	 *            becomes a simple acceleration/deceleration interpolator.
	 */
	public AnticipateOvershootInterpolator(final float tension) {
		mTension = tension * 1.5f;
	}

	/**
	 * @param tension
	 *            Amount of anticipation/overshoot. When tension equals 0.0f,
	 *            there is no anticipation/overshoot and the interpolator
	 *            becomes a simple acceleration/deceleration interpolator.
	 */
	public AnticipateOvershootInterpolator(final float tension, final float extraTension) {
		mTension = tension * extraTension;
	}

	/**
	 * The attributes are not read here, so the tension stays at the field default of 3.
	 */
	public AnticipateOvershootInterpolator(Context context, AttributeSet attrs) {
	}

	private static float a(float t, float s) {
		return t * t * ((s + 1) * t - s);
	}

	private static float o(float t, float s) {
		return t * t * ((s + 1) * t + s);
	}

	/**
	 * At t = 0.5 the branches join: a(1, s) = 1 and o(-1, s) = -1, so both give 0.5. At t = 1,
	 * o(0, s) = 0 and the result is exactly 1.
	 */
	@Override
	public float getInterpolation(float t) {
		// a(t, s) = t * t * ((s + 1) * t - s)
		// o(t, s) = t * t * ((s + 1) * t + s)
		// f(t) = 0.5 * a(t * 2, tension * extraTension), when t < 0.5
		// f(t) = 0.5 * (o(t * 2 - 2, tension * extraTension) + 2), when t <=
		// 1.0
		return t < 0.5f ? 0.5f * a(t * 2.0f, mTension) : 0.5f * (o(t * 2.0f - 2.0f, mTension) + 2.0f);
	}
}
