/*
 * Tests the restaurant list and details screens against the data file: every row's name, then the
 * details opened from the last row. It also checks that destroying the list screen before its
 * reply arrives does not throw.
 */
package com.selvozo.selvozo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestaurantTest {

    @Before
    public void setUp() throws Exception {
        Harness.startBackend();
    }

    @Test
    public void listShowsRestaurantsAndTappedRowOpensItsDetails() throws Exception {
        JSONArray expected = Harness.data().getJSONArray("restaurants");
        // The last row is the one tapped, so it must also have been laid out.
        int last = expected.length() - 1;
        Activity list = Harness.open(R.id.btn_restaurants);
        RecyclerView rows = list.findViewById(R.id.recyclerViewres);
        Harness.waitForRows(rows, expected.length());
        for (int i = 0; i <= last; i++) {
            TextView name = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtName);
            assertEquals(expected.getJSONObject(i).getString("name_of_restaurants"), name.getText().toString());
        }

        rows.findViewHolderForAdapterPosition(last).itemView.performClick();
        // Peeks first so that Harness.next can consume the intent afterwards.
        Harness.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Activity details = Harness.next(list);
        View screen = details.getWindow().getDecorView();
        JSONObject r = expected.getJSONObject(last);
        assertEquals(RestaurantDetails.class, details.getClass());
        assertEquals(r.getString("name_of_restaurants"), Harness.text(screen, R.id.txtName));
        assertEquals(r.getString("address"), Harness.text(screen, R.id.txtDescriptionAddress));
        assertEquals(r.getString("contact"), Harness.text(screen, R.id.txtDescriptionContact));
        assertEquals(r.getString("date"), Harness.text(screen, R.id.txtDescriptionDate));
        assertEquals(r.getString("review"), Harness.text(screen, R.id.txtDescriptionReview));
    }

    @Test
    public void leavingWhileTheListLoadsDoesNotCrash() throws Exception {
        Activity main = Harness.launch();
        main.findViewById(R.id.btn_restaurants).performClick();
        AtomicBoolean finished = new AtomicBoolean();
        // Registered on the shared queue before the screen is built, so it sees the screen's
        // request finish, whether that request succeeds or fails.
        NetworkServices.getInstance().getRequestQueue().addRequestFinishedListener(
                (RequestQueue.RequestFinishedListener<Object>) request -> finished.set(true));
        // No looper idles between the request going out and the screen's end, so the reply comes late.
        Robolectric.buildActivity(Restaurantactivity.class, shadowOf(main).getNextStartedActivity())
                .create().start().resume().pause().stop().destroy();
        // Returning here means the reply was delivered after destroy without an exception on the
        // looper.
        Harness.waitFor(finished::get);
    }
}
