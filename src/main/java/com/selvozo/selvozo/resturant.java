/*
 * Shows one restaurant's name, address, contact and photo, all taken from string extras of the
 * launching intent. The photo is loaded from the rimage extra into imgPhoto with Picasso.
 * getExtras() is dereferenced without a check, so the intent must carry extras or onCreate throws.
 */
package com.selvozo.selvozo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

public class resturant extends AppCompatActivity {

    TextView txtname,txtaddress,txtcontact;
    ImageView  imgPhoto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resturant);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtname = (TextView) findViewById(R.id.txtDescriptionName);
        txtaddress = (TextView) findViewById(R.id.txtDescriptionAddress);
        txtcontact = (TextView) findViewById(R.id.txtContact);
        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        
         getIntent().getExtras().getString("resid");
         txtname.setText(getIntent().getExtras().getString("name"));
         // Picasso fetches the image asynchronously and fills imgPhoto when it arrives.
         Picasso.with(this).load(getIntent().getExtras().getString("rimage")).into(imgPhoto);
        txtname.setText(getIntent().getExtras().getString("name"));
        txtcontact.setText(getIntent().getExtras().getString("contact"));
        txtaddress.setText(getIntent().getExtras().getString("address"));
    }
}
