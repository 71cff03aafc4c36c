/*
 * Builds the animated scene for night showers as an array of animated image layers. getAnimSet
 * gathers two shower layers, three cloud layers and a rain layer declared here, fourteen rain-drop
 * layers and two wiper layers. Each nested layer class fills the inherited image, inAnimationSet
 * and outAnimationSet fields in init. It builds its entry and exit animations, then creates an
 * ImageView at a fixed scaled position. The picture comes from the current skin folder when that
 * file is readable, otherwise from the bundled drawable. Each exit translation starts at the
 * offset where the matching entry translation ends, so a layer carries on moving without a jump.
 */
package com.torlarex.weather.forecastaddon.anim.group;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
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
import com.torlarex.weather.forecastaddon.anim.RainDrops;
import com.torlarex.weather.forecastaddon.anim.Shower11;
import com.torlarex.weather.forecastaddon.anim.Shower14;
import com.torlarex.weather.forecastaddon.anim.Wiper11;
import com.torlarex.weather.forecastaddon.anim.Wiper12;

import java.io.File;

public class ShowersNight {

	/**
	 * Night cloud drawn from cloud_05 that slides right while fading in, then slides further right
	 * while shrinking and fading out.
	 */
	private static class NightCloud05Set extends ImageViewAndAnimationSets {

		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			
			image = new ImageView(ctx);
			// Layout origin at 20 by 15 scaled units; the ABSOLUTE translation offsets below are
			// added to this position, not to the parent's corner.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					ForecastUtils.toScaledUnit(20, ctx), ForecastUtils.toScaledUnit(15, ctx));
			image.setLayoutParams(lp);
			// A readable cloud_05.png in the skin folder takes precedence; a missing or unreadable
			// file falls back without error to R.drawable.cloud_05.
			File cloud_05 = new File(CURRENT_SKIN, "cloud_05.png");
			if (cloud_05.exists() && cloud_05.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_05
						.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.cloud_05, ctx));
			}
		}
		
		private void initInAnimation(Context ctx) {
			// Built with false, so the linear slide and the decelerating fade each keep their own
			// interpolator; the set gets no duration of its own, so each child also keeps its own
			// length.
			inAnimationSet = new AnimationSet(false);
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(45, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(65, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(5, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(5, ctx));
			ta.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(ta);
			// The slide is timed at 30 frames and the fade at 15, so the cloud reaches full
			// opacity while it is still moving from 45 to 65 scaled units.
			ta.setDuration(frameToDuration(30));
			AlphaAnimation aa = new AlphaAnimation(0f, 1f);
			aa.setInterpolator(new DecelerateInterpolator());
			aa.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(aa);
		}
		
		private void initOutAnimation(Context ctx) {
			// Giving the set a duration makes the slide, the shrink and the fade all run for the
			// same 20 frames.
			outAnimationSet = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(65, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(85, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(5, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(5, ctx));
			ta.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(ta);
			// Both pivots are half of the view's own size, so the cloud shrinks to 0.79999995 of
			// full size about its centre instead of toward its top-left corner.
			ScaleAnimation sa = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			outAnimationSet.addAnimation(sa);
			AlphaAnimation aa = new AlphaAnimation(1f, 0f);
			aa.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(aa);
			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {

		}
	}
	
	/**
	 * Night cloud from cloud_03, laid out at the left edge and 45 scaled units down; it drifts
	 * right from 30 to 40 units while fading in, then travels on to 90 while shrinking and fading
	 * out.
	 */
	private static class NightCloud03Set extends ImageViewAndAnimationSets {

		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			
			image = new ImageView(ctx);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, ForecastUtils.toScaledUnit(45, ctx));
			image.setLayoutParams(lp);
			File cloud_03 = new File(CURRENT_SKIN, "cloud_03.png");
			if (cloud_03.exists() && cloud_03.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_03
						.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.cloud_03, ctx));
			}

		}
		
		private void initInAnimation(Context ctx) {
			// The set gets no duration of its own, so the slide keeps its 30 frames and the fade
			// its 15, as in the cloud_05 layer.
			inAnimationSet = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(30, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(40, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx));
			ta.setInterpolator(new LinearInterpolator());
			ta.setDuration(frameToDuration(30));
			inAnimationSet.addAnimation(ta);
			AlphaAnimation aa = new AlphaAnimation(0f, 1f);
			aa.setInterpolator(new DecelerateInterpolator());
			aa.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(aa);
		}
		
		private void initOutAnimation(Context ctx) {
			// The exit slide covers 50 scaled units, 40 to 90, in 20 frames, against 10 units in
			// 30 frames on entry, so the cloud leaves much faster than it arrives.
			outAnimationSet = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(40, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(90, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(25, ctx));
			ta.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(ta);
			ScaleAnimation sa = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			outAnimationSet.addAnimation(sa);
			AlphaAnimation aa = new AlphaAnimation(1f, 0f);
			aa.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(aa);
			outAnimationSet.setDuration(frameToDuration(20));
		}
		
		private void initRestAnimation() {
			
		}
		
	}
	
	/**
	 * Night cloud from cloud_04 that moves left, against the other two clouds: it enters from 70
	 * to 60 scaled units and leaves from 60 to 20, shrinking and fading on the way out.
	 */
	private static class NightCloud04Set extends ImageViewAndAnimationSets {

		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			
			image = new ImageView(ctx);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					ForecastUtils.toScaledUnit(40, ctx), ForecastUtils.toScaledUnit(35, ctx));
			image.setLayoutParams(lp);
			File cloud_04 = new File(CURRENT_SKIN, "cloud_04.png");
			if (cloud_04.exists() && cloud_04.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_04
						.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.cloud_04, ctx));
			}			
		}
		
		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(70, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(60, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15, ctx));
			ta.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(ta);
			ta.setDuration(frameToDuration(30));
			AlphaAnimation aa = new AlphaAnimation(0f, 1f);
			aa.setInterpolator(new DecelerateInterpolator());
			aa.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(aa);
		}
		
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(60, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(20, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(15, ctx));
			ta.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(ta);
			ScaleAnimation sa = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			outAnimationSet.addAnimation(sa);
			AlphaAnimation aa = new AlphaAnimation(1f, 0f);
			aa.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(aa);
			outAnimationSet.setDuration(frameToDuration(20));
		}
		
		private void initRestAnimation() {
			
		}
	}
	
	
	/**
	 * Rain image that falls diagonally: entry moves the offset from (55, 10) to (65, 40) while
	 * growing from 0.79999995 to full size and fading in. Exit continues from (65, 40) to (75, 70)
	 * while shrinking and fading out, so both phases step 10 units right for every 30 down.
	 */
	private static class NightRainSet extends ImageViewAndAnimationSets {

		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			
			image = new ImageView(ctx);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					ForecastUtils.toScaledUnit(25, ctx), ForecastUtils.toScaledUnit(30, ctx));
			image.setLayoutParams(lp);
			File rain = new File(CURRENT_SKIN, "rain.png");
			if (rain.exists() && rain.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(rain
						.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.rain, ctx));
			}
		}
		
		private void initInAnimation(Context ctx) {
			// The 30-frame duration given to the whole set at the end applies to the slide, the
			// growth and the fade alike, unlike the cloud entry sets, where the fade is shorter
			// than the slide.
			inAnimationSet = new AnimationSet(true);

			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(55, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(65, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(10, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(40, ctx));
			ta.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(ta);

			ScaleAnimation sa = new ScaleAnimation(0.79999995f, 1f, 0.79999995f, 1f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			inAnimationSet.addAnimation(sa);

			AlphaAnimation aa = new AlphaAnimation(0f, 1f);
			aa.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(aa);
			
			inAnimationSet.setDuration(frameToDuration(30));
		}
		
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);

			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(65, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(75, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(40, ctx),
					TranslateAnimation.ABSOLUTE, ForecastUtils.toScaledUnit(70, ctx));
			ta.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(ta);

			ScaleAnimation sa = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			outAnimationSet.addAnimation(sa);

			AlphaAnimation aa = new AlphaAnimation(1f, 0f);
			aa.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(aa);
			
			// Exit runs for 20 frames against 30 on entry, so the same 30-unit drop is covered
			// faster on the way out.
			outAnimationSet.setDuration(frameToDuration(20));
		}
		
		private void initRestAnimation() {
			
		}
	}
	
	/**
	 * Returns a new array on each call, with new Shower11, Shower14, cloud, rain and wiper
	 * objects. The fourteen RainDrops entries are read from static fields, so every call puts
	 * whatever those fields hold into its array. getAnimSet itself calls init on no entry.
	 */
	public static ImageViewAndAnimationSets[] getAnimSet() {
		return new ImageViewAndAnimationSets[] {
				new Shower11(0).setShiftX(20),
				new Shower14(0).setShiftX(20),
				new NightCloud05Set(), // cloud_05 night
				new NightCloud03Set(), // cloud_03 night
				new NightRainSet(), // rain
				new NightCloud04Set(), // cloud_04 night
				
				RainDrops.RR1, RainDrops.RR2, RainDrops.RR3, RainDrops.RR4,
				RainDrops.RR5, RainDrops.RR6, RainDrops.RR7, RainDrops.RR8,
				RainDrops.RR9, RainDrops.RR10, RainDrops.RR11, RainDrops.RR12,
				RainDrops.RR13, RainDrops.RR14,
				new Wiper11(), //Wiper
				new Wiper12() //Wiper
		};
	}
	
}
