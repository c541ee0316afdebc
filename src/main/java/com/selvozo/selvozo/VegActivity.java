/*
 * Loads the veg recipe list into a RecyclerView and, when a row is tapped, fetches that recipe's
 * details and opens RecipesActivity. Both requests are made by setService, which checks
 * requestMode. The list GET is sent from onCreate. The details POST is sent after onClick has
 * stored the tapped rid and set requestMode to 1. Parsed rows go into lists, the same instance
 * VegAdapter displays, so a row's tag position can be used directly as an index into lists.
 */
package com.selvozo.selvozo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered by the adapter as the click listener on every row's lnr view.
 */
public class VegActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built with this activity as its Context and as its row click listener.
     */
    VegAdapter veg;
    RecyclerView recyclerView;
    /**
     * Parsed rows. The adapter holds this same list after SetList, so its positions index here.
     */
    List<VegModel> lists;
    /**
     * 0 selects the list GET and 1 selects the details POST. It is set to 1 in onClick and never
     * set back to 0 here.
     */
    int requestMode = 0;
    int pos;
    /**
     * rid sent as the POST parameter by getParams.
     */
    String selectedRid;
    /**
     * The dialog from the latest setService call.
     */
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_veg);
        // Created before setService, because the list callback appends parsed rows to it.
        lists = new ArrayList<VegModel>();


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Passing this activity gives the adapter a Context for Picasso and the listener for row
        // taps.
        veg = new VegAdapter(this, this);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(veg);
        // requestMode is 0 at this point, so this call fetches the list.
        setService();
    }


    /**
     * Creates and shows a new progress dialog, then sends the list GET when requestMode is 0 or
     * the details POST otherwise. Each callback dismisses the dialog stored in progress.
     */
    private void setService() {

        progress = new ProgressDialog(this);
        progress.setMessage("Loading ..");
        progress.setIndeterminate(true);
        progress.show();

        if (requestMode == 0) { // veg recipe list
            StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://recipes.example/webs/veg.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progress.dismiss();

                            try {
                                // A parse failure is logged and shown in a toast, and any rows
                                // already appended stay in the list.
                                JSONArray json = new JSONArray(response);
                                // Each row contributes only rid, name_of_recipes and imgpath. For
                                // example, two JSON objects give two VegModel entries.
                                for (int i = 0; i < json.length(); i++) {
                                    JSONObject jsonObject = json.getJSONObject(i);
                                    VegModel vegModel = new VegModel();

                                    vegModel.setRid(jsonObject.getString("rid"));
                                    vegModel.setName_of_recipes(jsonObject.getString("name_of_recipes"));
                                    vegModel.setImgpath(jsonObject.getString("imgpath"));

                                    // New rows are added after any already in the list.
                                    lists.add(vegModel);
                                }
                                // Reached only when every row parsed. After a failure the adapter
                                // is never given the list, so nothing is displayed.
                                SetList(lists);

                            } catch (JSONException e) {

                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "unSuccessfull" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Handles network and HTTP errors from Volley.
                    progress.dismiss();
                    Toast.makeText(getApplicationContext(), "unSuccessfull" + error.getMessage(), Toast.LENGTH_LONG).show();


                }
            });


            // Shared queue with the tag "login in". The details branch below uses the same queue.
            NetworkServices.getInstance().addToRequestQueue(stringRequest, "login in");
        } else {
            RequestQueue requestQueue = NetworkServices.getInstance().getRequestQueue();
            // Clearing the queue's cache forces a network fetch for the details.
            requestQueue.getCache().clear();
            // Volley builds the POST body from getParams. The reply must be a JSON array whose
            // first object holds the full record.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://recipes.example/webs/recipes.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progress.dismiss();

                            JSONArray jsonArray = null;

                            try {
                                jsonArray = new JSONArray(response);
                                // Only element 0 is read. An empty array throws JSONException,
                                // which is logged and shown in a toast, and no screen opens.
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                // Each of these eight getString calls throws if its key is
                                // missing, which skips the intent entirely.
                                String rid = jsonObject.getString("rid");
                                String nameOfRecipes = jsonObject.getString("name_of_recipes");
                                String imgpath = jsonObject.getString("imgpath");
                                String aboutRecipes = jsonObject.getString("about_recipes");
                                String method = jsonObject.getString("method");
                                String ingredients = jsonObject.getString("ingredients");
                                String uname = jsonObject.getString("uname");
                                String youtubepath=jsonObject.getString("youtubepath");
                                // Some extra keys differ from the JSON keys. For example,
                                // about_recipes is passed on as aboutRecipes and name_of_recipes
                                // as nameOfRecipes.
                                Intent intent = new Intent(VegActivity.this.getApplicationContext(), RecipesActivity.class);

                                intent.putExtra("rid", rid);
                                intent.putExtra("nameOfRecipes", nameOfRecipes);
                                intent.putExtra("imgpath", imgpath);
                                intent.putExtra("aboutRecipes", aboutRecipes);
                                intent.putExtra("method", method);
                                intent.putExtra("ingredients", ingredients);
                                intent.putExtra("uname", uname);
                                intent.putExtra("youtubepath",youtubepath);
                                // Opens on top of this activity, so going back returns to the
                                // list.
                                startActivity(intent);


                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "unSuccessfull" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progress.dismiss();
                            Toast.makeText(getApplicationContext(), "unSuccessfull" + error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("rid", selectedRid);
                    return params;

                }


            };
            // Queued directly, with no tag.
            requestQueue.add(stringRequest);

        }

    }


    /**
     * The adapter keeps this reference, and notifyDataSetChanged rebinds all visible rows from it.
     */
    private void SetList(List<VegModel> lists) {

        veg.insertList(lists);
        veg.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.lnr:
                // The adapter stored the bound position as an Integer tag. For example, the first
                // row's tag 0 selects lists.get(0).
                pos = (int) (view.getTag());
                selectedRid = lists.get(pos).getRid();
                // Must happen before setService, which reads requestMode to choose the POST and
                // whose getParams reads selectedRid.
                requestMode = 1;
                setService();
                break;
        }

    }
}
