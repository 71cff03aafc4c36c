/*
 * Defines fourteen fixed raindrop sprites. Each appears at its own frame, slides down slightly and
 * fades a little. StaticRain places its image at raw pixel coordinates, without the toScaledUnit
 * scaling the other sprites use. It loads name plus .png from the skin folder when readable, else
 * the given drawable. The instances are static and listed in RRS, so every user shares the same
 * objects, and each init call replaces their image and animation.
 */
package com.torlarex.weather.forecastaddon.anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.torlarex.weather.forecastaddon.ForecastUtils;
import com.torlarex.weather.forecastaddon.R;

import java.io.File;

public class RainDrops {

    /**
     * Only the in-animation is built; the out and rest sets stay null, so postInit skips them.
     */
    private static class StaticRain extends ImageViewAndAnimationSets {
        /**
         * startFrame delays the drop's appearance. endFrame sets the slide length and, minus
         * startFrame, the fade length.
         */
        int x, y, startFrame, endFrame;
        int resId;
        String name;

        public StaticRain(int x, int y, int startFrame, int endFrame, int resId, String name) {
            this.x = x;
            this.y = y;
            this.startFrame = startFrame;
            this.endFrame = endFrame;
            this.resId = resId;
            this.name = name;
        }

        public void init(Context ctx) {

            initInAnimation();

            image = new ImageView(ctx);
            AbsoluteLayout.LayoutParams ll = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
            image.setLayoutParams(ll);

            // name carries no extension; .png is added here to find the skin override.
            File drop = new File(CURRENT_SKIN, name + ".png");
            if (drop.exists() && drop.canRead()) {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(drop.getAbsolutePath(), ctx));
            } else {
                image.setImageDrawable(ForecastUtils.toScaledBitmap(resId, ctx));
            }
        }

        private void initInAnimation() {
            inAnimationSet = new AnimationSet(true);
            // The horizontal offset stays at x pixels for the whole run. Vertically the drop moves
            // from one to 1.2 times its own height down, so it slides a fifth of its height.
            TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, x, Animation.ABSOLUTE, x, Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 1.2f);
            ta.setStartOffset(frameToDuration(startFrame));
            // For RR1 the slide starts after 242 ms and lasts 60 frames, 1818 ms.
            ta.setDuration(frameToDuration(endFrame));
            // The drop stays transparent for the first startFrame frames. For RR1, that is 8
            // frames, or 242 ms. A child's last value holds after it ends, so this one steps from
            // 0 to 1 at startFrame.
            AlphaAnimation invisibleAA = new AlphaAnimation(0, 1);
            invisibleAA.setStartOffset(frameToDuration(startFrame));
            invisibleAA.setDuration(1);
            inAnimationSet.addAnimation(invisibleAA);
            // Fades from full to 79% opacity over endFrame minus startFrame frames. For RR1 that
            // is 52 frames, 1575 ms.
            AlphaAnimation visibleAA = new AlphaAnimation(1, 0.79f);
            visibleAA.setStartOffset(frameToDuration(startFrame));
            visibleAA.setDuration(frameToDuration(endFrame - startFrame));
            inAnimationSet.addAnimation(ta);
            inAnimationSet.addAnimation(visibleAA);
            inAnimationSet.addAnimation(invisibleAA);
        }
    }
    
    /**
     * The arguments are x, y, startFrame, endFrame, the bundled drawable and the skin file name.
     * The staggered startFrames make the drops appear one after another.
     */
    public static ImageViewAndAnimationSets RR1 = new StaticRain(207, 86, 8, 60, R.drawable.raindrop_01, "raindrop_01");
    public static ImageViewAndAnimationSets RR2 = new StaticRain(160, 277, 4, 60, R.drawable.raindrop_01, "raindrop_01");
    public static ImageViewAndAnimationSets RR3 = new StaticRain(145, 55, 2, 60, R.drawable.raindrop_02, "raindrop_02");
    public static ImageViewAndAnimationSets RR4 = new StaticRain(42, 84, 6, 60, R.drawable.raindrop_03, "raindrop_03");
    public static ImageViewAndAnimationSets RR5 = new StaticRain(37, 250, 14, 60, R.drawable.raindrop_05, "raindrop_05");
    public static ImageViewAndAnimationSets RR6 = new StaticRain(5, 20, 18, 60, R.drawable.raindrop_01, "raindrop_01");
    public static ImageViewAndAnimationSets RR7 = new StaticRain(97, 100, 20, 60, R.drawable.raindrop_02, "raindrop_02");
    public static ImageViewAndAnimationSets RR8 = new StaticRain(179, 50, 24, 60, R.drawable.raindrop_03, "raindrop_03");
    public static ImageViewAndAnimationSets RR9 = new StaticRain(112, 170, 24, 60, R.drawable.raindrop_05, "raindrop_05");
    public static ImageViewAndAnimationSets RR10 = new StaticRain(118, 44, 14, 60, R.drawable.raindrop_01, "raindrop_01");
    public static ImageViewAndAnimationSets RR11 = new StaticRain(71, 60, 18, 60, R.drawable.raindrop_02, "raindrop_02");
    public static ImageViewAndAnimationSets RR12 = new StaticRain(66, 200, 36, 60, R.drawable.raindrop_05, "raindrop_05");
    public static ImageViewAndAnimationSets RR13 = new StaticRain(12, 78, 38, 60, R.drawable.raindrop_02, "raindrop_02");
    public static ImageViewAndAnimationSets RR14 = new StaticRain(58, 139, 10, 60, R.drawable.raindrop_04, "raindrop_04");

    /**
     * This array must stay below RR1 to RR14, because static fields initialize in order; declared
     * earlier, it would hold nulls.
     */
    public static ImageViewAndAnimationSets[] RRS = new ImageViewAndAnimationSets[] { RR1, RR2, RR3, RR4, RR5, RR6, RR7,
            RR8, RR9, RR10, RR11, RR12, RR13, RR14 };

}
