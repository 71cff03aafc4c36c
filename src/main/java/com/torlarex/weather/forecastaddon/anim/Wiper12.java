/*
 * Stretches a raindrop streaks image across the full width at the top-left and fades it partly in
 * and back out once, after a delay. init builds the fade before it creates the ImageView. The
 * picture comes from the current skin folder when a readable raindrop_streaks.png is present, and
 * otherwise from the bundled drawable.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

/**
 * Full-width raindrop streaks that fade in and out once, loaded from the current skin when available.
 */
public class Wiper12 extends ImageViewAndAnimationSets {
    @Override
    public void init(Context ctx) {
        initInAnimation();
        initOutAnimation();
        initRestAnimation();
        
        image = new ImageView(ctx);
        // FILL_PARENT width together with FIT_XY below stretches the picture to the parent's
        // width, while its height stays at the picture's own size.
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0);
        image.setLayoutParams(lp);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        File raindrop_streaks = new File(CURRENT_SKIN, "raindrop_streaks.png");
        // If the skin file is missing or unreadable, the code falls back to
        // R.drawable.raindrop_streaks.
        if (raindrop_streaks.exists() && raindrop_streaks.canRead()) {    	
        	image.setImageDrawable(ForecastUtils.toScaledBitmap(raindrop_streaks.getAbsolutePath(), ctx));
        }
        else {
        	image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.raindrop_streaks, ctx));
        }
    }

    private void initInAnimation() {
        inAnimationSet = new AnimationSet(true);
        // The fade peaks at 0.75, so the streaks never become fully opaque.
        AlphaAnimation aa1 = new AlphaAnimation(0.0f, 0.75f);
        aa1.setDuration(frameToDuration(20));
        aa1.setInterpolator(new LinearInterpolator());
        // One reversed repeat fades up to 0.75 and back to 0 over two 20-frame passes. The
        // 60-frame offset and 20-frame passes match the wiper sweep in Wiper11.
        aa1.setRepeatCount(1);
        aa1.setRepeatMode(Animation.REVERSE);
        aa1.setStartOffset(frameToDuration(60));
        inAnimationSet.addAnimation(aa1);
    }

	private void initOutAnimation() {
	}
	
	private void initRestAnimation() {
	}
}
