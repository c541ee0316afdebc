/*
 * Shows a list of non-vegetarian recipes loaded from a web endpoint, and when a row is tapped it
 * fetches that recipe's full record and opens RecipesActivity with it. onCreate gives the
 * RecyclerView a NonVegAdapter, with this activity as the row click listener, and then calls
 * setService to load the list. setService branches on mode. Mode 0 sends a GET whose JSON array
 * fills the lists field, which is then handed to the adapter. Mode 1 sends a POST carrying
 * selectedRid, and the first object in its result becomes Intent extras. onClick joins the two: it
 * reads the tapped row's position tag, looks up that rid in lists, switches mode and calls
 * setService again.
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

public class NonVegActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    NonVegAdapter nonVeg;
    /**
     * Holds every parsed row. The adapter receives this same list object, so the position index
     * that onClick reads from a row tag points straight into it.
     */
    List<VegModel> lists;

    /**
     * A new dialog is created on each setService call, and both listeners of the current request
     * dismiss whichever dialog this field holds.
     */
    ProgressDialog progress;
    int pos;
    /**
     * The rid of the tapped row, which getParams reads when Volley builds the detail POST body.
     */
    String selectedRid;
    /**
     * 0 means setService fetches the list; 1 means it fetches the detail of the recipe whose rid
     * is in selectedRid. It is set to 1 on the first row tap and never goes back to 0.
     */
    int mode=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nonveg_activity);
        lists=new ArrayList<VegModel>();
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        // The activity is passed twice: once as the Context that Picasso loads images with, and
        // once as the click listener set on every row.
        nonVeg=new NonVegAdapter(this,this);
        // Declares that content changes don't resize the RecyclerView itself, so it can skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(nonVeg);

        // Loads the list, since mode is still 0 at this point.
        setService();
    }

    private void setService() {

        progress = new ProgressDialog(this);
        progress.setMessage("Loading ..");
        progress.setIndeterminate(true);
        progress.show();

        if(mode==0)
        {
            // The list endpoint must return a JSON array of objects, each with rid,
            // name_of_recipes and imgpath strings.
            StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://cookbook.example/webs/nonveg.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissed before parsing, so a JSON failure still clears the dialog.
                            progress.dismiss();
                            JSONArray jsonArray= null;
                            try {
                                jsonArray = new JSONArray(response);
                                // Rows are appended in array order, so a three-element response
                                // fills indices 0 to 2, and those indices come back later as the
                                // row tags.
                                for (int i=0; i<jsonArray.length(); i++)
                                {
                                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                                    VegModel vegModel=new VegModel();
                                    // getString throws JSONException when a key is missing, so one
                                    // incomplete object ends the loop and SetList is skipped; none
                                    // of the rows parsed so far reach the adapter.
                                    vegModel.setRid(jsonObject.getString("rid"));
                                    vegModel.setName_of_recipes(jsonObject.getString("name_of_recipes"));
                                    vegModel.setImgpath(jsonObject.getString("imgpath"));
                                    lists.add(vegModel);
                                }
                                // Passes the field itself, so the adapter and onClick work from
                                // one shared list.
                                SetList(lists);
                            } catch (JSONException e) {
                                // Malformed JSON is logged and shown in a toast; the screen stays
                                // as it was.
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "unSuccessfull" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            progress.dismiss();
                            // Volley reports timeouts, lost connections and HTTP error statuses
                            // here, with the error message appended to the toast.
                            Toast.makeText(getApplicationContext(),"Internet Problem"+volleyError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
            );
            // Goes through the NetworkServices singleton together with a string tag, unlike the
            // detail request below.
            NetworkServices.getInstance().addToRequestQueue(stringRequest, " login in");
        }
        else
        {
            // The detail request goes on the shared NetworkServices queue, with its cache cleared.
            RequestQueue queue = NetworkServices.getInstance().getRequestQueue();
            queue.getCache().clear();
            // PithaActivity posts to the same endpoint. The response must be a JSON array whose
            // first object holds the whole recipe.
            StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://cookbook.example/webs/recipes.php"
                    , new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    progress.dismiss();
                    JSONArray jsonArray= null;
                    try {
                        jsonArray = new JSONArray(response);
                        // Only the first element is used; an empty array throws JSONException,
                        // which is logged and shown in a toast, and opens nothing.
                        JSONObject jsonObject=jsonArray.getJSONObject(0);
                        /*New Activity Open*/

                        String rid  = jsonObject.getString("rid");
                        // If any of these eight keys is missing, a JSONException is thrown, a
                        // toast is shown and no screen opens.
                        String name_of_recipes = jsonObject.getString("name_of_recipes");
                        String imgpath = jsonObject.getString("imgpath");
                        String about_recipes = jsonObject.getString("about_recipes");
                        String method = jsonObject.getString("method");
                        String ingredients = jsonObject.getString("ingredients");
                        String uname = jsonObject.getString("uname");
                        String youtube = jsonObject.getString("youtubepath");

                        // The extra keys differ from the JSON keys (name_of_recipes travels as
                        // nameOfRecipes, about_recipes as aboutRecipes), and RecipesActivity reads
                        // these exact extra names.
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
                            Toast.makeText(getApplicationContext(),"Internet Problem"+volleyError.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
            ){
                // Volley calls this while building the form-encoded POST body, so selectedRid must
                // already be set when the request is queued; onClick sets it before calling
                // setService.
                protected Map<String, String> getParams() {
                    Map<String,String> params=new HashMap<String, String>();
                    params.put("rid", selectedRid);
                    return params;
                }
            };
            // Added straight to the queue with no tag.
            queue.add(stringRequest);
        }

    }

    /**
     * Swaps the adapter's list reference, then redraws every row, since insertList itself does not
     * notify the RecyclerView.
     */
    private void SetList(List<VegModel> lists) {
        nonVeg.insertList(lists);
        nonVeg.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the row layout are handled, which is the one view the adapter attaches
        // this listener to.
        if (v.getId() == R.id.lnr) {
            // The tag is the adapter position boxed as an Integer. Tapping the third row gives 2,
            // and lists.get(2) then supplies the rid.
            pos = (Integer) v.getTag();
            selectedRid = lists.get(pos).getRid();
            // Must be set before setService, which reads it to pick the POST branch.
            mode=1;
            setService();
        }
    }
}
