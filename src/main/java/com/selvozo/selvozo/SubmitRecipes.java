/*
 * Inflates the recipe submission screen, installs its toolbar as the action bar, and looks up
 * seven EditText fields by id, holding them in fields of the activity.
 */
package com.selvozo.selvozo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class SubmitRecipes extends AppCompatActivity {
    /**
     * Each field is null until onCreate runs, and stays null if the layout has no view with the
     * matching id.
     */
    EditText category, name_recipes,ingredients, Yourname,email,about_recipes,method;
    Button upload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_recipes);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

//initialize the editText//
        category=(EditText)findViewById(R.id.cat1);
        Yourname=(EditText)findViewById(R.id.name);
        email=(EditText)findViewById(R.id.email);
        name_recipes=(EditText)findViewById(R.id.namerecipes);
        about_recipes=(EditText)findViewById(R.id.aboutrecipes);
        ingredients=(EditText)findViewById(R.id.ingredients);
        method=(EditText)findViewById(R.id.method);

    }
}
