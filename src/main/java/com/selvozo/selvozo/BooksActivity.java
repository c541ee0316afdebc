/*
 * Lists books fetched from the books endpoint. onCreate wires a vertical RecyclerView to a
 * BookAdapter. setService then shows an indeterminate progress dialog and sends a GET whose reply
 * must be a JSON array of book objects. Each object becomes a BookModel appended to the lists
 * field, and the filled list is handed to the adapter before the view is refreshed. On a network
 * or JSON error the dialog is dismissed and a toast starting with "unSuccessfull" shows the
 * message.
 */
package com.selvozo.selvozo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is passed to BookAdapter as the click listener for every row.
 */
public class BooksActivity extends AppCompatActivity implements View.OnClickListener {
    /////  Declaring objects   ///////
    RecyclerView recyclerViewbook;
    ProgressDialog progress;
    /**
     * Created once in onCreate. Each parsed book is appended here, and this same list object is
     * given to the adapter.
     */
    List<BookModel> lists;
    BookAdapter bookAdapter;
    String position;
    int a = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        lists = new ArrayList<>();
        recyclerViewbook = findViewById(R.id.recyclerViewbook);
        bookAdapter = new BookAdapter(this, this);
        // setHasFixedSize tells RecyclerView that content changes do not alter its own size, so it
        // can skip re-measuring on updates.
        recyclerViewbook.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewbook.setLayoutManager(layoutManager);
        recyclerViewbook.setAdapter(bookAdapter);
        setService();
    }

    private void setService() {
        progress = new ProgressDialog(this);
        progress.setMessage("Loading ..");
        progress.setIndeterminate(true);
        progress.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://app-server.example/webs/books.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Dismissed before parsing so a JSON failure does not leave it up.
                progress.dismiss();

                try {
                    //converting the string to json array object
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        BookModel book = new BookModel();
                        book.setBid(jsonObject.getString("bid"));
                        book.setName_of_books(jsonObject.getString("name_of_books"));
                        book.setBimage(jsonObject.getString("bimage"));
                        // The JSON key is "writer" while the model method is setWritter; renaming
                        // either breaks the match with the server or with BookModel.
                        book.setWritter(jsonObject.getString("writer"));
                        book.setCity(jsonObject.getString("city"));
                        book.setPublished(jsonObject.getString("published"));
                        book.setBook_content(jsonObject.getString("book_content"));
                        // If any object lacks one of the seven keys, getString throws and the list
                        // is never passed to the adapter, though books already added stay in
                        // lists.
                        lists.add(book);


                    }
                    SetList(lists);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "unSuccessfull" + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                progress.dismiss();

                Toast.makeText(getApplicationContext(), "unSuccessfull" + volleyError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        NetworkServices.getInstance().addToRequestQueue(stringRequest, " login in");

    }

    private void SetList(List<BookModel> lists) {
        bookAdapter.insertList(lists);
        bookAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
    }
}
