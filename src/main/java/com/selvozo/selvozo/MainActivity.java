/*
 * Shows the start screen and wires its twelve section buttons to this activity. Each tap is mapped
 * from the button id to a screen class, and that screen is started on top of the start screen.
 */
package com.selvozo.selvozo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: one button per section, each starting that section's screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Holds the ids to wire; a button whose id is left out here never reaches onClick.
        int[] buttons = {R.id.btn_veg, R.id.btn_nonveg, R.id.btn_sweet, R.id.btn_pitha, R.id.btn_rice,
                R.id.btn_saga, R.id.btn_restaurants, R.id.btn_books, R.id.btn_videos, R.id.btn_submit,
                R.id.btn_about, R.id.btn_contact};
        for (int id : buttons) {
            // Every id must exist in activity_main, since findViewById returns null for an absent
            // id and the call on it would throw.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        // Only the ids registered in onCreate can arrive here; for example, a tap on btn_rice sets
        // screen to RiceActivity.class.
        switch (v.getId()) {
            case R.id.btn_veg:
                screen = VegActivity.class;
                break;
            case R.id.btn_nonveg:
                screen = NonVegActivity.class;
                break;
            case R.id.btn_sweet:
                screen = SweetActivity.class;
                break;
            case R.id.btn_pitha:
                screen = PithaActivity.class;
                break;
            case R.id.btn_rice:
                screen = RiceActivity.class;
                break;
            case R.id.btn_saga:
                screen = SagaActivity.class;
                break;
            case R.id.btn_restaurants:
                screen = Restaurantactivity.class;
                break;
            case R.id.btn_books:
                screen = BooksActivity.class;
                break;
            case R.id.btn_videos:
                screen = VideoListingActivity.class;
                break;
            case R.id.btn_submit:
                screen = SubmitRecipes.class;
                break;
            case R.id.btn_about:
                screen = AboutUs.class;
                break;
            // Every registered id except btn_contact is matched above, so the default branch is
            // reached only by btn_contact and opens ContactUs.
            default:
                screen = ContactUs.class;
                break;
        }
        // The start screen is not finished, so Back from the new screen returns to it.
        startActivity(new Intent(MainActivity.this, screen));
    }
}
