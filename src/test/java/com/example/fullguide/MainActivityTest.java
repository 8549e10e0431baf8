/*
 * Drives the main screen's rate dialog, its Enter button with the loading dialog, and the
 * onboarding screens from language to home. Both Utils flags are reset before each test. Tests
 * that need the rate dialog turn RATE on before opening the screen, because the dialog shows at
 * open. Dialogs are fetched with ShadowDialog.getLatestDialog, so the order in which they open
 * decides which one a test gets.
 */
package com.example.fullguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Utils.ACTIVE = false;
        Utils.RATE = false;
    }

    @Test
    public void rateYesOpensTheStorePage() {
        Utils.RATE = true;
        MainActivity main = Screens.open(MainActivity.class);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        rate.findViewById(R.id.text_view_rate_yes).performClick();

        assertFalse(rate.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link carries the package name as its id query, as in
        // ...?id=com.example.fullguide.
        assertEquals("com.example.fullguide", store.getData().getQueryParameter("id"));
    }

    @Test
    public void rateNoAndBackCloseItWithoutTheStore() {
        Utils.RATE = true;
        MainActivity main = Screens.open(MainActivity.class);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.text_view_rate_no).performClick();
        assertFalse(rate.isShowing());
        // Screens.started gives null when the screen started no activity, so No leads nowhere.
        assertNull(Screens.started(main));

        // A second main screen shows a fresh rate dialog on which Back is tried.
        Screens.open(MainActivity.class);
        rate = ShadowDialog.getLatestDialog();
        rate.onBackPressed();
        assertFalse(rate.isShowing());
    }

    @Test
    public void enterShowsLoadingForItsTimeThenLanguage() {
        MainActivity main = Screens.open(MainActivity.class);
        Screens.click(main, "Enter");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The loading dialog can't be cancelled, so the user can't skip the wait.
        assertFalse(shadowOf(loading).isCancelable());

        int seconds = main.getResources().getInteger(R.integer.time_loading);
        // Idles to one millisecond short of time_loading seconds; if it were 3, that is 2.999 s
        // with nothing started yet. The next millisecond reaches the full time, closes the dialog
        // and starts LanguageActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds).minusMillis(1));
        assertNull(Screens.started(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(loading.isShowing());
        assertEquals(LanguageActivity.class.getName(), Screens.started(main));
    }

    @Test
    public void onboardingWalksFromLanguageToHome() {
        Activity screen = Screens.open(LanguageActivity.class);
        // The two arrays pair by index: tapping English on the language screen leads to
        // AgeActivity, Select age leads to GenderActivity, and Select gender leads to
        // HomeActivity.
        String[] words = {"English", "Select age", "Select gender"};
        Class<?>[] next = {AgeActivity.class, GenderActivity.class, HomeActivity.class};
        for (int i = 0; i < words.length; i++) {
            Screens.click(screen, words[i]);
            Screens.waitLoading(screen);
            assertEquals(next[i].getName(), Screens.started(screen));
            // The next screen is opened fresh from its class, not from the started intent, so the
            // loop taps on a new activity each time.
            screen = Screens.open(next[i].asSubclass(Activity.class));
        }
    }
}
