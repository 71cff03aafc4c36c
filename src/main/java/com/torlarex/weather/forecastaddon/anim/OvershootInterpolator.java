/*
 * Interpolator that runs past the end value and settles back; a higher tension overshoots further.
 * The Context constructor keeps the default tension of 3.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

public class OvershootInterpolator implements Interpolator {
    private float mTension = 3.0f;

    public OvershootInterpolator() {
        mTension = 3.0f;
    }

    public OvershootInterpolator(float tension) {
        mTension = tension;
    }

    @SuppressWarnings({"UnusedDeclaration"})
    public OvershootInterpolator(Context context, AttributeSet attrs) {
    }

    public float getInterpolation(float t) {
        // _o(t) = t * t * ((tension + 1) * t + tension)
        // o(t) = _o(t - 1) + 1
        t -= 1.0f;
        // With tension 3, t = 0.8 gives 1.088; 0 maps to 0 and 1 maps to 1.
        return t * t * ((mTension + 1) * t + mTension) + 1.0f;
    }
}
