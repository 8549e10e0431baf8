/*
 * Launches SplashScreen from the app's launcher intent against a JSON database file in a temporary
 * folder, then checks what it does with the data node. A node that maps copies banner,
 * interstitial, active and rate into the static Utils fields and opens MainActivity once. An
 * absent or ill-typed node keeps the splash up until a later write supplies one. A file that can't
 * be read shows an error toast. The file reaches the database through a system property read on
 * each getReference call.
 */
package com.example.fullguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the app from its launcher with this database file. */
    private SplashScreen launch(File database) {
        // The property must be set before the activity is built, because getReference reads it on
        // each call.
        System.setProperty("firebase.database.file", database.getPath());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    private SplashScreen launch(String json) throws Exception {
        File database = folder.newFile();
        // newFile gives a new empty file in the temporary folder, filled here with the JSON.
        Files.write(database.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return launch(database);
    }

    @Test
    public void copiesTheRemoteSettingsAndOpensMain() throws Exception {
        // Both flags start false, so the asserts below pass only if the node's values were copied.
        Utils.ACTIVE = Utils.RATE = false;
        SplashScreen splash = launch("{\"data\": {\"banner\": \"b1\", \"interstitial\": \"i1\", \"active\": true, \"rate\": true}}");

        assertEquals("b1", Utils.BANNER);
        assertEquals("i1", Utils.INTERSTITIAL);
        assertTrue(Utils.ACTIVE);
        assertTrue(Utils.RATE);
        assertEquals(MainActivity.class.getName(), Screens.started(splash));
        // The splash finishes after it starts MainActivity.
        assertTrue(splash.isFinishing());

        // A later change to the node doesn't open the main screen again.
        FirebaseDatabase.getInstance().getReference("data").setValue(Collections.singletonMap("active", false));
        // setValue rewrites the file and posts a report to each listener on data, and idle runs
        // those posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Screens.started(splash));
        // ACTIVE staying true shows the later node, with active false, isn't copied either.
        assertTrue(Utils.ACTIVE);
    }

    @Test
    public void staysUpWithoutDataThatMapsAndIgnoresBack() throws Exception {
        // The first file has no data node, so getValue gives null. The second holds a string under
        // active, which the test expects not to map.
        for (String json : new String[] {"{}", "{\"data\": {\"active\": \"yes\"}}"}) {
            SplashScreen splash = launch(json);
            // Back is ignored, since the screen is not finishing afterwards.
            splash.onBackPressed();

            assertNull(Screens.started(splash));
            assertFalse(splash.isFinishing());

            // The splash goes on once the node arrives.
            FirebaseDatabase.getInstance().getReference("data").setValue(Collections.singletonMap("rate", true));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(), Screens.started(splash));
        }
    }

    @Test
    public void failedReadShowsErrorAndStaysUp() {
        // The file is never created, so the read fails and the listener gets onCancelled instead
        // of a snapshot.
        SplashScreen splash = launch(new File(folder.getRoot(), "missing.json"));

        assertEquals("Error Connection!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(splash));
        assertFalse(splash.isFinishing());
    }
}
