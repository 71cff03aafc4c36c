/*
 * Plays the weather app's side against what the add-on left on the card. When the downloaded zip
 * exists and passes validateSkin, its images are installed into CURRENT_SKIN, the folder the
 * layers look in first; otherwise the bundled drawables stay in use. It then asks ForecastUtils
 * for the scene of the condition in the example.icon property, by day unless example.time is
 * night. Each layer is initialised into a fresh AbsoluteLayout, its in-animation is started, and
 * its position, size and image source are printed. Last come the scaled forecast icon and the
 * rain, snow and cloud classification of the icon.
 */
package com.torlarex.weather.forecastaddon;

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

import java.io.File;

/**
 * The weather app's part, and no more (mvn test-compile exec:exec@example -Dicon=... -Dtime=day|night):
 * installs the skin that ConfigurationManager downloaded, builds the scene for the icon and prints
 * its layers, then the forecast icon and the icon's classification.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherHostExample {

    /**
     * This is the same file the configuration activity downloads to, so running AddonStart first
     * makes a skin available here.
     */
    static final File DOWNLOADED = new File("/sdcard/prettyweather-googlecode-com/H7Caddon.zip");

    public static void main(String[] args) {
        AddonStart.run(WeatherHostExample.class);
    }

    /** Where an image, scaled or not, came from: a skin file, or a bundled drawable. */
    static String source(Activity activity, Bitmap image) {
        // Scaling makes a new bitmap whose shadow records the bitmap it was created from. Stepping
        // back once reaches the decoded image, which holds the file path or the resource id.
        ShadowBitmap original = shadowOf(image);
        if (original.getCreatedFromBitmap() != null) {
            original = shadowOf(original.getCreatedFromBitmap());
        }
        // A path wins. Otherwise the recorded resource id is turned back into its entry name,
        // which assumes the image was decoded from a resource.
        return original.getCreatedFromPath() != null ? original.getCreatedFromPath()
                : "drawable/" + activity.getResources().getResourceEntryName(original.getCreatedFromResId());
    }

    @Test
    public void example() throws Exception {
        String icon = System.getProperty("example.icon");
        // Anything but exactly "night", including an unset property, means daytime.
        boolean daytime = !"night".equals(System.getProperty("example.time"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        if (DOWNLOADED.isFile() && ConfigurationManager.validateSkin(DOWNLOADED.getPath())) {
            // The skin goes into CURRENT_SKIN rather than ConfigurationManager.LOC, because that
            // is where the scene layers and the forecast icon look for skin files.
            ConfigurationManager.installSkin(activity, ImageViewAndAnimationSets.CURRENT_SKIN, new byte[16 * 1024], DOWNLOADED.getPath());
            System.out.println("Skin " + DOWNLOADED + " is valid, installed into " + ImageViewAndAnimationSets.CURRENT_SKIN);
        } else {
            System.out.println("No valid skin at " + DOWNLOADED + ": the bundled images are used");
        }

        AbsoluteLayout layout = new AbsoluteLayout(activity);
        activity.setContentView(layout);
        // A null icon, as when -Dicon is not given, yields the NA scene in the tests, so the
        // program still prints a scene.
        ImageViewAndAnimationSets[] scene = ForecastUtils.getAnimation(icon, daytime);
        System.out.println("Scene for " + icon + (daytime ? " by day" : " by night") + ": " + scene.length + " layers");
        for (ImageViewAndAnimationSets layer : scene) {
            // init gives the image its bitmap and its absolute position, both read below; postInit
            // follows, as in the scene tests, before the in-animation is taken.
            layer.init(activity);
            layer.postInit();
            layout.addView(layer.getImage());
            layer.getImage().startAnimation(layer.getInAnimationSet());
            // The cast relies on init giving the image AbsoluteLayout parameters, as
            // ForecastUtilsTest asserts.
            AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) layer.getImage().getLayoutParams();
            Bitmap image = ((BitmapDrawable) layer.getImage().getDrawable()).getBitmap();
            // The class name is cut to what follows the anim package; for example, a fog layer
            // prints as group.Fog$IAS3.
            System.out.println("  " + layer.getClass().getName().replaceFirst(".*\\.anim\\.", "")
                    + " at " + at.x + "," + at.y + ", " + image.getWidth() + "x" + image.getHeight()
                    + " from " + source(activity, image)
                    + ", in-animation " + layer.getInAnimationSet().getDuration() + " ms");
        }

        // 64 is the square side the icon is scaled to; the tests show the result has exactly the
        // requested width and height.
        Bitmap forecast = ForecastUtils.getIconForForecast(activity, icon, daytime, 64);
        System.out.println("Forecast icon: " + forecast.getWidth() + "x" + forecast.getHeight() + " from "
                + source(activity, forecast));
        System.out.println("isRain: " + ForecastUtils.isRain(icon) + ", isSnow: " + ForecastUtils.isSnow(icon)
                + ", getNumClouds: " + ForecastUtils.getNumClouds(icon));
    }
}
