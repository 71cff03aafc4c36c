/*
 * Shows the second showers image, which grows, turns upright and fades in, and later shrinks,
 * tilts back and fades out. `init` builds both animation sets and then creates the image view at a
 * fixed, scaled spot. The image comes from the current skin folder when a readable file exists
 * there, otherwise from the bundled drawable. The out-set mirrors the in-set, so the image ends
 * the out-set in the same scale, angle and transparency it had at the start of the in-set.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class Showers extends ImageViewAndAnimationSets {

	@Override
	public void init(Context context) {
		initInAnimation();
		initOutAnimation();
		initRestAnimation();

		image = new ImageView(context);
		// Unlike the other images, this position ignores `getShiftX()` and `getShiftY()`: it is
		// always 75 by 30 scaled units.
		LayoutParams lp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 
				ForecastUtils.toScaledUnit(75,context), ForecastUtils.toScaledUnit(30,context));
		image.setLayoutParams(lp);

		// Skin override for `showers_02.png`. A missing or unreadable file falls back to the
		// bundled drawable.
		File showers_02 = new File(CURRENT_SKIN, "showers_02.png");
		if (showers_02.exists() && showers_02.canRead()) {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(showers_02.getAbsolutePath(), context));
		} else {
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.showers_02,context));
		}
	}

	private void  initInAnimation() {
		inAnimationSet = new AnimationSet(true);

		// Pivot at 0.5 of the view's own size, so the 0.79 to 1 growth stays centred on the image.
		Animation scaleAnimation = new ScaleAnimation(0.79f, 1f, 0.79f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		scaleAnimation.setInterpolator(new DecelerateInterpolator());
		inAnimationSet.addAnimation(scaleAnimation);
		// Rotates from -25 degrees back to level about the image centre while it grows.
		Animation rotateAnimation = new RotateAnimation(-25f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		inAnimationSet.addAnimation(rotateAnimation);
		final Animation animFadeIn1 = new AlphaAnimation(0f, 1f);
		animFadeIn1.setInterpolator(new DecelerateInterpolator());
		inAnimationSet.addAnimation(animFadeIn1);
		// The set's 30-frame duration is pushed down to all three children, so scale, rotation and
		// fade finish together.
		inAnimationSet.setDuration(frameToDuration(30));
	}
	private void  initOutAnimation() {
		outAnimationSet = new AnimationSet(true);
		// Exact reverse of the in-set values: 1 to 0.79 scale and 0 to -25 degrees, over 20 frames
		// instead of 30.
		Animation scaleAnimation = new ScaleAnimation(1f, 0.79f, 1f, 0.79f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		scaleAnimation.setInterpolator(new DecelerateInterpolator());
		outAnimationSet.addAnimation(scaleAnimation);
		Animation rotateAnimation = new RotateAnimation(0f, -25f ,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
		rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		outAnimationSet.addAnimation(rotateAnimation);
		final Animation animFadeOut = new AlphaAnimation(1f, 0f);
		animFadeOut.setInterpolator(new DecelerateInterpolator());
		outAnimationSet.addAnimation(animFadeOut);
		outAnimationSet.setDuration(frameToDuration(20));
	}
	private void  initRestAnimation() {

	}
}
