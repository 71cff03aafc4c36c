/*
 * Assembles the layered animation for a showers forecast. getAnimSet returns one array of animated
 * image layers, mixing shared pieces from the anim package with the four cloud and rain layers
 * defined here. Each local layer's init builds an in set and an out set, then creates its
 * ImageView at a fixed AbsoluteLayout position in scaled units. It loads the picture from the
 * current skin directory when that file is readable, and from the bundled drawable otherwise. Each
 * out translation starts at the x and y where the matching in translation ends, so a layer keeps
 * drifting without a jump while it shrinks and fades.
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
import com.torlarex.weather.forecastaddon.anim.RainDrops;
import com.torlarex.weather.forecastaddon.anim.Shower11;
import com.torlarex.weather.forecastaddon.anim.Shower14;
import com.torlarex.weather.forecastaddon.anim.Sun12;
import com.torlarex.weather.forecastaddon.anim.Wiper11;
import com.torlarex.weather.forecastaddon.anim.Wiper12;

import java.io.File;

public class Showers {

	/**
	 * Builds a new array of 23 layers on each call. The sun, shower, cloud, rain and wiper objects
	 * are created fresh each time, but the fourteen RainDrops entries are read from static fields,
	 * so every returned array holds whatever objects those fields refer to. Both shower layers get
	 * setShiftX(20), and its return value is what goes into the array.
	 */
	public static ImageViewAndAnimationSets[] getAnimSet() {
		return new ImageViewAndAnimationSets[] { 
				new Sun12(), 
				new Shower11(0).setShiftX(20), 
				new Shower14(0).setShiftX(20), 
				new Cloud05Anim(), 
				new Cloud03Anim(),
				new RainAnim(), new Cloud04Anim(), RainDrops.RR1,
				RainDrops.RR2, RainDrops.RR3, RainDrops.RR4,
				RainDrops.RR5, RainDrops.RR6, RainDrops.RR7, RainDrops.RR8,
				RainDrops.RR9, RainDrops.RR10, RainDrops.RR11, RainDrops.RR12,
				RainDrops.RR13, RainDrops.RR14, new Wiper11(), new Wiper12() };
	}

	/**
	 * Cloud layer placed at (20, 15) scaled units that slides right along one row: the in phase
	 * goes from offset 45 to 65 and the out phase from 65 to 85, both at y offset 5.
	 */
	private static class Cloud05Anim extends ImageViewAndAnimationSets {

		@Override
		public void init(Context ctx) {
			// The animation sets are built before the view exists because they need only ctx for
			// scaling, not image.
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// set Layout settings
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					ForecastUtils.toScaledUnit(20, ctx), ForecastUtils.toScaledUnit(15, ctx));
			// WRAP_CONTENT sizes the view to the scaled bitmap set below, while the x and y
			// arguments fix its top-left corner in the AbsoluteLayout.
			image.setLayoutParams(lp);
			// set Cloud
			File cloud_05 = new File(CURRENT_SKIN, "cloud_05.png");
			// A skin file replaces the bundled drawable only when it both exists and is readable,
			// so a missing or unreadable skin still falls back to R.drawable.cloud_05.
			if (cloud_05.exists() && cloud_05.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						cloud_05.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_05, ctx));
			}

		}
		
		private void initInAnimation(Context ctx){
			inAnimationSet = new AnimationSet(true);
			// ABSOLUTE offsets are added to the layout position, so with layout x at 20 the
			// cloud's left edge travels from 65 to 85 scaled units during the in phase.
			TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(45, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(65, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx));
			ta.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(ta);
			// Setting the duration after addAnimation still takes effect because the set holds
			// this same object; inAnimationSet gets no duration of its own, so each child keeps
			// its own duration.
			ta.setDuration(frameToDuration(30));
			AlphaAnimation aa1 = new AlphaAnimation(0, 1);
			aa1.setInterpolator(new DecelerateInterpolator());
			// The fade lasts 15 frames against the slide's 30, so the cloud is fully opaque
			// halfway through its slide.
			aa1.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(aa1);			 
		}  
		
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(65, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(85, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx));
			ta.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(ta);
			// Shrinks to just under 0.8 of its size around its own centre (pivot 0.5, 0.5 relative
			// to self), so the cloud stays centred on its path while it gets smaller.
			ScaleAnimation scale = new ScaleAnimation(1, 0.79999995f, 1, 0.79999995f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			outAnimationSet.addAnimation(scale);
			// The duration later set on outAnimationSet is pushed to each child, so the translate,
			// scale and fade all run the same 20 frames.
			AlphaAnimation aa1 = new AlphaAnimation(1, 0);
			aa1.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(aa1);
			// set duration of animation
			outAnimationSet.setDuration(frameToDuration(20));
		}
		
		private void initRestAnimation() {
		}

	}

	/**
	 * Cloud layer in the lower row, at layout y 45 scaled units, that also drifts right but speeds
	 * up on leaving: 10 units over 30 frames coming in (30 to 40), then 50 units over 20 frames
	 * going out (40 to 90).
	 */
	private static class Cloud03Anim extends ImageViewAndAnimationSets {

		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// set Layout settings
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0,
					ForecastUtils.toScaledUnit(45, ctx));
			// The x position is a plain 0, which needs no scaling, so only the animation offsets
			// move this cloud away from the left edge.
			image.setLayoutParams(lp);
			// set Cloud
			File cloud_03 = new File(CURRENT_SKIN, "cloud_03.png");
			if (cloud_03.exists() && cloud_03.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						cloud_03.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_03, ctx));
			}
		}
		
		private void initInAnimation(Context ctx){
			inAnimationSet = new AnimationSet(true);
			// create TranslateAnimation
			TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(40, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(25, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(25, ctx));
			ta.setInterpolator(new LinearInterpolator());
			// Here the duration is set before addAnimation rather than after as in Cloud05Anim,
			// which has the same effect because the set keeps the same object.
			ta.setDuration(frameToDuration(30));
			inAnimationSet.addAnimation(ta);
			// create AlphaAnimation
			AlphaAnimation aa1 = new AlphaAnimation(0, 1);
			aa1.setInterpolator(new DecelerateInterpolator());
			aa1.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(aa1);
		}
		
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			// create TranslateAnimation
			TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(40, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(90, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(25, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(25, ctx));
			ta.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(ta);
			// create ScaleAnimation
			ScaleAnimation scale = new ScaleAnimation(1, 0.79999995f, 1, 0.79999995f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			outAnimationSet.addAnimation(scale);
			// create AlphaAnimation
			AlphaAnimation aa1 = new AlphaAnimation(1, 0);
			aa1.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(aa1);
			// set duration of animation
			outAnimationSet.setDuration(frameToDuration(20));
		}
		
		private void initRestAnimation() {

		}

	}

	/**
	 * Cloud layer at (40, 35) scaled units that drifts left, opposite to the other two clouds: it
	 * enters from x offset 70 to 60 and leaves from 60 to 20, all at y offset 15.
	 */
	private static class Cloud04Anim extends ImageViewAndAnimationSets {

		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// set Layout settings
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					ForecastUtils.toScaledUnit(40, ctx), ForecastUtils.toScaledUnit(35, ctx));
			image.setLayoutParams(lp);
			// set Cloud
			File cloud_04 = new File(CURRENT_SKIN, "cloud_04.png");
			if (cloud_04.exists() && cloud_04.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						cloud_04.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_04, ctx));
			}
		}
		
		private void initInAnimation(Context ctx){
			inAnimationSet = new AnimationSet(true);
			// create TranslateAnimation
			TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(70, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(60, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(15, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(15, ctx));
			ta.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(ta);
			// The translation keeps its own 30 frames because no duration is set on
			// inAnimationSet, while the fade below takes only 15.
			ta.setDuration(frameToDuration(30));
			// create AlphaAnimation
			AlphaAnimation aa1 = new AlphaAnimation(0, 1);
			aa1.setInterpolator(new DecelerateInterpolator());
			aa1.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(aa1);
		}
		
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			// create TranslateAnimation
			TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(60, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(20, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(15, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(15, ctx));
			ta.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(ta);
			// create ScaleAnimation
			ScaleAnimation scale = new ScaleAnimation(1, 0.79999995f, 1, 0.79999995f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			outAnimationSet.addAnimation(scale);
			// create AlphaAnimation
			AlphaAnimation aa1 = new AlphaAnimation(1, 0);
			aa1.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(aa1);
			// set duration of animation
			outAnimationSet.setDuration(frameToDuration(20));
		}		
	
		private void initRestAnimation() {
		}
	}

	/**
	 * Rain layer at (25, 30) scaled units that falls diagonally down and right. It enters from
	 * offset (55, 10) to (65, 40), growing and fading in, then leaves from (65, 40) to (75, 70),
	 * shrinking and fading out.
	 */
	private static class RainAnim extends ImageViewAndAnimationSets {

		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// set Layout settings
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					ForecastUtils.toScaledUnit(25, ctx), ForecastUtils.toScaledUnit(30, ctx));
			image.setLayoutParams(lp);
			// set Rain
			File rain = new File(CURRENT_SKIN, "rain.png");
			if (rain.exists() && rain.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						rain.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.rain, ctx));
			}
		}
		
		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);
			// create TranslateAnimation
			TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(55, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(65, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(10, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(40, ctx));
			ta.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(ta);
			// create ScaleAnimation
			ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1, 0.79999995f, 1,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			// Grows from just under 0.8 to full size while entering, the reverse of the out
			// shrink, so the size matches at the handoff between phases.
			inAnimationSet.addAnimation(scale);
			// create AlphaAnimation
			AlphaAnimation aa1 = new AlphaAnimation(0, 1);
			aa1.setInterpolator(new DecelerateInterpolator());
			// The fade has no duration of its own; the 30-frame duration set on the whole set
			// below covers the translation, scale and fade alike, so all three finish together.
			inAnimationSet.addAnimation(aa1);
			// set duration of animation
			inAnimationSet.setDuration(frameToDuration(30));
		}
		

		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			// create TranslateAnimation
			TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(65, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(75, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(40, ctx), TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(70, ctx));
			ta.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(ta);
			// create ScaleAnimation
			ScaleAnimation scale = new ScaleAnimation(1, 0.79999995f, 1, 0.79999995f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			outAnimationSet.addAnimation(scale);
			// create AlphaAnimation
			AlphaAnimation aa1 = new AlphaAnimation(1, 0);
			aa1.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(aa1);
			// set duration of animation
			outAnimationSet.setDuration(frameToDuration(20));
		}
		

		private void initRestAnimation() {

		} 
	}

}
