/*
 * Builds the night storm scene's layers by reusing the first five Shower.ANIM_SET entries, adding
 * two lightning layers and the four clouds defined here, then the same rain-drop and wiper layers
 * as the day storm. Each cloud's init builds an in-set and an out-set, then an ImageView at a
 * fixed, scaled AbsoluteLayout point. Its bitmap comes from a readable PNG in CURRENT_SKIN, or
 * else from the bundled drawable. Unlike the day clouds, none of these scale: they only translate
 * and fade, with every in-set lasting 30 frames and every out-set 20, set on the whole set.
 */
package com.torlarex.weather.forecastaddon.anim.group;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;
import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;
import com.torlarex.weather.forecastaddon.anim.Lightning;
import com.torlarex.weather.forecastaddon.anim.Lightning2;
import com.torlarex.weather.forecastaddon.anim.RainDrops;
import com.torlarex.weather.forecastaddon.anim.Wiper11;
import com.torlarex.weather.forecastaddon.anim.Wiper12;

import java.io.File;

public class StormNight {
	/**
	 * A cloud_03 layer that appears in place and never becomes fully opaque. Its in-set is in
	 * effect a fade to 0.7, and its out-set fades from 0.7 while moving left.
	 */
	public static class IAS1 extends ImageViewAndAnimationSets {

		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			image = new ImageView(context);
			// The resting top-left point is scaled (70, 35); with the fixed in-offset of (80, 15),
			// the cloud sits at x = 150, y = 50 while it fades in.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(70,context) , ForecastUtils.toScaledUnit(35,context));
			image.setLayoutParams(lp);
			File f = new File(CURRENT_SKIN, "cloud_03.png");
    		if(f.exists() && f.canRead()) {
    			image.setImageDrawable(ForecastUtils.toScaledBitmap(f.getAbsolutePath(), context));
			}else{
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_03, context));
			}
		}

		private void initInAnimation(Context context) {
			inAnimationSet = new AnimationSet(true);
			{
				// From-X and to-X are both 80, so this translate moves nothing; it only holds the
				// cloud at its offset for the 30 frames while the alpha changes.
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(80,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(80,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15,context));
				a.setInterpolator(new LinearInterpolator());
				inAnimationSet.addAnimation(a);
			}
			{
				// and fade in to show
				Animation a = new AlphaAnimation(0.0f, 0.7f);
				a.setInterpolator(new DecelerateInterpolator());
				inAnimationSet.addAnimation(a);
			}

			// spend 30 frames to show
			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			outAnimationSet = new AnimationSet(true);
			{
				//shift left by 40
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(80,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(40,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15,context));
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}
			{
				// and fade out
				Animation a = new AlphaAnimation(0.7f, 0.0f);
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}

			// spend 20 frames to go off
			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	/**
	 * A thin cloud_06 strip at scaled (30, 5) that keeps drifting right instead of turning back.
	 * Offsets 10 to 50 on entry and 50 to 90 on exit carry it from x = 40 to x = 120 in all, at y
	 * = 10.
	 */
	public static class IAS2 extends ImageViewAndAnimationSets {

		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			image = new ImageView(context);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(30,context) , ForecastUtils.toScaledUnit(5,context));
			image.setLayoutParams(lp);
			// A readable cloud_06.png under CURRENT_SKIN replaces the bundled drawable; a missing
			// or unreadable file falls back to R.drawable.cloud_06.
			File f = new File(CURRENT_SKIN, "cloud_06.png");
    		if(f.exists() && f.canRead()) {
    			image.setImageDrawable(ForecastUtils.toScaledBitmap(f.getAbsolutePath(), context));
			}else{
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_06, context));
			}
		}

		private void initInAnimation(Context context) {
			inAnimationSet = new AnimationSet(true);
			{
				//shift right
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(10,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(50,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(5,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(5,context));
				a.setInterpolator(new LinearInterpolator());
				inAnimationSet.addAnimation(a);
			}
			{
				// and fade in to show
				Animation a = new AlphaAnimation(0.0f, 1.0f);
				a.setInterpolator(new DecelerateInterpolator());
				inAnimationSet.addAnimation(a);
			}

			// spend 30 frames to show
			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			// The out-slide begins at 50, exactly where the in-slide ended, so the strip's
			// rightward drift is continuous across the two sets.
			outAnimationSet = new AnimationSet(true);
			{
				//shift right more
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(50,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(90,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(5,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(5,context));
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}
			{
				// and fade out
				Animation a = new AlphaAnimation(1.0f, 0.0f);
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}

			// spend 20 frames to hide
			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	/**
	 * Uses the same image, cloud_04, and the same layout point, (30, 40), as the day storm's
	 * second cloud, but its slide is longer. Offsets 50 to 103 take it from x = 80 to x = 133 at y
	 * = 60, and the out-slide retraces that path back to 50.
	 */
	public static class IAS3 extends ImageViewAndAnimationSets {

		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			image = new ImageView(context);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(30,context) , ForecastUtils.toScaledUnit(40,context));
			image.setLayoutParams(lp);
			// A readable cloud_04.png in CURRENT_SKIN takes priority over R.drawable.cloud_04.
			File f = new File(CURRENT_SKIN, "cloud_04.png");
    		if(f.exists() && f.canRead()) {
    			image.setImageDrawable(ForecastUtils.toScaledBitmap(f.getAbsolutePath(), context));
			}else{
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_04, context));
			}
		}

		private void initInAnimation(Context context) {
			inAnimationSet = new AnimationSet(true);
			{
				//shift right
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(50,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(103,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context));
				a.setInterpolator(new LinearInterpolator());
				inAnimationSet.addAnimation(a);
			}
			{
				// and fade in to show
				Animation a = new AlphaAnimation(0.0f, 1.0f);
				a.setInterpolator(new DecelerateInterpolator());
				inAnimationSet.addAnimation(a);
			}

			//30 frames
			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			outAnimationSet = new AnimationSet(true);
			{
				//shift back left
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(103,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(50,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context));
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}
			{
				// and fade out
				Animation a = new AlphaAnimation(1.0f, 0.0f);
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}

			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	/**
	 * A cloud_01 layer at scaled (50, 15) that enters leftward, offsets 55 to 15, so x = 105 to x
	 * = 65 at y = 30. It then leaves by a short rightward move from 15 to 30, fading out 25 units
	 * short of where it came in.
	 */
	public static class IAS4 extends ImageViewAndAnimationSets {

		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			image = new ImageView(context);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(50,context) , ForecastUtils.toScaledUnit(15,context));
			image.setLayoutParams(lp);
			File f = new File(CURRENT_SKIN, "cloud_01.png");
    		if(f.exists() && f.canRead()) {
    			image.setImageDrawable(ForecastUtils.toScaledBitmap(f.getAbsolutePath(), context));
			}else{
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_01, context));
			}
		}

		private void initInAnimation(Context context) {
			inAnimationSet = new AnimationSet(true);
			{
				//shift left
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(55,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15,context));
				a.setInterpolator(new LinearInterpolator());
				inAnimationSet.addAnimation(a);
			}
			{
				// and fade in to show
				Animation a = new AlphaAnimation(0.0f, 1.0f);
				a.setInterpolator(new DecelerateInterpolator());
				inAnimationSet.addAnimation(a);
			}

			//30 frames
			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			outAnimationSet = new AnimationSet(true);
			{
				//shift right
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(30,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15,context));
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}
			{
				// and fade out
				Animation a = new AlphaAnimation(1.0f, 0.0f);
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}

			// All four out-sets take 20 frames, so this 15-unit move is the slowest exit here,
			// against 40 units for the first two clouds and 53 for the third.
			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}
	/**
	 * Each call returns a new array with fresh lightning, cloud and wiper objects. The five
	 * Shower.ANIM_SET entries are the same objects Shower.ANIM_SET holds, and the fourteen
	 * RainDrops entries are the same ones Storm hands out, so any state on those layers is shared
	 * across all three lists.
	 */
	public static ImageViewAndAnimationSets[] getAnimSet() {
		return new ImageViewAndAnimationSets[] {
				Shower.ANIM_SET[0],
				Shower.ANIM_SET[1],
				Shower.ANIM_SET[2],
				Shower.ANIM_SET[3],
				Shower.ANIM_SET[4],
				new Lightning(),
				new Lightning2(),
				new IAS1(),
				new IAS2(),
				new IAS3(),
				new IAS4(),
				//rain drops
				RainDrops.RR1,
				RainDrops.RR2,
				RainDrops.RR3,
				RainDrops.RR4,
				RainDrops.RR5,
				RainDrops.RR6,
				RainDrops.RR7,
				RainDrops.RR8,
				RainDrops.RR9,
				RainDrops.RR10,
				RainDrops.RR11,
				RainDrops.RR12,
				RainDrops.RR13,
				RainDrops.RR14,
				new Wiper11(),
				new Wiper12(),
		};
	}
}
