/*
 * Shows the About Us screen. It sets up the toolbar with an up button, tints the status bar on
 * Lollipop and later, and posts a form request with tag "aboutus" to the shared server address.
 * The reply is parsed as a JSON object, and its "aboutus" string is rendered as HTML into the
 * about text view. JSON failures and network errors are reported in long toasts.
 */
package com.selvozo.selvozo;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutUs extends AppCompatActivity {
    /////   Declaring objects   //////////
    TextView about;
    JSONArray list;
    LinearLayout ll_progress;

    /**
     * Setting the view, inflating the UI logic and calling Json Parser
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ll_progress = findViewById(R.id.ll_progress);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The progress panel is shown before the request and hidden on a reply, JSON or not; on a
        // network error it stays visible.
        ll_progress.setVisibility(View.VISIBLE);
        // setStatusBarColor exists only from API 21, so older devices skip the tint and keep the
        // theme's default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
        }
        // getSupportActionBar returns the toolbar installed by setSupportActionBar just above, so
        // that call must come first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        about = findViewById(R.id.abouttext);

        // networking given below to retrieve data

        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppURLs.URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("Response about", "" + response);
                try {
                    // A reply that is not a JSON object, such as an HTML error page, throws here
                    // and lands in the catch.
                    JSONObject jObj = new JSONObject(response);
                    {
                        ll_progress.setVisibility(View.GONE);
                        // getString throws if "aboutus" is absent, which lands in the catch.
                        String aboutus = jObj.getString("aboutus");
                        // Example: an "aboutus" value of "<b>Hi</b>" appears as a bold Hi.
                        about.setText(Html.fromHtml(aboutus));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ll_progress.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("tag", "aboutus");
                return param;
            }
        };
        // The request starts only once it is queued, and it is queued under the tag "aboutus".
        NetworkServices.getInstance().addToRequestQueue(stringRequest, "aboutus");

    }

}
