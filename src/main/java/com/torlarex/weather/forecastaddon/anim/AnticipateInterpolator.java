package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

public class AnticipateInterpolator implements Interpolator {
	private float mTension = 2.0f;

	public AnticipateInterpolator() {
		mTension = 2.0f;
	}

	/**
	 * @param tension
	 *            Amount of anticipation. When tension equals 0.0f, there is no
	 *            anticipation and the interpolator becomes a simple
	 *            acceleration interpolator.
	 */
	public AnticipateInterpolator(float tension) {
		mTension = tension;
	}

	/**
	 * The attributes are not read here, so the tension stays at the 2.0f field default.
	 */
	public AnticipateInterpolator(Context context, AttributeSet attrs) {
	}

	/**
	 * With tension 2, this first dips below 0: t = 0.5 gives 0.25 * (1.5 - 2) = -0.125. t = 0 and
	 * t = 1 still give 0 and 1.
	 */
	@Override
	public float getInterpolation(float t) {
		// a(t) = t * t * ((tension + 1) * t - tension)
		return t * t * ((mTension + 1) * t - mTension);
	}
}
