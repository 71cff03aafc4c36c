/*
 * Checks that every condition's day and night scenes can be built, laid out and animated from the
 * bundled drawables alone, then samples two layers' animations at set times. original and
 * bundledResource step from a scaled bitmap back to the one it was made from to learn its
 * resource. after starts an animation set at time 0 on a 40x40 view and reads its transformation
 * at a given millisecond, so alpha and scale can be compared with expected numbers.
 */
package com.torlarex.weather.forecastaddon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.AbsoluteLayout;

import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;
import com.torlarex.weather.forecastaddon.anim.RainDrops;
import com.torlarex.weather.forecastaddon.anim.group.Fog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmap;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {

    /**
     * One name for each scene family of the classification, icy included, each built by day and by
     * night.
     */
    static final String[] CONDITIONS = {"dust", "fog", "partly_cloudy", "cloudy", "icy", "thunderstorm", "snow",
            "chance_of_rain", "rain", "sunny"};

    /** The shadow of the bitmap that a scaled one was made from: it tells the resource or file. */
    static ShadowBitmap original(Bitmap scaled) {
        return shadowOf(shadowOf(scaled).getCreatedFromBitmap());
    }

    /** The resource that a layer's (scaled) image was decoded from, or 0 when it came from a file. */
    static int bundledResource(ImageViewAndAnimationSets layer) {
        return original(((BitmapDrawable) layer.getImage().getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void everySceneBuildsFromTheBundledImages() throws Exception {
        // Removing the card folder first makes every layer fall back to the drawables, whatever an
        // earlier test installed.
        ConfigurationManagerTest.removeAll(ConfigurationManagerTest.DATA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String condition : CONDITIONS) {
            for (boolean daytime : new boolean[]{true, false}) {
                // A fresh layout for each scene keeps the final child count to this scene's
                // layers.
                AbsoluteLayout layout = new AbsoluteLayout(activity);
                activity.setContentView(layout);
                ImageViewAndAnimationSets[] scene = ForecastUtils.getAnimation(condition, daytime);
                assertTrue(condition, scene.length > 0);
                for (ImageViewAndAnimationSets layer : scene) {
                    String what = condition + (daytime ? " by day: " : " by night: ") + layer.getClass().getName();
                    layer.init(activity);
                    layer.postInit();
                    layout.addView(layer.getImage());
                    assertNotNull(what, layer.getInAnimationSet());
                    layer.getImage().startAnimation(layer.getInAnimationSet());
                    // The recorded resource must be of type drawable; an image from a skin file
                    // records id 0 instead.
                    assertEquals(what, "drawable", activity.getResources().getResourceTypeName(bundledResource(layer)));
                }
                assertEquals(scene.length, layout.getChildCount());
            }
        }
    }

    /** What a set, started at 0 on a 40x40 image as the view starts it, gives after ms. */
    static Transformation after(AnimationSet set, long ms) {
        // initialize resolves sizes against the 40x40 view and 320x480 parent before any frame is
        // computed.
        set.initialize(40, 40, 320, 480);
        // A start time of 0 makes ms the time elapsed since the set began.
        set.setStartTime(0);
        Transformation transformation = new Transformation();
        set.getTransformation(ms, transformation);
        return transformation;
    }

    static float[] scale(Transformation transformation) {
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        // Only the x and y scale entries of the 3x3 matrix are kept; translation is ignored.
        return new float[]{values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]};
    }

    @Test
    public void rainDropStaysTransparentUntilItsStartFrameAndThenShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // RR1 is a shared static layer that appears in the night scene for chance_of_rain, so it
        // can be tested directly.
        assertTrue(Arrays.asList(ForecastUtils.getAnimation("chance_of_rain", false)).contains(RainDrops.RR1));
        RainDrops.RR1.init(activity);
        RainDrops.RR1.postInit();
        AnimationSet in = RainDrops.RR1.getInAnimationSet();

        // Alpha is 0 at 200 ms and full at 250 ms, so the drop appears between them; by 1818 ms it
        // has faded to 0.79.
        assertEquals(0f, after(in, 200).getAlpha(), 0f);
        assertEquals(1f, after(in, 250).getAlpha(), 0.01f);
        assertEquals(0.79f, after(in, 1818).getAlpha(), 0.001f);
    }

    @Test
    public void fogLayerShrinksBackEvenly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The third layer of the day fog scene, checked to be Fog.IAS3 before it is used.
        ImageViewAndAnimationSets layer = ForecastUtils.getAnimation("fog", true)[2];
        assertTrue(layer instanceof Fog.IAS3);
        layer.init(activity);
        layer.postInit();
        AnimationSet out = layer.getOutAnimationSet();

        // Scale starts at 1.25 on both axes and is 1 on both at the full duration, so x and y
        // shrink alike.
        assertArrayEquals(new float[]{1.25f, 1.25f}, scale(after(out, 0)), 1e-5f);
        assertArrayEquals(new float[]{1f, 1f}, scale(after(out, out.getDuration())), 1e-5f);
    }
}
