/*
 * Shows a list of pitha recipes fetched over HTTP, and on a row tap fetches that recipe's full
 * record and opens RecipesActivity with it. onCreate sets up the toolbar as the action bar and
 * attaches a PithaAdapter with this activity as the click listener, then calls setService. The
 * mode field decides what setService sends. Mode 0 sends a GET that fills lists and passes it to
 * the adapter. Mode 1 sends a POST with selectedRid and turns the first returned object into
 * Intent extras. onClick reads the row's position tag, resolves the rid from lists, sets mode to 1
 * and calls setService again.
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

public class PithaActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerViewpitha;
    PithaAdapter pithaAdapter;
    /**
     * Shared with the adapter as one object, so row positions index it directly.
     */
    List<VegModel> lists;

    /**
     * Points at the newest dialog, which the current request's success or error listener
     * dismisses.
     */
    ProgressDialog progress;
    int pos;
    /**
     * Read lazily by getParams when the POST body is built, so it must be set before the request
     * is queued.
     */
    String selectedRid;
    /**
     * 0 means list fetch; 1 means detail fetch for selectedRid. It stays 1 after the first tap.
     */
    int mode=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitha);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before the two getSupportActionBar calls below, which configure the bar
        // installed here.
        setSupportActionBar(toolbar);

        // Shows the up arrow in the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        lists=new ArrayList<VegModel>();
        recyclerViewpitha = (RecyclerView)findViewById(R.id.recyclerViewpitha);
        // This activity serves both as the Context for Picasso and as the click listener on each
        // row.
        pithaAdapter=new PithaAdapter(this,this);
        recyclerViewpitha.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewpitha.setLayoutManager(linearLayoutManager);
        recyclerViewpitha.setAdapter(pithaAdapter);

        // Fetches the list, because mode starts at 0.
        setService();
    }

    private void setService() {

        // Each call builds and shows a fresh dialog and points the field at it.
        progress = new ProgressDialog(this);
        progress.setMessage("Loading ..");
        progress.setIndeterminate(true);
        progress.show();

        if(mode==0)
        {
            // Expects a JSON array of objects with rid, name_of_recipes and imgpath.
            StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://cookbook.example/webs/pitha.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progress.dismiss();
                            JSONArray jsonArray= null;
                            try {
                                jsonArray = new JSONArray(response);
                                // Appends in array order, so the response's element i becomes row
                                // i and later the tag i.
                                for (int i=0; i<jsonArray.length(); i++)
                                {
                                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                                    VegModel vegModel=new VegModel();
                                    // A missing key throws JSONException, which skips SetList, so
                                    // none of the partly parsed rows are shown.
                                    vegModel.setRid(jsonObject.getString("rid"));
                                    vegModel.setName_of_recipes(jsonObject.getString("name_of_recipes"));
                                    vegModel.setImgpath(jsonObject.getString("imgpath"));
                                    lists.add(vegModel);
                                }
                                // Hands over the field itself rather than a copy.
                                SetList(lists);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "unSuccessfull" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            progress.dismiss();
                            // Network errors use the same unSuccessfull prefix as parse errors in
                            // this class.
                            Toast.makeText(getApplicationContext(),"unSuccessfull"+volleyError.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
            );
            // Queued through the NetworkServices singleton with a string tag.
            NetworkServices.getInstance().addToRequestQueue(stringRequest, " login in");
        }
        else
        {
            // The detail POST uses the shared queue with its cache cleared.
            RequestQueue queue = NetworkServices.getInstance().getRequestQueue();
            queue.getCache().clear();
            // NonVegActivity posts to the same endpoint. The reply must be a JSON array whose
            // first object carries the full recipe.
            StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://cookbook.example/webs/recipes.php"
                    , new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    progress.dismiss();
                    JSONArray jsonArray= null;
                    try {
                        jsonArray = new JSONArray(response);
                        // Only the first record is read; an empty response array ends in the catch
                        // block, which shows a toast, and no screen opens.
                        JSONObject jsonObject=jsonArray.getJSONObject(0);
                        /*New Activity Open*/

                        String rid  = jsonObject.getString("rid");
                        // Each getString throws if its key is absent, which sends control to the
                        // catch block before any screen opens.
                        String name_of_recipes = jsonObject.getString("name_of_recipes");
                        String imgpath = jsonObject.getString("imgpath");
                        String about_recipes = jsonObject.getString("about_recipes");
                        String method = jsonObject.getString("method");
                        String ingredients = jsonObject.getString("ingredients");
                        String uname = jsonObject.getString("uname");
                        String youtube = jsonObject.getString("youtubepath");

                        // Extra names such as nameOfRecipes and aboutRecipes differ from the JSON
                        // keys, and RecipesActivity reads them by these names.
                        Intent intent=new Intent(getApplicationContext(), RecipesActivity.class);
                        intent.putExtra("rid", rid);
                        intent.putExtra("nameOfRecipes", name_of_recipes);
                        intent.putExtra("imgpath", imgpath);
                        intent.putExtra("aboutRecipes", about_recipes);
                        intent.putExtra("method", method);
                        intent.putExtra("ingredients", ingredients);
                        intent.putExtra("uname", uname);
                        intent.putExtra("youtubepath",youtube);
                        startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "unSuccessfull" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            progress.dismiss();
                            Toast.makeText(getApplicationContext(),"unSuccessfull"+volleyError.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
            ){
                // Volley calls this when it encodes the POST body as form fields, so rid carries
                // whatever selectedRid holds at that moment.
                protected Map<String, String> getParams() {
                    Map<String,String> params=new HashMap<String, String>();
                    params.put("rid", selectedRid);
                    return params;
                }
            };
            // Added to the queue directly, without a tag.
            queue.add(stringRequest);
        }

    }

    /**
     * insertList only swaps the reference, so the notify call that follows it is what redraws the
     * rows.
     */
    private void SetList(List<VegModel> lists) {
        pithaAdapter.insertList(lists);
        pithaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lnr) {
            // The tag set in onBindViewHolder, so tapping the first row gives 0 and lists.get(0)
            // supplies its rid.
            pos = (Integer) v.getTag();
            selectedRid = lists.get(pos).getRid();
            // Set before setService so that setService takes the detail POST branch.
            mode=1;
            setService();
        }
    }
}
