/*
 * Builds the animated scene for scattered showers by reusing the first five layers of
 * Shower.ANIM_SET and adding two sun layers, three cloud layers declared here, fourteen rain-drop
 * layers and two wiper layers. Each cloud class follows one pattern in init: it builds entry and
 * exit animation sets, then creates an ImageView at a fixed scaled position. Its picture comes
 * from the skin folder when that file is readable and from the bundled drawable otherwise. Every
 * animation set here gets one set-wide duration, so a layer's slide, scale and fade start and end
 * together. Each exit starts at the offset where its entry ends.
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
import com.torlarex.weather.forecastaddon.anim.Sun12;
import com.torlarex.weather.forecastaddon.anim.Sun13;
import com.torlarex.weather.forecastaddon.anim.Wiper11;
import com.torlarex.weather.forecastaddon.anim.Wiper12;

import java.io.File;

public class ShowersScattered {
	
	/**
	 * Shower.ANIM_SET must hold at least five entries or this throws
	 * ArrayIndexOutOfBoundsException; the five placed here are the objects stored in that array,
	 * shared with it, not copied. Sun12, Sun13, the three cloud layers and the wipers are created
	 * anew on each call, while the RainDrops entries come from static fields.
	 */
	public static ImageViewAndAnimationSets[] getAnimSet() {
		return new ImageViewAndAnimationSets[] {
				Shower.ANIM_SET[0], 
				Shower.ANIM_SET[1],
				Shower.ANIM_SET[2],
				Shower.ANIM_SET[3],
				Shower.ANIM_SET[4],
				new Sun12(),
				new Sun13(),
				new IAS1(),
				new IAS2(),
				new IAS3(),
				RainDrops.RR1, RainDrops.RR2, RainDrops.RR3, RainDrops.RR4,
				RainDrops.RR5, RainDrops.RR6, RainDrops.RR7, RainDrops.RR8,
				RainDrops.RR9, RainDrops.RR10, RainDrops.RR11, RainDrops.RR12,
				RainDrops.RR13, RainDrops.RR14,
				new Wiper11(), //Wiper
				new Wiper12() //Wiper
		};
	}
	
	/** cloud_03 */
	public static class IAS1 extends ImageViewAndAnimationSets {

		/**
		 * Builds both animation sets before the view; nothing in this class sets image or the sets
		 * before init runs, and each call replaces all three with new objects.
		 */
		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			
			image = new ImageView(ctx);
			// Layout origin at 45 by 60 scaled units; the ABSOLUTE translation offsets below are
			// added to it.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
					ForecastUtils.toScaledUnit(45, ctx), ForecastUtils.toScaledUnit(60, ctx));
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
			inAnimationSet = new AnimationSet(true);

			// Start and end offsets are both (70, 40), so the entry only grows and fades the cloud
			// in place, held at that shift from its layout origin.
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(70, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(70, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(40, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(40, ctx));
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
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(70, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(110, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(40, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(40, ctx));
			ta.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(ta);
			
			ScaleAnimation sa = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			outAnimationSet.addAnimation(sa);
			
			AlphaAnimation aa = new AlphaAnimation(1f, 0f);
			aa.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(aa);
			
			// The exit lasts only 10 frames, a third of the entry's 30, while the cloud moves 40
			// units right, from 70 to 110, shrinking and fading.
			outAnimationSet.setDuration(frameToDuration(10));
		}
		
		private void initRestAnimation() {
			
		}
		
	}
	
	/** cloud_04 */
	public static class IAS2 extends ImageViewAndAnimationSets {

		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			
			image = new ImageView(ctx);
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, 
					ForecastUtils.toScaledUnit(65, ctx), ForecastUtils.toScaledUnit(50, ctx));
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

			// Entry moves the cloud left, from 90 to 50 scaled units, at a fixed height of 30.
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(90, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(50, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx));
			ta.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(ta);

			ScaleAnimation sa = new ScaleAnimation(0.79999995f, 1f, 0.79999995f, 1f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			inAnimationSet.addAnimation(sa);

			// The fade stops at half opacity and the exit fade starts from 0.5 to match, so this
			// cloud is never drawn fully opaque.
			AlphaAnimation aa = new AlphaAnimation(0f, 0.5f);
			aa.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(aa);
			
			inAnimationSet.setDuration(frameToDuration(30));
		}
		
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			// The exit ends at an offset of -20, so the cloud finishes 20 scaled units left of the
			// position its layout gives it.
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(50, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(-20, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx));
			ta.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(ta);
			
			ScaleAnimation sa = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			outAnimationSet.addAnimation(sa);
			
			AlphaAnimation aa = new AlphaAnimation(0.5f, 0f);
			aa.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(aa);
			
			outAnimationSet.setDuration(frameToDuration(20));
		}
		
		private void initRestAnimation() {
			
		}
		
	}
	
	/** cloud_01 */
	public static class IAS3 extends ImageViewAndAnimationSets {

		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			
			image = new ImageView(ctx);
			// Layout x is -15 scaled units, left of the parent's edge; the entry offsets of 10 to
			// 30 units then move the drawn image right from there.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(-15, ctx), ForecastUtils.toScaledUnit(50, ctx));
			image.setLayoutParams(lp);
			File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");
			if (cloud_01.exists() && cloud_01.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_01
						.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.cloud_01, ctx));
			}
		}
		
		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);

			// Entry slides right from 10 to 30 scaled units at a fixed height of 30 while growing
			// and fading in.
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(10, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx));
			ta.setInterpolator(new DecelerateInterpolator());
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

			// Exit moves the cloud 60 units right, from 30 to 90, in 20 frames while shrinking and
			// fading.
			TranslateAnimation ta = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(90, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx));
			ta.setInterpolator(new AccelerateInterpolator());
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
	
}
