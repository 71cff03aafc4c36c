/*
 * Shows one wiper image placed partly above the top edge and swings it through a wide arc and back
 * once, after a delay. init builds the animation first and then creates the ImageView. The picture
 * comes from the current skin folder when a readable rain_wiper.png is there, and otherwise from
 * the bundled drawable. Only inAnimationSet is filled here.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

/**
 * Wiper image that swings back and forth once, loaded from the current skin when available.
 */
public class Wiper11 extends ImageViewAndAnimationSets {
    @Override
    public void init(Context ctx) {
        initInAnimation();
        initOutAnimation();
        initRestAnimation();

        image = new ImageView(ctx);
        // The image sits at x 127 and y -40 scaled units, so the negative y puts its top above the
        // parent's top edge.
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
                ForecastUtils.toScaledUnit(127, ctx), ForecastUtils.toScaledUnit(-40, ctx));
        image.setLayoutParams(lp);            
        File rain_wiper = new File(CURRENT_SKIN, "rain_wiper.png");
        // The skin file is used only if it exists and can be read. In every other case the bundled
        // drawable with the same name is used.
        if (rain_wiper.exists() && rain_wiper.canRead()) {    	
        	image.setImageDrawable(ForecastUtils.toScaledBitmap(rain_wiper.getAbsolutePath(), ctx));
        }
        else {
        	image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.rain_wiper, ctx));
        }
    }

    private void initInAnimation() {
        inAnimationSet = new AnimationSet(true);
        // The pivot is at 0,0 relative to the view, which is its top-left corner, so the wiper
        // swings about that corner from -100 to +100 degrees.
        RotateAnimation rotate = new RotateAnimation(-100.0f, 100.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        rotate.setDuration(frameToDuration(20));
        rotate.setInterpolator(new LinearInterpolator());
        // With one repeat in REVERSE mode, the sweep plays forward and then back, ending at -100
        // degrees. At 20 frames per pass, the swing lasts 40 frames after the 60-frame start
        // offset.
        rotate.setRepeatCount(1);
        rotate.setRepeatMode(Animation.REVERSE);
        rotate.setStartOffset(frameToDuration(60));
        inAnimationSet.addAnimation(rotate);
    }

	private void initOutAnimation() {
	}
	
	private void initRestAnimation() {
	}
}
