/*
 * Launches the start screen from the manifest and checks that its buttons, clicked in layout
 * order, start the twelve sections in the expected order.
 */
package com.selvozo.selvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void launcherOpensStartScreenWhoseButtonsStartEverySection() throws Exception {
        Activity main = Harness.launch();
        assertEquals(MainActivity.class, main.getClass());
        // A non-null action bar means the app theme supplies a window action bar.
        assertNotNull("the app theme's window action bar", ((AppCompatActivity) main).getSupportActionBar());

        // Takes the first Button's parent as the group, so every child of that group must be a
        // Button.
        ViewGroup buttons = (ViewGroup) Harness.find(main.findViewById(android.R.id.content), Button.class).getParent();
        List<String> started = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            assertTrue(((Button) button).getText().length() > 0);
            button.performClick();
            // Consuming each intent right after its click keeps one entry per button in click
            // order.
            started.add(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        List<String> expected = new ArrayList<>();
        for (Class<?> screen : Arrays.asList(VegActivity.class, NonVegActivity.class, SweetActivity.class,
                PithaActivity.class, RiceActivity.class, SagaActivity.class, Restaurantactivity.class,
                BooksActivity.class, VideoListingActivity.class, SubmitRecipes.class, AboutUs.class, ContactUs.class)) {
            expected.add(screen.getName());
        }
        // Comparing the whole ordered list checks both the button order in the layout and each
        // button's target.
        assertEquals(expected, started);
    }
}
