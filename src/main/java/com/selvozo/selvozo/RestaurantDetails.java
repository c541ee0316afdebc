/*
 * Shows one restaurant's details taken from Intent extras: the name, a photo loaded by Picasso,
 * and the address, date, contact and review. Each of those four values is set into its description
 * text view. The toolbar is installed as the action bar and shows the up arrow.
 */
package com.selvozo.selvozo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

public class RestaurantDetails extends AppCompatActivity {

    /**
     * The heading views such as txtAddress and txtReview are looked up but never filled here; only
     * txtName and the txtDescription views receive extra values.
     */
    TextView txtName,txtAddress,txtDescriptionAddress,txtContact,txtDescriptionContact,txtDate,txtDescriptionDate,txtReview,txtDescriptionReview;
    ImageView imgPhoto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Has to run before getSupportActionBar, which configures the toolbar installed here.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        txtName=(TextView) findViewById(R.id.txtName);
        txtAddress=(TextView)findViewById(R.id.txtAddress);
        txtDescriptionAddress=(TextView) findViewById(R.id.txtDescriptionAddress);
        txtContact=(TextView) findViewById(R.id.txtContact);
        txtDescriptionContact=(TextView) findViewById(R.id.txtDescriptionContact);
        txtDate=(TextView) findViewById(R.id.txtDate);
        txtDescriptionDate=(TextView) findViewById(R.id.txtDescriptionDate);
        txtReview=(TextView) findViewById(R.id.txtReview);
        txtDescriptionReview=(TextView) findViewById(R.id.txtDescriptionReview);
        imgPhoto=(ImageView) findViewById(R.id.imgPhoto);

        getIntent().getExtras().getString("resid");
        // The key must match the one Restaurantactivity puts: name_of_restaurants.
        txtName.setText(getIntent().getExtras().getString("name_of_restaurants"));
        // Loads the rimage extra into the photo view asynchronously.
        Picasso.with(RestaurantDetails.this).load(getIntent().getExtras().getString("rimage")).into(imgPhoto);
        txtDescriptionAddress.setText(getIntent().getExtras().getString("address"));
        // A key that is absent gives null from getString, and setText(null) leaves the view empty.
        txtDescriptionDate.setText(getIntent().getExtras().getString("date"));
        txtDescriptionContact.setText(getIntent().getExtras().getString("contact"));
        txtDescriptionReview.setText(getIntent().getExtras().getString("review"));

    }
}
