/*
 * Builds the animated layers of a night snow scene: three falling snow flakes, four clouds and a
 * snow flurries image, each returned by getAnimSet as an ImageViewAndAnimationSets object. Each
 * inner class's init(Context) first fills the inherited inAnimationSet and outAnimationSet. It
 * then creates the inherited image view, places it at a fixed position in an AbsoluteLayout, and
 * loads its picture from the CURRENT_SKIN directory when a readable file is there, otherwise from
 * the bundled drawable. Every in phase moves its layer, scales it from 0.8 to full size and fades
 * it in; the matching out phase starts where the in phase ends, scales it back down and fades it
 * out. All positions and offsets pass through ForecastUtils.toScaledUnit and all timings through
 * frameToDuration.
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
import com.torlarex.weather.forecastaddon.anim.FallingSnowFlake1;
import com.torlarex.weather.forecastaddon.anim.FallingSnowFlake2;
import com.torlarex.weather.forecastaddon.anim.FallingSnowFlake3;
import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;

import java.io.File;

/**
 * Holds no state of its own; it only groups the scene's layer classes behind the static factory
 * below.
 */
public class SnowNight {
	
	/**
	 * Creates new layer objects on every call, so two calls never return the same instances. The
	 * three snow flake layers get the same shift of 15 and 5 through chained setters, whose
	 * results must still be ImageViewAndAnimationSets to fit in the array. The cloud and flurries
	 * layers take their positions and offsets only from their own init code.
	 */
	public static ImageViewAndAnimationSets[] getAnimSet(){
		return new ImageViewAndAnimationSets[] {
				new FallingSnowFlake1().setShiftX(15).setShiftY(5),
				new FallingSnowFlake2().setShiftX(15).setShiftY(5),
				new FallingSnowFlake3().setShiftX(15).setShiftY(5),
				new Cloud03Set(), 
				new Cloud06Set(),
				new Cloud04Set(),
				new Cloud01Set(),
				new SnowFlurriesSet()
		};
	}

	/**
	 * Cloud drawn from cloud_03 at layout position (20, 25); its in phase drifts it right from
	 * offset 50 to 80 at a fixed vertical offset of 5, and its out phase drifts it back from 80 to
	 * 50.
	 */
	private static class Cloud03Set extends ImageViewAndAnimationSets {
		/**
		 * Builds both animation sets before the view, then runs the empty rest step, in the same
		 * three-stage order as every other layer here. The skin file is used only when it both
		 * exists and can be read; if either check fails, the bundled R.drawable.cloud_03 is loaded
		 * instead.
		 */
		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// WRAP_CONTENT sizes the view to its drawable, and the last two arguments are the
			// absolute x and y. Adding the in phase's first offset (50, 5) puts the cloud's first
			// frame at (70, 30) scaled units.
			AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(20, ctx),
					ForecastUtils.toScaledUnit(25, ctx));
			image.setLayoutParams(layoutParams);
			// The name is resolved inside CURRENT_SKIN, so placing a cloud_03.png there replaces
			// the bundled picture without code changes.
			File cloud_03 = new File(CURRENT_SKIN, "cloud_03.png");
			if (cloud_03.exists() && cloud_03.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						cloud_03.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.cloud_03, ctx));
			}
		}

		/**
		 * Offsets are ABSOLUTE, meaning offsets from the view's laid-out position rather than
		 * fractions of its size. Each one goes through toScaledUnit before use.
		 */
		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(50, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(80, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx));

			translateAnimation.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(translateAnimation);
			
			// The pivot is 0.5 of the view's own width and height, so the cloud grows from 0.8 to
			// full size about its centre rather than from its top-left corner.
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.79999995f, 1f, 0.79999995f,1f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(scaleAnimation);

			AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setInterpolator(new DecelerateInterpolator());
			alphaAnimation.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(alphaAnimation);
			
			// The in set runs for 24 frames, while the other layers' in sets here use 30.
			inAnimationSet.setDuration(frameToDuration(24));

		}

		/**
		 * Mirrors the in phase: it starts at offset (80, 5), exactly where the in translation
		 * ends, so switching phases causes no jump; keep both ends in step when editing either. It
		 * scales from 1 back to 0.8 and fades from opaque to clear over 20 frames.
		 */
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			
			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(80, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(50, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx));

			translateAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(translateAnimation);
			
			ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(scaleAnimation);

			AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
			alphaAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(alphaAnimation);
			
			outAnimationSet.setDuration(frameToDuration(20));

		}

		/**
		 * Empty, so this step adds nothing to the layer; init still calls it to keep the shared
		 * three-stage order.
		 */
		private void initRestAnimation() {
		}

	}
	
	/**
	 * Cloud from cloud_06 laid out at (30, 5); it is the only cloud here whose out phase moves it
	 * vertically rather than horizontally.
	 */
	private static class Cloud06Set extends ImageViewAndAnimationSets {
		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// Position (30, 5) plus the in phase's first offset (10, -15) gives a first frame at
			// (40, -10), so the cloud starts 10 scaled units above the parent's top edge.
			AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(30, ctx),
					ForecastUtils.toScaledUnit(5, ctx));
			image.setLayoutParams(layoutParams);
			File cloud_06 = new File(CURRENT_SKIN, "cloud_06.png");
			if (cloud_06.exists() && cloud_06.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						cloud_06.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.cloud_06, ctx));
			}
		}

		/**
		 * Moves right 40 units, from offset 10 to 50, at a constant vertical offset of -15, with
		 * the whole set lasting 30 frames.
		 */
		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(10, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(50, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(-15, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(-15, ctx));

			translateAnimation.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(translateAnimation);
			
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.79999995f, 1f, 0.79999995f,1f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(scaleAnimation);

			AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setInterpolator(new DecelerateInterpolator());
			alphaAnimation.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(alphaAnimation);
			
			inAnimationSet.setDuration(frameToDuration(30));

		}

		/**
		 * Holds x at 50, where the in phase left it, and moves y from -15 to 15, so the cloud
		 * sinks 30 units while it shrinks and fades out over 20 frames.
		 */
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			
			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(50, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(50, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(-15, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(15, ctx));

			translateAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(translateAnimation);
			
			ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(scaleAnimation);

			AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
			alphaAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(alphaAnimation);
			
			outAnimationSet.setDuration(frameToDuration(20));

		}

		private void initRestAnimation() {
		}

	}
	
	/**
	 * Cloud from cloud_04 at (30, 20); it keeps moving right through both phases instead of
	 * turning back.
	 */
	private static class Cloud04Set extends ImageViewAndAnimationSets {
		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(30, ctx),
					ForecastUtils.toScaledUnit(20, ctx));
			image.setLayoutParams(layoutParams);
			File cloud_04 = new File(CURRENT_SKIN, "cloud_04.png");
			if (cloud_04.exists() && cloud_04.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						cloud_04.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.cloud_04, ctx));
			}
		}

		/**
		 * Offset x runs from 50 to 90 with y fixed at 10, a 40 unit drift over the set's 30
		 * frames.
		 */
		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(50, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(90, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(10, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(10, ctx));

			translateAnimation.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(translateAnimation);
			
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.79999995f, 1f, 0.79999995f,1f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(scaleAnimation);

			AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setInterpolator(new DecelerateInterpolator());
			alphaAnimation.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(alphaAnimation);
			
			inAnimationSet.setDuration(frameToDuration(30));

		}

		/**
		 * Continues from x 90 to 120, starting where the in phase stopped, so the out phase covers
		 * 30 more units in 20 frames.
		 */
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			
			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(90, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(120, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(10, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(10, ctx));

			translateAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(translateAnimation);
			
			ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(scaleAnimation);

			AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
			alphaAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(alphaAnimation);
			
			outAnimationSet.setDuration(frameToDuration(20));

		}

		private void initRestAnimation() {
		}

	}
	
	/**
	 * Cloud from cloud_01 at (10, 15); it is the only cloud whose in phase drifts it left.
	 */
	private static class Cloud01Set extends ImageViewAndAnimationSets {
		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(10, ctx),
					ForecastUtils.toScaledUnit(15, ctx));
			image.setLayoutParams(layoutParams);
			File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");
			if (cloud_01.exists() && cloud_01.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						cloud_01.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.cloud_01, ctx));
			}
		}

		/**
		 * Offset x falls from 50 to 10 at a fixed y of 5, so the cloud enters moving 40 units to
		 * the left.
		 */
		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(50, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(10, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx));

			translateAnimation.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(translateAnimation);
			
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.79999995f, 1f, 0.79999995f,1f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(scaleAnimation);

			AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setInterpolator(new DecelerateInterpolator());
			alphaAnimation.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(alphaAnimation);
			
			inAnimationSet.setDuration(frameToDuration(30));

		}

		/**
		 * Carries on left from offset 10 to -10; with the layout x of 10, the last frame places
		 * the cloud at x 0.
		 */
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			
			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(10, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(-10, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(5, ctx));

			translateAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(translateAnimation);
			
			ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(scaleAnimation);

			AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
			alphaAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(alphaAnimation);
			
			outAnimationSet.setDuration(frameToDuration(20));

		}

		private void initRestAnimation() {
		}

	}
	
	/**
	 * Flurries image from snow_flurries laid out at (25, 30); both of its phases move it straight
	 * down instead of sideways.
	 */
	private static class SnowFlurriesSet extends ImageViewAndAnimationSets {
		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// With the in phase's first offset (55, 30), the first frame appears at (80, 60)
			// scaled units.
			AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(25, ctx),
					ForecastUtils.toScaledUnit(30, ctx));
			image.setLayoutParams(layoutParams);
			File snow_flurries = new File(CURRENT_SKIN, "snow_flurries.png");
			if (snow_flurries.exists() && snow_flurries.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						snow_flurries.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.snow_flurries, ctx));
			}
		}

		/**
		 * x stays at 55 while y grows from 30 to 70, so the flurries drop 40 units over 30 frames
		 * as they grow and fade in.
		 */
		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);

			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(55, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(55, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(30, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(70, ctx));

			translateAnimation.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(translateAnimation);
			
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.79999995f, 1f, 0.79999995f,1f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(scaleAnimation);

			AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setInterpolator(new DecelerateInterpolator());
			alphaAnimation.setDuration(frameToDuration(15));
			inAnimationSet.addAnimation(alphaAnimation);
			
			inAnimationSet.setDuration(frameToDuration(30));

		}

		/**
		 * Continues the fall from y 70 to 100, starting where the in phase stopped; the 30 unit
		 * drop takes 20 frames while the image shrinks and fades.
		 */
		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);
			
			TranslateAnimation translateAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(55, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(55, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(70, ctx),
					TranslateAnimation.ABSOLUTE,
					ForecastUtils.toScaledUnit(100, ctx));

			translateAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(translateAnimation);
			
			ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(scaleAnimation);

			AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
			alphaAnimation.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(alphaAnimation);
			
			outAnimationSet.setDuration(frameToDuration(20));

		}

		/**
		 * Empty like the cloud layers' rest steps, so the flurries have only their in and out
		 * sets.
		 */
		private void initRestAnimation() {
		}

	}
	
}
