/*
 * Reuses FallingSleet1's falling, turning, blinking in animation but shows fall_ice.png instead.
 * The image comes from the skin folder when a readable copy exists, otherwise from the bundled
 * drawable. It is placed at the same shiftX+50, shiftY+40 origin as its parent.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class FallingIce1 extends FallingSleet1 {

	@Override
	public void init(Context context) {
		// Only the in animation is built by this override; the out and rest sets are not touched.
		initInAnimation(context);
		image = new ImageView(context);
		AbsoluteLayout.LayoutParams mparams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(getShiftX() + 50, context), ForecastUtils.toScaledUnit(getShiftY() + 40, context));
		image.setLayoutParams(mparams);
		File fall_ice = new File(CURRENT_SKIN, "fall_ice.png");
		if (fall_ice.exists() && fall_ice.canRead()) {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(fall_ice.getAbsolutePath(), context));
		} else {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.fall_ice, context));
		}
	}

}
