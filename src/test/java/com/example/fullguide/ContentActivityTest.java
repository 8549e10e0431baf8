/*
 * Checks how ContentActivity turns the tip index in its intent extra into a picture, title and
 * body, and how Next and Back step through the four tips. open builds the screen with that extra
 * set. assertTip compares the image's source resource and both texts against PICTURES and the
 * Utils arrays at one index. Home's four Step buttons are checked to pass the matching index, and
 * both ends of the range are tested. Ads are off before each test, so no ad view or interstitial
 * takes part.
 */
package com.example.fullguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /**
     * Index i here pairs with Utils.titles[i] and Utils.bodies[i].
     */
    private static final int[] PICTURES = {R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4};

    @Before
    public void setUp() {
        Utils.ACTIVE = false;
    }

    private ContentActivity open(int tip) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
        // setup() takes the activity through create, start and resume, so its views are filled
        // before the asserts.
        return Robolectric.buildActivity(ContentActivity.class, intent.putExtra(ContentActivity.KEY_EXTRA, tip)).setup().get();
    }

    private void assertTip(ContentActivity content, int tip) {
        ImageView image = content.findViewById(R.id.image_view_content);
        // getCreatedFromResId gives the resource the shown drawable was made from, which is how
        // the picture is compared.
        assertEquals(PICTURES[tip], shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(Utils.titles[tip], ((TextView) content.findViewById(R.id.text_view_title)).getText().toString());
        assertEquals(Utils.bodies[tip], ((TextView) content.findViewById(R.id.text_view_content)).getText().toString());
    }

    @Test
    public void homeStepsOpenTheirTips() {
        HomeActivity home = Screens.open(HomeActivity.class);
        for (int step = 0; step < 4; step++) {
            // The button labelled Step n should start the tip at index n - 1, for example Step 1
            // gives 0.
            Screens.click(home, "Step " + (step + 1));
            // The start happens only after the loading time, so it is read after the wait.
            Screens.waitLoading(home);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
            // The -1 default makes a missing extra fail instead of passing as tip 0.
            assertEquals(step, next.getIntExtra(ContentActivity.KEY_EXTRA, -1));
        }
    }

    @Test
    public void nextAndBackMoveThroughTheTips() {
        ContentActivity content = open(1);
        assertTip(content, 1);
        assertEquals("Next", ((Button) content.findViewById(R.id.button_next)).getText().toString());

        content.findViewById(R.id.button_next).performClick();
        // Next changes the tip only after the loading wait, while Back below changes it at once.
        Screens.waitLoading(content);
        assertTip(content, 2);

        content.findViewById(R.id.button_back).performClick();
        assertTip(content, 1);
    }

    @Test
    public void firstAndLastTipsAreTheEnds() {
        ContentActivity first = open(0);
        first.findViewById(R.id.button_back).performClick();
        assertTip(first, 0);
        // Back on the first tip keeps tip 0 and doesn't close the screen.
        assertFalse(first.isFinishing());

        // An index past the end, such as 9, shows the last tip, 3. There Next reads Home and
        // closes the screen after the wait.
        ContentActivity last = open(9);
        assertTip(last, 3);
        assertEquals("Home", ((Button) last.findViewById(R.id.button_next)).getText().toString());
        last.findViewById(R.id.button_next).performClick();
        Screens.waitLoading(last);
        assertTrue(last.isFinishing());
    }
}
