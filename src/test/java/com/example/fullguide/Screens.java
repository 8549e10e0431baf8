package com.example.fullguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

/** What the tests do on a screen as a user would. */
final class Screens {

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps the view that shows this word. */
    static void click(Activity screen, String word) {
        ArrayList<View> views = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /** Lets the loading dialog's time pass. */
    static void waitLoading(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(screen.getResources().getInteger(R.integer.time_loading)));
    }

    /** The class of the activity that this screen started last, or null. */
    static String started(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
