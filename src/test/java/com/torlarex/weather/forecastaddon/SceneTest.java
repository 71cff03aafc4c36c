package com.torlarex.weather.forecastaddon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsoluteLayout;

import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmap;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {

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
        ConfigurationManagerTest.removeAll(ConfigurationManagerTest.DATA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String condition : CONDITIONS) {
            for (boolean daytime : new boolean[]{true, false}) {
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
                    assertEquals(what, "drawable", activity.getResources().getResourceTypeName(bundledResource(layer)));
                }
                assertEquals(scene.length, layout.getChildCount());
            }
        }
    }
}
