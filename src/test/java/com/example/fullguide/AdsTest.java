/*
 * Checks that the Utils.ACTIVE flag decides whether six screens build ads. With it on, each
 * screen's banner layout gets an AdView as its first child. With it off, the layout stays empty
 * and no interstitial field is set. One test follows the interstitial from the main screen, which
 * shows it once loading ends, to the content screen, which loads it again on Next. The Utils flags
 * are static and outlive a test, so each test sets ACTIVE itself.
 */
package com.example.fullguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each screen is opened bare, with no intent extras.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(MainActivity.class,
            LanguageActivity.class, AgeActivity.class, GenderActivity.class, HomeActivity.class, ContentActivity.class);

    @Before
    public void setUp() {
        // With RATE false the main screen opens no rate dialog when it starts.
        Utils.RATE = false;
    }

    @Test
    public void activeAdsShowABannerOnEveryScreen() {
        Utils.ACTIVE = true;
        for (Class<? extends Activity> screen : SCREENS) {
            LinearLayout banner = Screens.open(screen).findViewById(R.id.banner_layout);
            // The message is the screen's simple name, so a failure names the screen that lacks
            // the AdView.
            assertTrue(screen.getSimpleName(), banner.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void interstitialShowsAfterLoadingAndContentLoadsItAgain() {
        Utils.ACTIVE = true;
        MainActivity main = Screens.open(MainActivity.class);
        Screens.click(main, "Enter");
        Screens.waitLoading(main);
        // show() clears the loaded flag, so false after Enter and the loading wait fits an ad that
        // was shown as loading ended.
        assertFalse(ReflectionHelpers.<InterstitialAd>getField(main, "mInterstitialAd").isLoaded());

        ContentActivity content = Screens.open(ContentActivity.class);
        content.findViewById(R.id.button_next).performClick();
        Screens.waitLoading(content);
        // A true flag means loadAd ran after any earlier show() on this ad.
        assertTrue(ReflectionHelpers.<InterstitialAd>getField(content, "mInterstitialAd").isLoaded());
    }

    @Test
    public void inactiveAdsMakeNoAd() {
        Utils.ACTIVE = false;
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Screens.open(screen);
            assertEquals(0, ((LinearLayout) activity.findViewById(R.id.banner_layout)).getChildCount());
            // getField reads the private field by name, so renaming it in an activity breaks this
            // only when the test runs.
            assertNull(ReflectionHelpers.getField(activity, "mInterstitialAd"));
        }
    }
}
