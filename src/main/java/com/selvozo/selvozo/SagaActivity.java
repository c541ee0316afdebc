/*
 * Lists saaga recipes fetched from a web endpoint and opens RecipesActivity with the full recipe
 * when a row is tapped. onCreate installs the toolbar as the action bar, binds the RecyclerView to
 * a SagaAdapter that routes row taps back here, and calls setService in mode 0 to GET the list
 * into lists. onClick looks up the tapped row's recipe id, sets mode to 1 and calls setService
 * again. That call POSTs the id and fills intent extras from the first object of the reply.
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

public class SagaActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView recyclerViewsaga;
    SagaAdapter sagaAdapter;
    /**
     * Shared by reference with the adapter after SetList, so a tapped position indexes it
     * directly; list replies append to it.
     */
    List<VegModel> lists;
    ProgressDialog progress;
    int pos;
    String selectedRid;
    /**
     * 0 means load the list, 1 means post the selected recipe id; onClick moves it to 1 and
     * nothing here resets it.
     */
    int mode=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saga);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installed before the getSupportActionBar calls below so they configure this toolbar's
        // action bar.
        setSupportActionBar(toolbar);

//  set back button to action bar title//
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        lists=new ArrayList<>();
        recyclerViewsaga=(RecyclerView)findViewById(R.id.recyclerViewsaga);
        sagaAdapter = new SagaAdapter(this,this);


        recyclerViewsaga.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewsaga.setLayoutManager(layoutManager);
        recyclerViewsaga.setAdapter(sagaAdapter);
        setService();

    }
    /**
     * A new progress dialog is created and shown on each call; the handler of the request that is
     * sent dismisses it.
     */
    private void setService() {
        progress=new ProgressDialog(this);
        progress.setMessage("Loading ..");
        progress.setIndeterminate(true);

        progress.show();
        if(mode==0) {
            StringRequest req = new StringRequest(Request.Method.GET,
                    "https://foodsite.example/webs/saaga.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progress.dismiss();
                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                // Any missing key or non-object element throws before SetList, so
                                // earlier appended rows are not shown; an empty array shows no
                                // rows.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    VegModel vegModel = new VegModel();

                                    vegModel.setRid(jsonObject.getString("rid"));
                                    vegModel.setName_of_recipes(jsonObject.getString("name_of_recipes"));
                                    vegModel.setImgpath(jsonObject.getString("imgpath"));

                                    lists.add(vegModel);
                                }
                                SetList(lists);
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
                            // When the VolleyError has no message, the concatenated text ends in
                            // null.
                            Toast.makeText(getApplicationContext(), "unSuccessfull" + error.getMessage(), Toast.LENGTH_LONG).show();

                        }


                    });

            // Queued on the shared queue under the tag "login in", written without a leading
            // space.
            NetworkServices.getInstance().addToRequestQueue(req, "login in");
        }else{
            RequestQueue requestQueue = NetworkServices.getInstance().getRequestQueue();
            // Clears the shared queue's disk cache before the POST is sent.
            requestQueue.getCache().clear();

            StringRequest req = new StringRequest(Request.Method.POST,
                    "https://foodsite.example/webs/recipes.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progress.dismiss();
                            try {
                                // Only index 0 is read; an empty reply array throws and the catch
                                // shows the toast instead of opening a screen.
                                JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
                                String rid = jsonObject.getString("rid");
                                String nameofrecipes = jsonObject.getString("name_of_recipes");
                                String imgpath = jsonObject.getString("imgpath");
                                String aboutrecipes = jsonObject.getString("about_recipes");
                                String method = jsonObject.getString("method");
                                String ingredients = jsonObject.getString("ingredients");
                                String uname = jsonObject.getString("uname");
                                String youtubepath = jsonObject.getString("youtubepath");

                                // RecipesActivity reads these keys; note the camel-case renames,
                                // e.g. about_recipes is passed as aboutRecipes.
                                Intent intent = new Intent(SagaActivity.this.getApplicationContext(),RecipesActivity.class);
                                intent.putExtra("rid",rid);
                                intent.putExtra("nameOfRecipes",nameofrecipes);
                                intent.putExtra("imgpath",imgpath);
                                intent.putExtra("aboutRecipes",aboutrecipes);
                                intent.putExtra("method",method);
                                intent.putExtra("ingredients",ingredients);
                                intent.putExtra("uname",uname);
                                intent.putExtra("youtubepath",youtubepath);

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


                    }){

                // Volley asks for these parameters while building the POST body, so the current
                // selectedRid is sent as the form field rid.
                @Override
                protected Map<String, String> getParams() {
                    Map<String,String> params=new HashMap<>();
                    params.put("rid",selectedRid);
                    return params;

                }
            };
            // Added straight to the shared queue, so this request has no tag.
            requestQueue.add(req);

        }
    }

    /**
     * Passes this activity's own list object to the adapter, then redraws every row.
     */
    private void SetList(List<VegModel> lists) {
        sagaAdapter.insertList(lists);
        sagaAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.lnr){
            // Unboxes the Integer position the adapter stored as the row's tag at bind time.
            pos = (int) v.getTag();
            selectedRid = lists.get(pos).getRid();
            // Must be set before setService so the recipe POST is sent rather than the list GET.
            mode=1;
            setService();


        }

    }

}
