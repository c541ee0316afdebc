/*
 * Loads the sweet recipe list from the server into a RecyclerView, then fetches one recipe's full
 * details when a row is tapped and opens RecipesActivity with them. setService is the only network
 * entry point and picks its request by requestMode. onCreate calls it while requestMode is 0 to
 * load the list. onClick records the tapped row's rid and sets requestMode to 1 before calling it
 * again, so the same method sends the details POST. Rows go into lists, and SetList passes that
 * same list to SweetAdapter. Because of this, the position stored in a row's tag indexes straight
 * into lists.
 */
package com.selvozo.selvozo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
 * Acts as the click listener for every row the adapter binds, so onClick receives taps on each
 * row's lnr view.
 */
public class SweetActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created with this activity as both its Context and its row click listener.
     */
    SweetAdapter sweetAdapter;
    RecyclerView recyclerViewsweet;
    /**
     * Holds the parsed rows. SetList gives the adapter this same instance, so adapter positions
     * and indexes here always match.
     */
    List<VegModel> lists;
    /**
     * Chooses the request in setService: 0 is the list GET and 1 is the details POST. It starts at
     * 0. onClick sets it to 1, and nothing in this class sets it back to 0.
     */
    int requestMode = 0;
    /**
     * Adapter position of the last tapped row, read from the row's tag.
     */
    int pos;
    /**
     * rid of the last tapped row. getParams sends it as the POST parameter.
     */
    String selectedRid;
    /**
     * Points to the dialog created by the most recent setService call.
     */
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweet);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar becomes the action bar and shows the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Passing this activity twice gives the adapter a Context for Picasso and the listener it
        // binds to each row.
        sweetAdapter = new SweetAdapter(this, this);
        recyclerViewsweet = (RecyclerView) findViewById(R.id.recyclerViewsweet);
        recyclerViewsweet.setHasFixedSize(true);
        // The list must exist before setService, because the list callback appends to it.
        lists = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewsweet.setLayoutManager(layoutManager);
        recyclerViewsweet.setAdapter(sweetAdapter);
        // requestMode still has its initial 0 here, so this call sends the list request.
        setService();
    }


    /**
     * Shows a progress dialog and sends either the list GET or the details POST, chosen by
     * requestMode. A new dialog is created on every call, and each callback dismisses only the
     * current one.
     */
    private void setService() {

        progress = new ProgressDialog(this);
        progress.setMessage("Loading ..");
        progress.setIndeterminate(true);
        progress.show();

        if (requestMode == 0) { // sweet recipe list
            StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://recipes.example/webs/sweet.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progress.dismiss();

                            try {
                                // A body that isn't a JSON array, or a row missing rid,
                                // name_of_recipes or imgpath, throws JSONException. The catch logs
                                // it and shows it in a toast, and the list keeps whatever rows
                                // were added before the failure.
                                JSONArray json = new JSONArray(response);
                                // Only rid, name_of_recipes and imgpath are read from each row,
                                // and any other keys are ignored. For example, a three-element
                                // array appends three models.
                                for (int i = 0; i < json.length(); i++) {
                                    JSONObject jsonObject = json.getJSONObject(i);
                                    VegModel vegModel = new VegModel();

                                    vegModel.setRid(jsonObject.getString("rid"));
                                    vegModel.setName_of_recipes(jsonObject.getString("name_of_recipes"));
                                    vegModel.setImgpath(jsonObject.getString("imgpath"));

                                    // Rows are appended to the existing list, not used to replace
                                    // it.
                                    lists.add(vegModel);
                                }
                                // Runs only after every row parsed. If parsing fails, SetList is
                                // skipped, so the adapter keeps its own initial empty list and the
                                // rows already added to lists are not shown.
                                SetList(lists);

                            } catch (JSONException e) {

                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "unSuccessfull" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progress.dismiss();
                    // Covers transport and HTTP failures. The dialog is dismissed before the
                    // toast, just as in the success path.
                    Toast.makeText(getApplicationContext(), "unSuccessfull" + error.getMessage(), Toast.LENGTH_LONG).show();


                }
            });


            // The list request goes through the shared NetworkServices queue under the tag "login
            // in". The details request below uses the same queue.
            NetworkServices.getInstance().addToRequestQueue(stringRequest, "login in");
        } else {
            // The queue's cache is cleared first on each tap, so the details are
            // fetched rather than served from cache.
            RequestQueue requestQueue = NetworkServices.getInstance().getRequestQueue();
            requestQueue.getCache().clear();
            // A POST whose form body Volley builds from getParams below. The response is expected
            // to be a JSON array that holds the recipe's full record.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://recipes.example/webs/recipes.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progress.dismiss();

                            JSONArray jsonArray = null;

                            try {
                                jsonArray = new JSONArray(response);
                                // Only the first element is used. An empty array throws
                                // JSONException, which is logged and shown in a toast, so nothing
                                // opens.
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                // All eight keys are required. A missing key throws before
                                // startActivity, so RecipesActivity never opens with a partial
                                // record.
                                String rid = jsonObject.getString("rid");
                                String nameOfRecipes = jsonObject.getString("name_of_recipes");
                                String imgpath = jsonObject.getString("imgpath");
                                String aboutRecipes = jsonObject.getString("about_recipes");
                                String method = jsonObject.getString("method");
                                String ingredients = jsonObject.getString("ingredients");
                                String uname = jsonObject.getString("uname");
                                String youtubepath = jsonObject.getString("youtubepath");
                                // Extras use camelCase keys that differ from some JSON keys. For
                                // example, name_of_recipes is sent as nameOfRecipes and
                                // about_recipes as aboutRecipes.
                                Intent intent = new Intent(SweetActivity.this.getApplicationContext(), RecipesActivity.class);
                                intent.putExtra("rid", rid);
                                intent.putExtra("nameOfRecipes", nameOfRecipes);
                                intent.putExtra("imgpath", imgpath);
                                intent.putExtra("aboutRecipes", aboutRecipes);
                                intent.putExtra("method", method);
                                intent.putExtra("ingredients", ingredients);
                                intent.putExtra("uname", uname);
                                intent.putExtra("youtubepath", youtubepath);
                                // This activity stays underneath, so going back returns to the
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
            // Added straight to the queue, without the tag the list request uses.
            requestQueue.add(stringRequest);

        }

    }

    /**
     * insertList stores the reference, so notifyDataSetChanged makes the adapter rebind every row
     * from lists.
     */
    private void SetList(List<VegModel> lists) {

        sweetAdapter.insertList(lists);
        sweetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.lnr:
                // The adapter sets the tag to the bound position as an Integer, and the cast
                // unboxes it. For example, tapping the third row gives pos 2 and the rid from
                // lists.get(2).
                pos = (int) (view.getTag());
                selectedRid = lists.get(pos).getRid();
                // These must be set before setService runs, because it branches on requestMode and
                // getParams reads selectedRid.
                requestMode = 1;
                setService();
                break;
        }

    }
}
