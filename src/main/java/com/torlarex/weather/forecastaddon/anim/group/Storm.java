/*
 * Builds the storm scene's layers: two shower layers, lightning, two suns, the three storm clouds
 * defined here, fourteen rain-drop layers and two wipers. Each cloud's init builds its entering
 * and leaving animation sets, then creates an ImageView at a fixed, scaled top-left point of an
 * AbsoluteLayout. The bitmap comes from a same-named PNG in CURRENT_SKIN when that file exists and
 * is readable, and from the bundled drawable otherwise. Translate offsets add to that point, and
 * every cloud's out-slide starts at the offset where its in-slide stops, so the cloud does not
 * jump between sets.
 */
package com.torlarex.weather.forecastaddon.anim.group;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;
import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;
import com.torlarex.weather.forecastaddon.anim.Lightning;
import com.torlarex.weather.forecastaddon.anim.RainDrops;
import com.torlarex.weather.forecastaddon.anim.Shower11;
import com.torlarex.weather.forecastaddon.anim.Shower14;
import com.torlarex.weather.forecastaddon.anim.Sun32;
import com.torlarex.weather.forecastaddon.anim.Sun33;
import com.torlarex.weather.forecastaddon.anim.Wiper11;
import com.torlarex.weather.forecastaddon.anim.Wiper12;

import java.io.File;

public class Storm {
	/**
	 * A cloud_01 layer that slides in leftward while growing and fading in, then slides back out
	 * rightward while shrinking and fading out. Its in-set is the only set in this file without a
	 * set-level duration, so its children keep their own lengths.
	 */
	private static class StormCloudOne extends ImageViewAndAnimationSets {

		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			image = new ImageView(context);
			// Layout x and y give the cloud's resting top-left point. With both at 40 scaled
			// units, the in-slide's horizontal offset of 40 to -10 carries the cloud from x = 80
			// to x = 30, while the constant vertical offset of 20 holds it at y = 60.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(40,context) , ForecastUtils.toScaledUnit(40,context));
			image.setLayoutParams(lp);

			// A readable cloud_01.png in the skin directory overrides the bundled cloud_01
			// drawable; a missing or unreadable file falls back to the drawable.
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
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(40,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(-10,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context));
				a.setInterpolator(new DecelerateInterpolator());
				a.setDuration(frameToDuration(30));
				inAnimationSet.addAnimation(a);
			}
			{
				// Pivots of 0.5 relative to self make the cloud grow outward from its own centre
				// instead of from its top-left corner, so the growth does not pull it down or to
				// the right.
				Animation a = new ScaleAnimation(0.79999995f, 1.0f, 0.79999995f, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				// At 15 frames against the slide's 30, the growth and the fade below finish
				// halfway through the slide, leaving the cloud full size and opaque for the rest
				// of its move.
				a.setDuration(frameToDuration(15));
				inAnimationSet.addAnimation(a);
			}
			{
				Animation a = new AlphaAnimation(0.0f, 1.0f);
				a.setInterpolator(new DecelerateInterpolator());
				a.setDuration(frameToDuration(15));
				inAnimationSet.addAnimation(a);
			}
		}

		private void initOutAnimation(Context context) {
			// shift to the other direction
			outAnimationSet = new AnimationSet(true);
			{
				// Starts at -10, where the in-slide stops, and returns to +40, so the cloud leaves
				// along the same path it came in on.
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(-10,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(40,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context));
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}
			{
				Animation a = new ScaleAnimation(1.0f, 0.79999995f, 1.0f, 0.79999995f,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				outAnimationSet.addAnimation(a);
			}
			{
				Animation a = new AlphaAnimation(1, 0);
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}

			// Because this 20-frame duration is set on the set rather than per child, it is pushed
			// down to every child, so slide, shrink and fade all end together.
			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	/**
	 * A cloud_04 layer that slides right on entry and back left on exit. Its out-slide ends at
	 * offset 40, ten units right of the 30 its in-slide started from.
	 */
	private static class StormCloudTwo extends ImageViewAndAnimationSets {

		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			image = new ImageView(context);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(30,context) , ForecastUtils.toScaledUnit(40,context));
			image.setLayoutParams(lp);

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
				// With a layout x of 30, offsets 30 to 90 move the cloud from x = 60 to x = 120 at
				// a steady y of 60.
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(30,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(90,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context));
				a.setInterpolator(new DecelerateInterpolator());
				inAnimationSet.addAnimation(a);
			}
			{
				Animation a = new ScaleAnimation(0.79999995f, 1.0f, 0.79999995f, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				inAnimationSet.addAnimation(a);
			}
			{
				Animation a = new AlphaAnimation(0.0f, 1.0f);
				a.setInterpolator(new DecelerateInterpolator());
				inAnimationSet.addAnimation(a);
			}

			// One 30-frame duration for the whole set overrides the children, so unlike the first
			// cloud, this cloud's growth and fade last as long as its slide.
			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			outAnimationSet = new AnimationSet(true);
			{
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(90,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(40,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20,context));
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}
			{
				Animation a = new ScaleAnimation(1.0f, 0.79999995f, 1.0f, 0.79999995f,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				outAnimationSet.addAnimation(a);
			}
			{
				Animation a = new AlphaAnimation(1, 0);
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}

			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	/**
	 * A cloud_03 layer at scaled (50, 50) whose in-slide and out-slide are exact mirrors. Offsets
	 * 108 to 68 carry it from x = 158 to x = 118 at y = 80, and 68 to 108 carries it back.
	 */
	private static class StormCloudThree extends ImageViewAndAnimationSets {

		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			image = new ImageView(context);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(50,context) , ForecastUtils.toScaledUnit(50,context));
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
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(108,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(68,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(30,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(30,context));
				a.setInterpolator(new LinearInterpolator());
				inAnimationSet.addAnimation(a);
			}
			{
				Animation a = new ScaleAnimation(0.79999995f, 1.0f, 0.79999995f, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				inAnimationSet.addAnimation(a);
			}
			{
				Animation a = new AlphaAnimation(0.0f, 1.0f);
				a.setInterpolator(new DecelerateInterpolator());
				inAnimationSet.addAnimation(a);
			}

			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			outAnimationSet = new AnimationSet(true);
			{
				Animation a = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(68,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(108,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(30,context),
						TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(30,context));
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}
			{
				Animation a = new ScaleAnimation(1.0f, 0.79999995f, 1.0f, 0.79999995f,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				outAnimationSet.addAnimation(a);
			}
			{
				Animation a = new AlphaAnimation(1, 0);
				a.setInterpolator(new AccelerateInterpolator());
				outAnimationSet.addAnimation(a);
			}

			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	/**
	 * Each call returns a new array with fresh shower, lightning, sun, storm-cloud and wiper
	 * objects. The fourteen RainDrops entries, however, are static references, so every call and
	 * StormNight's list hand out the same rain-drop instances and share any state on them. The
	 * shower layers get an X shift of 20 and the suns a Y shift of -10 through chained setters.
	 */
	public static ImageViewAndAnimationSets[] getAnimSet() {
		return new ImageViewAndAnimationSets[] {
				new Shower11(0).setShiftX(20), //shower cloud 1
				new Shower14(0).setShiftX(20), //shower cloud 2
				new Lightning(), //lightning
				new Sun32().setShiftY(-10), //sun 1
				new Sun33().setShiftY(-10), //sun 2
				new StormCloudOne(), //storm cloud 1
				new StormCloudTwo(), //storm cloud 2
				new StormCloudThree(), //storm cloud 3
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
