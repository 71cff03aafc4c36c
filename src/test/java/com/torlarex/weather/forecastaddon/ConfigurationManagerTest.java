/*
 * Tests ConfigurationManager's download-and-install flow and its skin checks under Robolectric,
 * using a real /sdcard folder on this machine. The add-on's data folder is removed before and
 * after each test. Zips are built from the entries of the skin in the served folder, changed per
 * test, and written out with writeZip. launch serves a folder over local HTTP, proxies the JVM to
 * it, and runs the activity until it finishes or shows a toast. installSkin is also called
 * directly, with a null context and buffer, to set up an already-installed state.
 */
package com.torlarex.weather.forecastaddon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import stubs.FileServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationManagerTest {

    /**
     * This is the add-on's folder on the card, where the activity keeps the downloaded
     * H7Caddon.zip.
     */
    static final File DATA = new File("/sdcard/prettyweather-googlecode-com");
    /**
     * The path is relative to the working directory, so the tests must run from the project root.
     */
    static final File SKIN = new File(FileServer.WWW, "files/H7C.zip");

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void makeCard() throws IOException {
        new File("/sdcard").mkdirs();
        // Clearing the folder stops a download or skin left by an earlier test or run from
        // carrying over.
        removeAll(DATA);
    }

    @After
    public void clearCard() throws IOException {
        removeAll(DATA);
    }

    static void removeAll(File file) throws IOException {
        // Works depth first: children are deleted before their folder, since only an empty folder
        // can be deleted. listFiles gives null for a plain file or a missing path, which ends the
        // recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                removeAll(child);
            }
        }
        // deleteIfExists turns a missing path into a no-op rather than an error.
        Files.deleteIfExists(file.toPath());
    }

    /** The stub skin's entries, by their names in the zip. */
    static Map<String, byte[]> skinEntries() throws IOException {
        // LinkedHashMap keeps the zip's entry order, so rewritten zips list their entries the same
        // way. Each call builds a new map, so callers may change it freely.
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipFile zip = new ZipFile(SKIN)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                entries.put(entry.getName(), zip.getInputStream(entry).readAllBytes());
            }
        }
        return entries;
    }

    static File writeZip(File file, Map<String, byte[]> entries) throws IOException {
        // Parent folders are created so that a path like files/H7C.zip can be written inside a new
        // temp folder.
        file.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                // Entries keep their full names, folder included; for example, H7C/sun.png stays
                // under H7C/.
                out.putNextEntry(new ZipEntry(entry.getKey()));
                out.write(entry.getValue());
            }
        }
        return file;
    }

    /** The 51 image names of the skin. */
    static TreeSet<String> imageNames() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        for (String entry : skinEntries().keySet()) {
            // Keeps the part after the last slash, so H7C/sun.png gives sun.png. A name with no
            // slash stays whole, because lastIndexOf gives -1 and substring(0) returns the whole
            // string.
            names.add(entry.substring(entry.lastIndexOf('/') + 1));
        }
        return names;
    }

    static TreeSet<String> list(File folder) {
        String[] names = folder.list();
        // A missing folder gives an empty set rather than null, so a comparison with the expected
        // names fails with a plain mismatch.
        return names == null ? new TreeSet<>() : new TreeSet<>(Arrays.asList(names));
    }

    /** Starts the activity as Android does against a server of www, and waits until it is done. */
    static Activity launch(File www) throws Exception {
        // The server is stopped only after waitUntilDone returns, so the download has had its
        // chance. The proxy properties stay set for later tests.
        HttpServer server = FileServer.start(www);
        FileServer.proxyTo(server);
        try {
            Activity activity = Robolectric.buildActivity(ConfigurationManager.class).setup().get();
            AddonStart.waitUntilDone(activity);
            return activity;
        } finally {
            server.stop(0);
        }
    }

    static ViewGroup content(Activity activity) {
        // findViewById's generic return type lets the content frame come back as a ViewGroup
        // without a cast.
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void downloadInstallsTheSkinImagesOnly() throws Exception {
        Map<String, byte[]> entries = skinEntries();
        // An extra image outside the skin's 51 checks that only the expected images are installed:
        // preview.png must not appear in LOC.
        entries.put("H7C/preview.png", entries.get("H7C/sun.png"));
        File www = temp.newFolder("www");
        writeZip(new File(www, "files/H7C.zip"), entries);

        Activity activity = launch(www);

        // The progress text shown while downloading is still the content after the activity
        // finishes.
        assertEquals("Downloading the weather skin…", ((TextView) content(activity).getChildAt(0)).getText().toString());
        assertTrue(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(51, imageNames().size());
        assertEquals(imageNames(), list(ConfigurationManager.LOC));
        // The byte comparison proves sun.png was copied from the served zip.
        assertTrue(Arrays.equals(entries.get("H7C/sun.png"), Files.readAllBytes(new File(ConfigurationManager.LOC, "sun.png").toPath())));
        // The downloaded zip stays on the card after installing; it is the file WeatherHostExample
        // reads.
        assertTrue(new File(DATA, "H7Caddon.zip").isFile());
    }

    @Test
    public void installedSkinFinishesAtOnce() throws Exception {
        // Installing the served skin into LOC first means every image is present, with a null
        // context and buffer accepted.
        ConfigurationManager.installSkin(null, ConfigurationManager.LOC, null, SKIN.getPath());

        Activity activity = Robolectric.buildActivity(ConfigurationManager.class).setup().get();

        assertTrue(activity.isFinishing());
        // With everything in place, the activity finishes during setup without showing a view or
        // downloading.
        assertEquals(0, content(activity).getChildCount());
        assertFalse(new File(DATA, "H7Caddon.zip").exists());
    }

    @Test
    public void failedDownloadShowsTheToastAndStaysOpen() throws Exception {
        ConfigurationManager.installSkin(null, ConfigurationManager.LOC, null, SKIN.getPath());
        // Removing one image makes the installed skin incomplete, so the activity downloads again,
        // and the empty served folder answers 404.
        new File(ConfigurationManager.LOC, "moon.png").delete();

        Activity activity = launch(temp.newFolder("empty"));

        // The toast text is passed as the assert message so that a failure shows it. Only the
        // ending is compared.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(
                " Downloading failed, restart app to retry. Make sure you have unplugged your usb connection."));
        assertFalse(activity.isFinishing());
        // The removed image is still missing after the failed download.
        assertFalse(ConfigurationManager.allFilesExist(ConfigurationManager.LOC));
    }

    @Test
    public void validateSkinWantsAZipOfEveryImage() throws Exception {
        assertTrue(ConfigurationManager.validateSkin(SKIN.getPath()));

        Map<String, byte[]> elsewhere = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> entry : skinEntries().entrySet()) {
            elsewhere.put(entry.getKey().replace("H7C/", "skins/other/"), entry.getValue());
        }
        // Images under another folder, and a name ending in upper-case .ZIP, still pass the check.
        assertTrue(ConfigurationManager.validateSkin(writeZip(temp.newFile("other.ZIP"), elsewhere).getPath()));

        Map<String, byte[]> lacking = skinEntries();
        lacking.remove("H7C/weather_dunno.png");
        // Missing even one image, weather_dunno.png here, makes the skin invalid.
        assertFalse(ConfigurationManager.validateSkin(writeZip(temp.newFile("lacking.zip"), lacking).getPath()));

        // The same entries in a file named .jar fail, so the file name matters as well as the
        // contents.
        assertFalse(ConfigurationManager.validateSkin(writeZip(temp.newFile("skin.jar"), skinEntries()).getPath()));
    }

    @Test
    public void installSkinWritesTheImagesIntoAnotherFolder() throws Exception {
        File other = new File(temp.getRoot(), "skins/current");

        ConfigurationManager.installSkin(null, other, new byte[16 * 1024], SKIN.getPath());

        assertEquals(imageNames(), list(other));
        assertTrue(ConfigurationManager.allFilesExist(other));
    }
}
