/*
 * Sends a contact message from a four-field form. On a click, the button handler reads name,
 * email, subject and message and checks for an active network. All four fields must then be
 * non-empty before contact posts them as a form with tag "contact" to the shared server address.
 * The reply is a JSON object whose boolean "error" and string "error_msg" decide the outcome: the
 * message is shown in a toast in both branches, and only a success also clears the form and opens
 * MainActivity. Network failures show Volley's message in a toast.
 */
package com.selvozo.selvozo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs extends AppCompatActivity {
    ///// Declaring objects    //////////
    Button us_snd;
    EditText us_name,us_email,us_sub,us_msg;
    /**
     * Holds the result of the latest connectivity check, which is refreshed on each click.
     */
    boolean internet;
    private ProgressDialog pDialog;

    //////   Setting the view, inflating the UI logic and setting contact     ///////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        us_name=findViewById(R.id.name);
        us_email=findViewById(R.id.email);
        us_sub=findViewById(R.id.sub);
        us_msg=findViewById(R.id.msg);

        us_snd=findViewById(R.id.snd);
        us_snd.setOnClickListener(new View.OnClickListener() {

            //to retrieve the entered data and the form validation
            @Override
            public void onClick(View v) {
                String usr_name= us_name.getText().toString();
                String usr_email= us_email.getText().toString();
                String usr_sub= us_sub.getText().toString();
                String usr_msg= us_msg.getText().toString();

                internet = isInternet();
                if (internet) {
                    // Text is not trimmed, so a field holding only spaces counts as filled.
                    if (!usr_name.isEmpty() && !usr_email.isEmpty() && !usr_sub.isEmpty() && !usr_msg.isEmpty()) {
                        contact(usr_name,usr_email,usr_sub,usr_msg);
                    } else {
                        // The snackbar is anchored to the clicked button's view.
                        Snackbar.make(v, "Please enter the credentials!", Snackbar.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext()," Internet Not Available",Toast.LENGTH_SHORT).show();
                }

            }

        });
    }
    //Function to check internet reachability
    private Boolean isInternet() {
        // getActiveNetworkInfo returns null when no network is active, and the check below turns
        // that into false.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // isConnectedOrConnecting is also true while a link is still being set up, so a request
        // can still fail after this returns true.
        return (activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting());
    }

    //Networking to access server to send contact text
    private void contact(final String usr_name, final String usr_email, final String usr_sub, final String usr_msg) {
        StringRequest stringRequest=new StringRequest(Request.Method.POST, AppURLs.URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("Response Request",""+response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    Log.i("Response Request",""+response);
                    Log.d("logiiiiiii","sampleeeee");
                    // "error" false means the send worked: the fields are cleared, the user goes
                    // back to MainActivity and this screen is finished. On an error they stay.
                    if (!jObj.getBoolean("error")){
                        us_name.setText("");
                        us_email.setText("");
                        us_sub.setText("");
                        us_msg.setText("");
                        // Success replies must also carry "error_msg". If it is absent, getString
                        // throws after the fields have already been cleared, and the screen stays
                        // open.
                        String error_msg=jObj.getString("error_msg");
                        Toast.makeText(getApplicationContext(), error_msg, Toast.LENGTH_LONG).show();
                        Intent ii=new Intent(ContactUs.this,MainActivity.class);
                        startActivity(ii);
                        // finish removes this screen, so pressing back from MainActivity does not
                        // return to the sent form.
                        finish();
                    }else {
                        String error_msg=jObj.getString("error_msg");
                        Toast.makeText(getApplicationContext(), error_msg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                hideDialog();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> param=new HashMap<>();
                param.put("tag","contact");
                param.put("name",usr_name);
                param.put("email",usr_email);
                param.put("subject",usr_sub);
                param.put("msg",usr_msg);
                return param;
            }
        };

        // The request goes out only after it is queued, under the tag "contact".
        NetworkServices.getInstance().addToRequestQueue(stringRequest, "contact");

    }


    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    // pDialog is never created, so it may be null here
    private void hideDialog() {
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

}
