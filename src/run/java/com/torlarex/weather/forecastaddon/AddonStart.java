/*
 * Runs ConfigurationManager as a program under Robolectric. main hands this class to JUnitCore,
 * whose one test starts a local file server, points the JVM's HTTP proxy at it, builds the
 * activity through its full lifecycle and prints the first view it showed. waitUntilDone then
 * drives the main looper until the download ends. Last, the test prints the title, the latest
 * toast, whether the activity is finishing, and the files found in ConfigurationManager.LOC. run
 * and waitUntilDone are also used by WeatherHostExample and the tests.
 */
package com.torlarex.weather.forecastaddon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import stubs.FileServer;

/**
 * The add-on's start (mvn test-compile exec:exec@start): launches ConfigurationManager under
 * Robolectric as Android launches it, with the stub download server behind the JVM's proxy
 * settings, and prints what the user saw and what it installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AddonStart {

    public static void main(String[] args) {
        run(AddonStart.class);
    }

    /** Runs a Robolectric class's one @Test as a program; Robolectric's main thread keeps the JVM up. */
    static void run(Class<?> program) {
        // Exits with status 1 at the first failure, after printing its trace, so at most one trace
        // appears. JUnitCore records an exception thrown by the test as a failure, so that also
        // ends here.
        for (Failure failure : JUnitCore.runClasses(program).getFailures()) {
            System.out.println(failure.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    /**
     * Runs the main looper, its clock keeping pace with this machine's, until the activity finishes
     * or shows a toast, for 30 seconds at most.
     */
    static void waitUntilDone(Activity activity) throws InterruptedException {
        long end = System.nanoTime() + 30_000_000_000L;
        // A toast counts as done too, because a failed download shows one and leaves the activity
        // open.
        while (!activity.isFinishing() && ShadowToast.getLatestToast() == null && System.nanoTime() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        // A final idle runs any tasks already due when the loop stops, whether it stopped on a
        // finish, a toast or the 30-second limit.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void start() throws Exception {
        HttpServer server = FileServer.start(FileServer.WWW);
        FileServer.proxyTo(server);
        // The activity writes under /sdcard, so that folder must exist on this machine before
        // setup.
        new File("/sdcard").mkdirs();
        try {
            Activity activity = Robolectric.buildActivity(ConfigurationManager.class).setup().get();
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // This is read right after setup, before the looper runs. When the skin is already
            // installed, the content frame has no child, getChildAt(0) gives null, and "nothing"
            // is printed.
            System.out.println("Shown: " + (content instanceof TextView ? ((TextView) content).getText() : "nothing"));
            waitUntilDone(activity);
            System.out.println("Title: " + activity.getTitle());
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("Finished: " + activity.isFinishing());
            // list() gives null when LOC doesn't exist, which prints as nothing. Sorting makes the
            // printed order repeatable.
            String[] installed = ConfigurationManager.LOC.list();
            if (installed != null) {
                Arrays.sort(installed);
            }
            System.out.println("Installed in " + ConfigurationManager.LOC + ": "
                    + (installed == null ? "nothing" : installed.length + " files " + Arrays.toString(installed)));
        } finally {
            // Stopping with no delay frees the port even when the activity throws.
            server.stop(0);
        }
    }
}
