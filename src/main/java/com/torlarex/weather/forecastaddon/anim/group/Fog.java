/*
 * Builds six fog layers for the forecast animation. Each layer pairs one ImageView with an entry
 * animation set and an exit animation set. getAnimSet returns fresh instances of all six classes.
 * Each layer's init(context) fills the inherited image, inAnimationSet and outAnimationSet fields:
 * it builds the in set, then the out set, then calls an empty rest step, and only then creates the
 * ImageView, places it at a scaled absolute position and picks its picture. Five layers load a PNG
 * from the CURRENT_SKIN folder when that file exists and can be read, and use a bundled drawable
 * otherwise; IAS3 always uses its bundled drawable.
 */
package com.torlarex.weather.forecastaddon.anim.group;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;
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

import java.io.File;

/**
 * A class for all Fog animations.
 */
public class Fog {

	/**
	 * Gets the set of ImageView & AnimationSet instances.
	 * 
	 * @return The set of ImageView & AnimationSet instances.
	 */
	public static ImageViewAndAnimationSets[] getAnimSet() {
		// Creates new instances on every call, in order IAS1 to IAS6. None of them has run init
		// yet, and init is where each one assigns its image and both animation sets, so the caller
		// has to call init(context) on each before using those fields.
		return new ImageViewAndAnimationSets[]{new Fog.IAS1(), new Fog.IAS2(), new Fog.IAS3(), new Fog.IAS4(), new Fog.IAS5(), new Fog.IAS6()};
	}

	/**
	 * AnimSet 1 for Fog <br/>
	 * 
	 */

	public static class IAS1 extends
			ImageViewAndAnimationSets {
		@Override
		public void init(Context context) {
			// The three builders run before the ImageView exists. They only assign the inherited
			// animation set fields and never touch image, so their order relative to the image
			// setup below doesn't matter.
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			// ImageView Based on the Slot
			image = new ImageView(context);
			// AbsoluteLayout params take width, height, x and y. Wrap-content keeps the bitmap's
			// own size, and x and y go through toScaledUnit, the same helper that scales every
			// translate offset in this file.
			AbsoluteLayout.LayoutParams imgInfo = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(30, context),
					ForecastUtils.toScaledUnit(30,context));
			image.setLayoutParams(imgInfo);
			// Prefer the skin's image when it is available, else the bundled one.
			File forecastFoglow = new File(CURRENT_SKIN, "foglow.png");
			// A missing file and an unreadable file both fall to the else branch, so a skin folder
			// can leave this image out and still get the bundled R.drawable.foglow.
			if(forecastFoglow.exists() && forecastFoglow.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(forecastFoglow.getAbsolutePath(), context));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.foglow, context));
			}
		}

		/**
		 * With ABSOLUTE types the translate values are offsets from the view's laid-out position.
		 * Here x stays at 45 while y runs from 10 to 80, in the units toScaledUnit takes, so the
		 * fog slides straight down as it fades in.
		 */
		private void initInAnimation(Context context) {
			inAnimationSet = new AnimationSet(true);
			// The Translate XY for moving the cloud when coming into the frame.
			TranslateAnimation trans = new TranslateAnimation(
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45,
							context), Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(10, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(80,
							context));
			trans.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(trans);

			// The Alpha of the Cloud (which controls transparency) changes from
			// 0% of what it is currently to 100%.
			AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
			alpha.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(alpha);

			// A duration set on the AnimationSet is pushed to its translate and alpha children, so
			// both run over the same span. The in phase passes 30 to frameToDuration and the out
			// phase passes 20.
			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			// The out path starts at offset (10, 10), not at (45, 80) where the in path ended, and
			// drifts diagonally to (80, 80) while fading from full opacity to none.
			outAnimationSet = new AnimationSet(true);
			// The Translate XY for moving the cloud when leaving the frame.
			TranslateAnimation trans = new TranslateAnimation(
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(10,
							context), Animation.ABSOLUTE, ForecastUtils.toScaledUnit(80, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(10, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(80,
							context));
			trans.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(trans);

			// The Alpha of the Cloud (which controls transparency) changes from
			// 100% of what it is currently to 0%.
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
			alpha.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(alpha);

			outAnimationSet.setDuration(frameToDuration(20));
		}

		/**
		 * Has no body, so this layer builds no rest animation; init still calls it so every layer
		 * runs the same in, out, rest sequence.
		 */
		private void initRestAnimation() {
		}
	}

	/**
	 * AnimSet 2 for cloud <br/>
	 * 
	 */

	public static class IAS2 extends ImageViewAndAnimationSets {
		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			// ImageView Based on the Slot
			image = new ImageView(context);
			// Placed lower than IAS1, at scaled (30, 70), and drawn with cloud_07.png from the
			// skin folder or the bundled cloud_07.
			AbsoluteLayout.LayoutParams imgInfo = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(30, context),
					ForecastUtils.toScaledUnit(70, context));
			image.setLayoutParams(imgInfo);
			File forecastCloud07 = new File(CURRENT_SKIN, "cloud_07.png");
			if(forecastCloud07.exists() && forecastCloud07.canRead()) {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(forecastCloud07.getAbsolutePath(), context));
			} else {
				image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.cloud_07, context));
			}
		}

		/**
		 * In this layer the image rises. x is held at 45 while the y offset goes from 50 to -10, a
		 * climb of 60 units, as the image grows and fades up to half opacity.
		 */
		private void initInAnimation(Context context) {
			inAnimationSet = new AnimationSet(true);
			// The Translate XY for moving the cloud when coming into the frame.
			TranslateAnimation trans = new TranslateAnimation(
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45,
							context), Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-10,
							context));
			trans.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(trans);

			// The Scale of the Cloud is being changed slowly to give an
			// appearance that the cloud is going towards the viewer.
			ScaleAnimation scale = new ScaleAnimation(0.79999995f, 1f, 0.79999995f, 1f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			// 0.79999995f is the float just below 0.8. With both pivots at 0.5 relative to the
			// view, the image grows from that size to full size around its own centre, so the
			// centre stays put while the edges expand.
			inAnimationSet.addAnimation(scale);

			// Adding a Alpha to make the cloud look like fading in to the
			// picture.
			AlphaAnimation alpha = new AlphaAnimation(0.0f, 0.5f);
			// Stops at 0.5 rather than 1, and the out alpha starts at 0.5, so this layer never
			// goes beyond half opacity and there is no jump in opacity between the two phases.
			alpha.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(alpha);

			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			// The out path picks up at y offset -10, where the in path ended, and sinks to 30 at
			// the same x of 45. It shrinks back to just under 0.8 around its centre while fading
			// out.
			outAnimationSet = new AnimationSet(true);
			// The Translate XY for moving the cloud when leaving the frame.
			TranslateAnimation trans = new TranslateAnimation(
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45,
							context), Animation.ABSOLUTE, ForecastUtils.toScaledUnit(45, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(-10, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30,
							context));
			trans.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(trans);

			// The Scale of the Cloud is being shrunk slowly to give an
			// appearance that the cloud is going away from the viewer.
			ScaleAnimation scale = new ScaleAnimation(1.0f, 0.79999995f, 1.0f, 0.79999995f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			outAnimationSet.addAnimation(scale);

			// The Alpha of the Cloud (which controls transparency) changes from
			// 50% to 0%.
			AlphaAnimation alpha = new AlphaAnimation(0.5f, 0.0f);
			alpha.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(alpha);

			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	/**
	 * Unlike the other layers, this one has no skin lookup and always draws R.drawable.foghigh,
	 * placed at scaled (25, 40).
	 */
	public static class IAS3 extends ImageViewAndAnimationSets {
		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			// ImageView Based on the Slot
			image = new ImageView(context);
			AbsoluteLayout.LayoutParams imgInfo = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, ForecastUtils.toScaledUnit(25, context),
					ForecastUtils.toScaledUnit(40, context));
			image.setLayoutParams(imgInfo);
			image.setImageDrawable(ForecastUtils.toScaledBitmap(R.drawable.foghigh, context));
		}

		/**
		 * Moves the image up from a y offset of 40 to its laid-out position (offset 0) while x
		 * stays at 40, fading in from fully transparent.
		 */
		private void initInAnimation(Context context) {
			inAnimationSet = new AnimationSet(true);
			// The Translate XY for moving the cloud when coming into the frame.
			TranslateAnimation trans = new TranslateAnimation(
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, context),
					Animation.ABSOLUTE, 0f);
			trans.setInterpolator(new LinearInterpolator());
			inAnimationSet.addAnimation(trans);

			// The Scale of the Cloud is being changed slowly to give an
			// appearance that the cloud is going towards the viewer.
			ScaleAnimation scale = new ScaleAnimation(1f, 1.2500001f, 1f, 1.2500001f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			// Grows from full size to 1.2500001f, just over 1.25, around its centre. The out set
			// starts at that same factor, so there is no size jump between phases.
			inAnimationSet.addAnimation(scale);

			// Adding a Alpha to make the cloud look like fading in to the
			// picture.
			AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
			alpha.setInterpolator(new DecelerateInterpolator());
			inAnimationSet.addAnimation(alpha);

			inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			// Reverses the in set over the shorter out duration: y offset from 0 back down to 40,
			// scale from just over 1.25 back to 1, and alpha from 1 to 0.
			outAnimationSet = new AnimationSet(true);
			// The Translate XY for moving the cloud when leaving the frame.
			TranslateAnimation trans = new TranslateAnimation(
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40, context),
					Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(40,
							context));
			trans.setInterpolator(new LinearInterpolator());
			outAnimationSet.addAnimation(trans);

			ScaleAnimation scale = new ScaleAnimation(1.2500001f, 1.0f, 1.2500001f, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			outAnimationSet.addAnimation(scale);

			// The Alpha of the Cloud (which controls transparency) changes from
			// 100% of what it is currently to 0%.
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
			alpha.setInterpolator(new AccelerateInterpolator());
			outAnimationSet.addAnimation(alpha);

			outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	public static class IAS4 extends ImageViewAndAnimationSets {

		@Override
		public void init(Context context) {
			initInAnimation();
			initOutAnimation();
			initRestAnimation();

			this.image = new ImageView(context);
			// The only layer with no translation. It stays at scaled (85, 85) and only scales and
			// fades, which is why its init helpers take no context.
			AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					ForecastUtils.toScaledUnit(85, context), ForecastUtils.toScaledUnit(85, context));
			this.image.setLayoutParams(layoutParams);
			File fogType = new File(CURRENT_SKIN, "fogtype.png");
			if (fogType.exists() && fogType.canRead()) {
				this.image.setImageDrawable(ForecastUtils.toScaledBitmap(
						fogType.getAbsolutePath(), context));
			} else {
				this.image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.fogtype, context));
			}
		}

		/**
		 * Grows from just under 0.8 to full size around its centre while fading in; the out set
		 * mirrors this, shrinking back to just under 0.8 while fading out.
		 */
		private void initInAnimation() {
			this.inAnimationSet = new AnimationSet(true);

			ScaleAnimation scale = new ScaleAnimation(0.79999995F, 1.0F, 0.79999995F, 1.0F,
					Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
					0.5F);
			this.inAnimationSet.addAnimation(scale);

			AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
			alpha.setInterpolator(new DecelerateInterpolator());

			this.inAnimationSet.addAnimation(alpha);

			// As in the other layers, the shared duration covers both the scale and the alpha
			// child, so they finish together.
			this.inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation() {
			this.outAnimationSet = new AnimationSet(true);

			ScaleAnimation scale = new ScaleAnimation(1.0F, 0.79999995F, 1.0F, 0.79999995F,
					Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
					0.5F);
			this.outAnimationSet.addAnimation(scale);

			AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
			alpha.setInterpolator(new AccelerateInterpolator());

			this.outAnimationSet.addAnimation(alpha);

			this.outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	public static class IAS5 extends ImageViewAndAnimationSets {

		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			this.image = new ImageView(context);
			// Placed at scaled (15, 70) and drawn with foglow.png, the same skin file that IAS1
			// and IAS6 look for, with the bundled foglow as the fallback.
			AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					ForecastUtils.toScaledUnit(15, context), ForecastUtils.toScaledUnit(70, context));
			this.image.setLayoutParams(layoutParams);
			File foglow = new File(CURRENT_SKIN, "foglow.png");
			if (foglow.exists() && foglow.canRead()) {
				this.image.setImageDrawable(ForecastUtils.toScaledBitmap(
						foglow.getAbsolutePath(), context));
			} else {
				this.image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.foglow, context));
			}
		}

		/**
		 * The x offset moves right from 30 to 70 while y holds at 50. The out path starts at x 70,
		 * so horizontal motion carries on from where this phase stops.
		 */
		private void initInAnimation(Context context) {
			this.inAnimationSet = new AnimationSet(true);

			TranslateAnimation trans = new TranslateAnimation(
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(30, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(70, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context));
			trans.setInterpolator(new LinearInterpolator());
			this.inAnimationSet.addAnimation(trans);

			// Grows from full size to just over 1.25 around its centre during the in phase, so the
			// image both drifts and swells as it fades in.
			ScaleAnimation scale = new ScaleAnimation(1.0F, 1.2500001F, 1.0F, 1.2500001F,
					Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
					0.5F);
			this.inAnimationSet.addAnimation(scale);

			AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
			alpha.setInterpolator(new DecelerateInterpolator());

			this.inAnimationSet.addAnimation(alpha);

			this.inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			this.outAnimationSet = new AnimationSet(true);

			// Continues right from 70 to 100 and dips from y 50 to 55. Meanwhile the scale falls
			// from just over 1.25 to 0.9, so the layer ends smaller than it started the in phase.
			TranslateAnimation trans = new TranslateAnimation(
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(70, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(100, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(55, context));
			trans.setInterpolator(new LinearInterpolator());
			this.outAnimationSet.addAnimation(trans);

			ScaleAnimation scale = new ScaleAnimation(1.2500001F, 0.9F, 1.2500001F, 0.9F,
					Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
					0.5F);
			this.outAnimationSet.addAnimation(scale);

			AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
			alpha.setInterpolator(new AccelerateInterpolator());

			this.outAnimationSet.addAnimation(alpha);

			// The out set passes 20 to frameToDuration against 30 for the in set, matching the
			// other layers.
			this.outAnimationSet.setDuration(frameToDuration(20));
		}

		private void initRestAnimation() {
		}
	}

	public static class IAS6 extends ImageViewAndAnimationSets {

		@Override
		public void init(Context context) {
			initInAnimation(context);
			initOutAnimation(context);
			initRestAnimation();

			this.image = new ImageView(context);

			// Uses the same image and the same timing arguments as IAS5, but sits further right at
			// scaled (35, 70) and drifts left instead of right.
			AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					ForecastUtils.toScaledUnit(35, context), ForecastUtils.toScaledUnit(70, context));
			this.image.setLayoutParams(layoutParams);
			File foglow = new File(CURRENT_SKIN, "foglow.png");
			if (foglow.exists() && foglow.canRead()) {
				this.image.setImageDrawable(ForecastUtils.toScaledBitmap(
						foglow.getAbsolutePath(), context));
			} else {
				this.image.setImageDrawable(ForecastUtils.toScaledBitmap(
						R.drawable.foglow, context));
			}
		}

		private void initInAnimation(Context context) {
			this.inAnimationSet = new AnimationSet(true);

			// The x offset goes from 50 down to 10, a leftward move of 40 units at a steady y
			// offset of 50, while the image grows to just over 1.25 and fades in.
			TranslateAnimation trans = new TranslateAnimation(
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(10, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50, context));
			trans.setInterpolator(new LinearInterpolator());
			this.inAnimationSet.addAnimation(trans);

			ScaleAnimation scale = new ScaleAnimation(1.0F, 1.2500001F, 1.0F, 1.2500001F,
					Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
					0.5F);
			this.inAnimationSet.addAnimation(scale);

			AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
			alpha.setInterpolator(new DecelerateInterpolator());

			this.inAnimationSet.addAnimation(alpha);

			this.inAnimationSet.setDuration(frameToDuration(30));
		}

		private void initOutAnimation(Context context) {
			this.outAnimationSet = new AnimationSet(true);

			// Carries on leftward from x offset 10 to the laid-out x (offset 0) and dips from y 50
			// to 55. The 0F is passed as is rather than through toScaledUnit.
			TranslateAnimation trans = new TranslateAnimation(
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(10, context),
					Animation.ABSOLUTE, 0F,
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(50,
					context),
					Animation.ABSOLUTE, ForecastUtils.toScaledUnit(55, context));
			trans.setInterpolator(new LinearInterpolator());
			this.outAnimationSet.addAnimation(trans);

			// Starts at the factor the in set ended on and shrinks to 0.9 around its centre, so
			// the size hand-off between phases is seamless.
			ScaleAnimation scale = new ScaleAnimation(1.2500001F, 0.9F, 1.2500001F, 0.9F,
					Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
					0.5F);
			this.outAnimationSet.addAnimation(scale);

			AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
			alpha.setInterpolator(new AccelerateInterpolator());

			this.outAnimationSet.addAnimation(alpha);

			this.outAnimationSet.setDuration(frameToDuration(20));
		}

		/**
		 * Left empty like the other layers' rest builders, so no rest animation set is assigned
		 * here.
		 */
		private void initRestAnimation() {
		}
	}
}
