/*
 * Assembles the layered pieces of a snow animation. getAnimSet returns a new array that mixes sun
 * and falling-flake pieces from the anim package, each shifted, with three clouds and a flurries
 * image defined here. Each nested class fills the inherited image, inAnimationSet and
 * outAnimationSet in init. It builds an entrance set and an exit set, then creates an ImageView
 * placed by AbsoluteLayout coordinates. Its bitmap comes from the current skin folder, or from a
 * bundled drawable when the skin file is absent. In every class the exit translation starts at the
 * offset where the entrance ends, so the two sets chain without a jump.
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
import com.torlarex.weather.forecastaddon.anim.FallingSnowFlake1;
import com.torlarex.weather.forecastaddon.anim.FallingSnowFlake2;
import com.torlarex.weather.forecastaddon.anim.FallingSnowFlake3;
import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;
import com.torlarex.weather.forecastaddon.anim.Sun11;
import com.torlarex.weather.forecastaddon.anim.Sun32;
import com.torlarex.weather.forecastaddon.anim.Sun33;

import java.io.File;

public class Snow {

	/**
	 * Each call builds fresh instances, so no animation state is shared between callers. The three
	 * sun pieces are lifted by setShiftY(-20). The three flake pieces are moved 20 on x and 5 on
	 * y. The four classes below are added unshifted.
	 */
	public static ImageViewAndAnimationSets[] getAnimSet() {
		return new ImageViewAndAnimationSets[] { new Sun11().setShiftY(-20), new Sun32().setShiftY(-20),
				new Sun33().setShiftY(-20), new FallingSnowFlake1().setShiftX(20).setShiftY(5),
				new FallingSnowFlake2().setShiftX(20).setShiftY(5), new FallingSnowFlake3().setShiftX(20).setShiftY(5),
				// clouds
				new Cloud03AnimationSet(), new Cloud04AnimationSet(), new Cloud01AnimationSet(),
				new SnowFlurriesAnimationSet() };
	}

	// cloud_03 animation
	private static class Cloud03AnimationSet extends ImageViewAndAnimationSets {
		/**
		 * Both animation sets are built before the view exists. They hold only scaled offsets and
		 * never reference the image, so swapping that order would not change the result.
		 */
		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// AbsoluteLayout params take width, height, x and y. The view keeps its natural size
			// and sits at (40, 48) scaled units, and the translate offsets below are added to that
			// point.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(40, ctx),
					ForecastUtils.toScaledUnit(48, ctx));
			image.setLayoutParams(lp);
			// A readable cloud_03.png in the current skin directory overrides the packaged image.
			// If the file is missing or unreadable, R.drawable.cloud_03 is scaled and used
			// instead.
			File cloud_03 = new File(CURRENT_SKIN, "cloud_03.png");
			if (cloud_03.exists() && cloud_03.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_03.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_03, ctx));
			}
		}

		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);

			// Every type argument is 0, Animation.ABSOLUTE, so the values are pixel offsets from
			// the layout position. x goes from +70 to +40 while y stays at +28, sliding the cloud
			// left by 30 scaled units.
			Animation a1 = new TranslateAnimation(0, ForecastUtils.toScaledUnit(70, ctx), 0,
					ForecastUtils.toScaledUnit(40, ctx), 0, ForecastUtils.toScaledUnit(28, ctx), 0,
					ForecastUtils.toScaledUnit(28, ctx));
			a1.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(a1);

			// Grows from 80% to full size around the view's center, since 0.5 of its own width and
			// height is the pivot.
			Animation a2 = new ScaleAnimation(0.79999995f, 1f, 0.79999995f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			a2.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(a2);

			Animation a3 = new AlphaAnimation(0f, 1f);
			a3.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(a3);

			// A duration set on an AnimationSet is pushed to every child, so the move, scale and
			// fade all finish together after 24 frames as converted by frameToDuration.
			inAnimationSet.setDuration(frameToDuration(24));
		}

		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);

			// Starts at +40, exactly where the entrance stopped, and returns to +70 with y still
			// +28, retracing the entrance path in reverse.
			Animation a1 = new TranslateAnimation(0, ForecastUtils.toScaledUnit(40, ctx), 0,
					ForecastUtils.toScaledUnit(70, ctx), 0, ForecastUtils.toScaledUnit(28, ctx), 0,
					ForecastUtils.toScaledUnit(28, ctx));
			a1.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(a1);

			// Shrinks back to 80% around the center while the alpha below fades to transparent,
			// the mirror image of the entrance.
			Animation a2 = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			a2.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(a2);

			Animation a3 = new AlphaAnimation(1f, 0f);
			a3.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(a3);

			// The exit runs 20 frames, shorter than the 24-frame entrance.
			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	// cloud_04 animation
	private static class Cloud04AnimationSet extends ImageViewAndAnimationSets {
		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// Placed at (20, 33) scaled units, the same point cloud_01 uses. The two clouds differ
			// only in their image and in the direction they travel.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(20, ctx),
					ForecastUtils.toScaledUnit(33, ctx));
			image.setLayoutParams(lp);
			// Same skin lookup as cloud_03: a readable cloud_04.png wins, otherwise the bundled
			// drawable is used.
			File cloud_04 = new File(CURRENT_SKIN, "cloud_04.png");
			if (cloud_04.exists() && cloud_04.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_04.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_04, ctx));
			}
		}

		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);

			// Enters moving right, x from +50 to +100, at a fixed y of +13.
			Animation a1 = new TranslateAnimation(0, ForecastUtils.toScaledUnit(50, ctx), 0,
					ForecastUtils.toScaledUnit(100, ctx), 0, ForecastUtils.toScaledUnit(13, ctx), 0,
					ForecastUtils.toScaledUnit(13, ctx));
			a1.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(a1);

			Animation a2 = new ScaleAnimation(0.79999995f, 1f, 0.79999995f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			a2.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(a2);

			Animation a3 = new AlphaAnimation(0f, 1f);
			a3.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(a3);

			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);

			// Instead of turning back, the exit keeps moving right from +100 to +140. Its speed
			// differs from the entrance because it covers 40 units in 20 frames versus 50 units in
			// 30.
			Animation a1 = new TranslateAnimation(0, ForecastUtils.toScaledUnit(100, ctx), 0,
					ForecastUtils.toScaledUnit(140, ctx), 0, ForecastUtils.toScaledUnit(13, ctx), 0,
					ForecastUtils.toScaledUnit(13, ctx));
			a1.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(a1);

			Animation a2 = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			a2.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(a2);

			Animation a3 = new AlphaAnimation(1f, 0f);
			a3.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(a3);

			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	// cloud_01 animation
	private static class Cloud01AnimationSet extends ImageViewAndAnimationSets {
		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// Shares the (20, 33) anchor with cloud_04, so both clouds' offsets are measured from
			// the same point.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(20, ctx),
					ForecastUtils.toScaledUnit(33, ctx));
			image.setLayoutParams(lp);
			File cloud_01 = new File(CURRENT_SKIN, "cloud_01.png");
			if (cloud_01.exists() && cloud_01.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(cloud_01.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_01, ctx));
			}
		}

		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);

			// Enters moving left, from +50 to +10 on x, at y +13 over 30 frames.
			Animation a1 = new TranslateAnimation(0, ForecastUtils.toScaledUnit(50, ctx), 0,
					ForecastUtils.toScaledUnit(10, ctx), 0, ForecastUtils.toScaledUnit(13, ctx), 0,
					ForecastUtils.toScaledUnit(13, ctx));
			a1.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(a1);

			Animation a2 = new ScaleAnimation(0.79999995f, 1f, 0.79999995f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			a2.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(a2);

			Animation a3 = new AlphaAnimation(0f, 1f);
			a3.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(a3);

			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);

			// The exit continues left past the anchor, from +10 to -20. The cloud ends 20 scaled
			// units left of its layout x while shrinking and fading out.
			Animation a1 = new TranslateAnimation(0, ForecastUtils.toScaledUnit(10, ctx), 0,
					ForecastUtils.toScaledUnit(-20, ctx), 0, ForecastUtils.toScaledUnit(13, ctx), 0,
					ForecastUtils.toScaledUnit(13, ctx));
			a1.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(a1);

			Animation a2 = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			a2.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(a2);

			Animation a3 = new AlphaAnimation(1f, 0f);
			a3.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(a3);

			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	// Snow flurries animation
	private static class SnowFlurriesAnimationSet extends ImageViewAndAnimationSets {
		@Override
		public void init(Context ctx) {
			initInAnimation(ctx);
			initOutAnimation(ctx);
			initRestAnimation();
			image = new ImageView(ctx);
			// Anchored at (35, 50) scaled units. The offsets below move the image from there.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(35, ctx),
					ForecastUtils.toScaledUnit(50, ctx));
			image.setLayoutParams(lp);
			// A readable snow_flurries.png in the skin directory replaces the bundled
			// R.drawable.snow_flurries.
			File snow_flurries = new File(CURRENT_SKIN, "snow_flurries.png");
			if (snow_flurries.exists() && snow_flurries.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(snow_flurries.getAbsolutePath(), ctx));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.snow_flurries, ctx));
			}
		}

		private void initInAnimation(Context ctx) {
			inAnimationSet = new AnimationSet(true);

			// x is held at +65 while y goes from +30 to +50, so during the 30-frame entrance the
			// image drifts straight down by 20 scaled units.
			Animation a1 = new TranslateAnimation(0, ForecastUtils.toScaledUnit(65, ctx), 0,
					ForecastUtils.toScaledUnit(65, ctx), 0, ForecastUtils.toScaledUnit(30, ctx), 0,
					ForecastUtils.toScaledUnit(50, ctx));
			a1.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(a1);

			Animation a2 = new ScaleAnimation(0.79999995f, 1f, 0.79999995f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			a2.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(a2);

			Animation a3 = new AlphaAnimation(0f, 1f);
			a3.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(a3);

			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context ctx) {
			outAnimationSet = new AnimationSet(true);

			// Picks up at (65, 50), where the entrance ended, and falls another 20 to y +70 while
			// shrinking and fading. Over both phases the image descends a total of 40 scaled
			// units.
			Animation a1 = new TranslateAnimation(0, ForecastUtils.toScaledUnit(65, ctx), 0,
					ForecastUtils.toScaledUnit(65, ctx), 0, ForecastUtils.toScaledUnit(50, ctx), 0,
					ForecastUtils.toScaledUnit(70, ctx));
			a1.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(a1);

			Animation a2 = new ScaleAnimation(1f, 0.79999995f, 1f, 0.79999995f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			a2.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(a2);

			Animation a3 = new AlphaAnimation(1f, 0f);
			a3.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(a3);

			// As with the clouds, the flurries exit lasts 20 frames against a 30-frame entrance.
			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}
}
