/*
 * Builds a second falling snowflake sprite that reuses the in-animation setup inherited from
 * FallingSleet3 and supplies its own image and position. It uses fall_snowflake.png from the skin
 * folder when that file is readable, and the bundled drawable otherwise.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class FallingSnowFlake3 extends FallingSleet3 {

    public void init(Context ctx) {

        initInAnimation(ctx);

        image = new ImageView(ctx);
        // The image sits further right than in FallingSnowFlake2, at shift plus (60, 30) in scaled
        // units. The shifts are read here, so they must be set before init.
        AbsoluteLayout.LayoutParams ll = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(getShiftX() + 60, ctx),
                ForecastUtils.toScaledUnit(getShiftY() + 30, ctx));
        image.setLayoutParams(ll);

        File fall_snowflake = new File(CURRENT_SKIN, "fall_snowflake.png");
        if (fall_snowflake.exists() && fall_snowflake.canRead()) {
            image.setImageDrawable(ForecastUtils.toScaledBitmap(fall_snowflake.getAbsolutePath(), ctx));
        } else {
            image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.fall_snowflake, ctx));
        }

    }

}
