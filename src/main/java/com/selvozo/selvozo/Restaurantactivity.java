/*
 * Lists restaurants fetched from a web endpoint and, when a row is tapped, fetches that
 * restaurant's details and opens RestaurantDetails with them. onCreate wires the RecyclerView to a
 * RestaurantAdapter that reports row taps back to this activity, then calls setService with mode
 * 0, which GETs the list into lists and hands it to the adapter. onClick reads the tapped row's
 * position from the view tag, stores the matching resid in selectedResid, switches mode to 1 and
 * calls setService again. That second call POSTs the id and starts the details screen from the
 * first object of the reply.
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

public class Restaurantactivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView recyclerViewres;
    RestaurantAdapter restAdapter;
    /**
     * After SetList the adapter holds this same list object, so a row position reported by the
     * adapter indexes straight into it; each list reply appends to it without clearing it first.
     */
    List<ResModel> lists;
    ProgressDialog progress;
    int pos;
    /**
     * Holds the resid of the last tapped restaurant; it is read only when Volley asks the detail
     * request for its body.
     */
    String selectedResid;
    /**
     * 0 selects the list GET and 1 the detail POST in setService; onClick sets it to 1 and nothing
     * in this class sets it back, so every later setService call posts details.
     */
    int mode=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurantactivity);
//  set back button to action bar title//
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        lists = new ArrayList<>();

        recyclerViewres = (RecyclerView) findViewById(R.id.recyclerViewres);
        restAdapter = new RestaurantAdapter(this,this);


        // Row changes never resize the RecyclerView itself, so it can skip relaying out its parent
        // when the adapter is notified.
        recyclerViewres.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewres.setLayoutManager(layoutManager);
        recyclerViewres.setAdapter(restAdapter);
        // The first call runs with mode 0, so the screen starts by loading the restaurant list.
        setService();

    }

    /**
     * Each call shows a new indeterminate progress dialog, then sends one of two requests chosen
     * by mode; the reply or error handler of that request dismisses the dialog before doing
     * anything else.
     */
    private void setService() {
        progress = new ProgressDialog(this);
        progress.setMessage("Loading ..");
        progress.setIndeterminate(true);

        progress.show();
        // Both modes go through the shared NetworkServices queue under the tag " login in".
        if(mode==0) {
            StringRequest req = new StringRequest(Request.Method.GET,
                    "https://foodsite.example/webs/restaurants.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progress.dismiss();
                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                // A missing key or a non-object element throws out of this loop
                                // before SetList, so rows already appended stay in lists but the
                                // adapter is never given them; an empty array yields zero rows.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    ResModel resModel = new ResModel();

                                    resModel.setResid(jsonObject.getString("resid"));
                                    resModel.setName_of_restaurant(jsonObject.getString("name_of_restaurants"));
                                    resModel.setRimage(jsonObject.getString("rimage"));
                                    resModel.setAddress(jsonObject.getString("address"));

                                    lists.add(resModel);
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
                            // When the error carries no message, string concatenation appends the
                            // literal text null.
                            Toast.makeText(getApplicationContext(), "unSuccessfull" + error.getMessage(), Toast.LENGTH_LONG).show();

                        }


                    });

            // The tag is not sent to the server; onDestroy cancels what is still pending under it.
            NetworkServices.getInstance().addToRequestQueue(req, " login in");
        }else{
            RequestQueue requestQueue = NetworkServices.getInstance().getRequestQueue();
            // Clears the shared queue's disk cache before the POST is sent.
            requestQueue.getCache().clear();

            StringRequest req = new StringRequest(Request.Method.POST,
                    "https://foodsite.example/webs/restaurants-detail.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progress.dismiss();
                            try {
                                // Only the first element of the reply array is used; an empty
                                // array makes getJSONObject(0) throw, which lands in the catch
                                // below and no screen is opened.
                                JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
                                String resid = jsonObject.getString("resid");
                                String nameofrestaurants = jsonObject.getString("name_of_restaurants");
                                String rimage = jsonObject.getString("rimage");
                                String contact = jsonObject.getString("contact");
                                String address = jsonObject.getString("address");
                                String date = jsonObject.getString("date");
                                String review = jsonObject.getString("review");

                                // RestaurantDetails has to read these exact extra keys; they match
                                // the JSON field names, including name_of_restaurants.
                                Intent intent = new Intent(Restaurantactivity.this.getApplicationContext(),RestaurantDetails.class);
                                intent.putExtra("resid",resid);
                                intent.putExtra("name_of_restaurants",nameofrestaurants);
                                intent.putExtra("rimage",rimage);
                                intent.putExtra("contact",contact);
                                intent.putExtra("address",address);
                                intent.putExtra("date",date);
                                intent.putExtra("review",review);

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

                // Volley calls this while building the POST body, so whatever selectedResid holds
                // at that moment is sent as a form field, e.g. resid=12.
                @Override
                protected Map<String, String> getParams() {
                    Map<String,String> params=new HashMap<>();
                    params.put("resid",selectedResid);
                    return params;

                }
            };
            NetworkServices.getInstance().addToRequestQueue(req, " login in");

        }
    }

    /**
     * Gives the adapter this activity's own list object and redraws every row, with no per-item
     * change events.
     */
    private void SetList(List<ResModel> lists) {
        restAdapter.insertList(lists);
        restAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.lnr){
            // The adapter stored the bound position as an Integer tag; the cast unboxes it and
            // throws if a view with this id has no tag.
            pos = (int) v.getTag();
            selectedResid = lists.get(pos).getResid();
            // Switching mode before the call makes setService send the detail POST instead of
            // reloading the list.
            mode=1;
            setService();


        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from leaking its window when the activity ends while a
        // request is still loading; cancelling keeps its late reply from reaching this activity.
        NetworkServices.getInstance().getRequestQueue().cancelAll(" login in");
        if(progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
