/*
 * Tests ForecastUtils against the bundled drawables and an installed skin. It covers how a
 * condition string maps to rain, snow, a cloud count and day and night scenes; which icon
 * getIconForForecast scales; how a layer positions and sizes its image; and the values of the
 * three interpolators. Each test starts with the add-on's card folder removed, so layers and icons
 * use bundled images until a test installs the served skin into CURRENT_SKIN. Scenes are compared
 * by the classes of their layers, and icons by the bitmap their scaled copy was made from.
 */
package com.torlarex.weather.forecastaddon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsoluteLayout;

import com.torlarex.weather.forecastaddon.anim.AnticipateInterpolator;
import com.torlarex.weather.forecastaddon.anim.AnticipateOvershootInterpolator;
import com.torlarex.weather.forecastaddon.anim.ImageViewAndAnimationSets;
import com.torlarex.weather.forecastaddon.anim.OvershootInterpolator;
import com.torlarex.weather.forecastaddon.anim.Sun11;
import com.torlarex.weather.forecastaddon.anim.group.BigClouds;
import com.torlarex.weather.forecastaddon.anim.group.BigCloudsNight;
import com.torlarex.weather.forecastaddon.anim.group.Clear;
import com.torlarex.weather.forecastaddon.anim.group.ClearNight;
import com.torlarex.weather.forecastaddon.anim.group.FewClouds;
import com.torlarex.weather.forecastaddon.anim.group.FewCloudsNight;
import com.torlarex.weather.forecastaddon.anim.group.Fog;
import com.torlarex.weather.forecastaddon.anim.group.Icy;
import com.torlarex.weather.forecastaddon.anim.group.IcyNight;
import com.torlarex.weather.forecastaddon.anim.group.NA;
import com.torlarex.weather.forecastaddon.anim.group.Showers;
import com.torlarex.weather.forecastaddon.anim.group.ShowersNight;
import com.torlarex.weather.forecastaddon.anim.group.ShowersScattered;
import com.torlarex.weather.forecastaddon.anim.group.ShowersScatteredNight;
import com.torlarex.weather.forecastaddon.anim.group.Snow;
import com.torlarex.weather.forecastaddon.anim.group.SnowNight;
import com.torlarex.weather.forecastaddon.anim.group.Storm;
import com.torlarex.weather.forecastaddon.anim.group.StormNight;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForecastUtilsTest {

    /**
     * A fresh activity for each test, used to resolve resources and decode images.
     */
    Activity activity;

    @Before
    public void setUp() throws IOException {
        new File("/sdcard").mkdirs();
        ConfigurationManagerTest.removeAll(ConfigurationManagerTest.DATA);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void clearCard() throws IOException {
        ConfigurationManagerTest.removeAll(ConfigurationManagerTest.DATA);
    }

    /**
     * Comparing classes rather than layer objects keeps the check independent of whether a scene
     * returns the same layer instances.
     */
    static List<Class<?>> classes(ImageViewAndAnimationSets[] scene) {
        List<Class<?>> classes = new ArrayList<>();
        for (ImageViewAndAnimationSets layer : scene) {
            classes.add(layer.getClass());
        }
        return classes;
    }

    static void assertClassified(String icon, boolean rain, boolean snow, int clouds,
            ImageViewAndAnimationSets[] day, ImageViewAndAnimationSets[] night) {
        assertEquals(icon, rain, ForecastUtils.isRain(icon));
        assertEquals(icon, snow, ForecastUtils.isSnow(icon));
        assertEquals(icon, clouds, ForecastUtils.getNumClouds(icon));
        // getAnimation with true gives the day scene and with false the night one; both are
        // checked for every icon.
        assertEquals(icon, classes(day), classes(ForecastUtils.getAnimation(icon, true)));
        assertEquals(icon, classes(night), classes(ForecastUtils.getAnimation(icon, false)));
    }

    @Test
    public void conditionsAreClassifiedByTheFirstMatch() {
        // Each row gives the expected rain flag, snow flag, cloud count and scenes. partly_cloudy
        // contains cloudy yet gives 3 clouds and FewClouds, not the 4 clouds and BigClouds that
        // cloudy gives. Likewise, chance_of_rain gets ShowersScattered although it contains rain.
        // dust gets 4 clouds with the NA scene.
        assertClassified("dust", false, false, 4, NA.getAnimSet(), NA.getAnimSet());
        assertClassified("fog", false, false, 2, Fog.getAnimSet(), Fog.getAnimSet());
        assertClassified("partly_cloudy", false, false, 3, FewClouds.getAnimSet(), FewCloudsNight.getAnimSet());
        assertClassified("cloudy", false, false, 4, BigClouds.getAnimSet(), BigCloudsNight.getAnimSet());
        // A name containing both rain and snow counts as both and gets the icy scenes.
        assertClassified("rainsnow", true, true, 2, Icy.getAnimSet(), IcyNight.getAnimSet());
        // A path or a URL is classified by the words inside it, like a bare name.
        assertClassified("/ig/images/weather/thunderstorm.png", true, false, 4, Storm.getAnimSet(), StormNight.getAnimSet());
        assertClassified("http://weather.example/ig/chance_of_snow.png", false, true, 0, Snow.getAnimSet(), SnowNight.getAnimSet());
        assertClassified("chance_of_rain", true, false, 0, ShowersScattered.getAnimSet(), ShowersScatteredNight.getAnimSet());
        assertClassified("rain", true, false, 0, Showers.getAnimSet(), ShowersNight.getAnimSet());
        assertClassified("mostly_sunny", false, false, 0, Clear.getAnimSet(), ClearNight.getAnimSet());
        // Empty and null both give no rain, no snow, 0 clouds and the NA scene, rather than
        // throwing.
        assertClassified("", false, false, 0, NA.getAnimSet(), NA.getAnimSet());
        assertClassified(null, false, false, 0, NA.getAnimSet(), NA.getAnimSet());
        assertClassified("tornado", false, false, 0, NA.getAnimSet(), NA.getAnimSet());
    }

    int iconResource(String icon, boolean daytime) {
        // Also checks that the icon is scaled to exactly the requested square side, 32 here.
        Bitmap scaled = ForecastUtils.getIconForForecast(activity, icon, daytime, 32);
        assertEquals(32, scaled.getWidth());
        assertEquals(32, scaled.getHeight());
        // Reads the resource id from the bitmap that the scaled one was created from.
        return SceneTest.original(scaled).getCreatedFromResId();
    }

    void assertIcon(String icon, int day, int night) {
        // Entry names are compared rather than ids, so a failure names both drawables.
        assertEquals(icon, activity.getResources().getResourceEntryName(day),
                activity.getResources().getResourceEntryName(iconResource(icon, true)));
        assertEquals(icon, activity.getResources().getResourceEntryName(night),
                activity.getResources().getResourceEntryName(iconResource(icon, false)));
    }

    @Test
    public void forecastIconFollowsTheCondition() {
        assertIcon("dust", R.drawable.weather_dunno, R.drawable.weather_dunno);
        assertIcon("fog", R.drawable.weather_fog, R.drawable.weather_fog_night);
        assertIcon("partly_cloudy", R.drawable.weather_few_clouds, R.drawable.weather_few_clouds_night);
        assertIcon("cloudy", R.drawable.weather_big_clouds, R.drawable.weather_big_clouds_night);
        // icy uses one icon by day and by night, as the unknown condition does.
        assertIcon("icy", R.drawable.weather_snow_icy, R.drawable.weather_snow_icy);
        assertIcon("thunderstorm", R.drawable.weather_storm, R.drawable.weather_storm_night);
        assertIcon("snow", R.drawable.weather_snow, R.drawable.weather_snow_night);
        assertIcon("chance_of_rain", R.drawable.weather_showers_scattered, R.drawable.weather_showers_scattered_night);
        assertIcon("rain", R.drawable.weather_showers, R.drawable.weather_showers_night);
        assertIcon("sunny", R.drawable.weather_clear, R.drawable.weather_clear_night);
        // An unknown condition falls back to weather_dunno at any time of day.
        assertIcon("tornado", R.drawable.weather_dunno, R.drawable.weather_dunno);
    }

    @Test
    public void forecastIconPrefersTheSkinAndGivesTheUnknownImageForNoIcon() throws Exception {
        File skinIcon = new File(ImageViewAndAnimationSets.CURRENT_SKIN, "weather_showers_scattered_night.png");
        // Installs the served skin into CURRENT_SKIN, the folder whose files getIconForForecast
        // prefers.
        ConfigurationManager.installSkin(null, ImageViewAndAnimationSets.CURRENT_SKIN, null, ConfigurationManagerTest.SKIN.getPath());

        Bitmap scaled = ForecastUtils.getIconForForecast(activity, "chance_of_rain", false, 24);
        assertEquals(24, scaled.getWidth());
        // The original bitmap records the skin file's path, so the file took priority over the
        // bundled drawable of the same name.
        assertEquals(skinIcon.getAbsolutePath(), SceneTest.original(scaled).getCreatedFromPath());

        // Deleting single skin files sends only those names back to the drawables, while the other
        // skin files stay in place.
        skinIcon.delete();
        new File(ImageViewAndAnimationSets.CURRENT_SKIN, "weather_dunno.png").delete();
        assertEquals(R.drawable.weather_showers_scattered_night, iconResource("chance_of_rain", false));
        // For an empty icon, the resource id is read straight from the returned bitmap's shadow
        // rather than through original.
        assertEquals(R.drawable.weather_dunno, shadowOf(ForecastUtils.getIconForForecast(activity, "", true, 24)).getCreatedFromResId());
    }

    static void assertLayer(ImageViewAndAnimationSets layer, int x, int y, int width) {
        // init gives the image AbsoluteLayout parameters holding its top-left corner.
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) layer.getImage().getLayoutParams();
        assertEquals(x, params.x);
        assertEquals(y, params.y);
        assertEquals(width, ((BitmapDrawable) layer.getImage().getDrawable()).getBitmap().getWidth());
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-mdpi")
    public void sceneLayerTakesTheSkinImageAndScalesByTheShorterSide() throws Exception {
        // The screen is 800 by 480 dp at mdpi, and the asserted ratio is 1.5.
        assertEquals(1.5f, ForecastUtils.getDisplayRatio(activity), 0f);

        Sun11 flare = new Sun11();
        flare.init(activity);
        // With no skin installed, the flare comes from R.drawable.flare.
        assertEquals(R.drawable.flare, SceneTest.bundledResource(flare));
        // Without shifts, the flare sits at 112,22 and is 60 pixels wide at this ratio.
        assertLayer(flare, 112, 22, 60);

        // Installing the skin after the first init, then calling init again, shows that each init
        // picks its image afresh, now from flare.png.
        ConfigurationManager.installSkin(null, ImageViewAndAnimationSets.CURRENT_SKIN, null, ConfigurationManagerTest.SKIN.getPath());
        flare.setShiftX(10).setShiftY(-20);
        flare.init(activity);
        Bitmap scaled = ((BitmapDrawable) flare.getImage().getDrawable()).getBitmap();
        assertEquals(new File(ImageViewAndAnimationSets.CURRENT_SKIN, "flare.png").getAbsolutePath(),
                SceneTest.original(scaled).getCreatedFromPath());
        // The skin image scales to the same width of 60. x moves from 112 to 127, which is 15, the
        // shift of 10 times the ratio of 1.5.
        assertLayer(flare, 127, -7, 60);
    }

    @Test
    public void interpolatorsPassTheirBoundsBetweenZeroAndOne() {
        AnticipateInterpolator anticipate = new AnticipateInterpolator();
        // Anticipate starts at 0, dips to -0.125 halfway, and still ends at 1.
        assertEquals(0f, anticipate.getInterpolation(0f), 1e-6f);
        assertEquals(-0.125f, anticipate.getInterpolation(0.5f), 1e-6f);
        assertEquals(1f, anticipate.getInterpolation(1f), 1e-6f);

        OvershootInterpolator overshoot = new OvershootInterpolator();
        assertEquals(0f, overshoot.getInterpolation(0f), 1e-6f);
        // Overshoot passes 1, reaching 1.088 at 0.8, before settling at exactly 1.
        assertEquals(1.088f, overshoot.getInterpolation(0.8f), 1e-6f);
        assertEquals(1f, overshoot.getInterpolation(1f), 1e-6f);

        AnticipateOvershootInterpolator both = new AnticipateOvershootInterpolator();
        assertEquals(0f, both.getInterpolation(0f), 1e-6f);
        // The combined interpolator goes below 0 early, is exactly 0.5 halfway, goes above 1 late,
        // and still ends at 1.
        assertTrue(both.getInterpolation(0.25f) < 0f);
        assertEquals(0.5f, both.getInterpolation(0.5f), 1e-6f);
        assertTrue(both.getInterpolation(0.75f) > 1f);
        assertEquals(1f, both.getInterpolation(1f), 1e-6f);
    }
}
