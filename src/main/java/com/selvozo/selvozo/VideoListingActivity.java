/*
 * Fetches a JSON array of videos through the Retrofit APIInterface and shows each one as an
 * embedded player in a RecyclerView. getVideo runs once from onCreate. Its callback wraps each
 * row's youtubepath in a small HTML page with an iframe and builds the adapter from those pages.
 * Each failure path shows a toast with its own suffix: -1 for a parse error, -2 for a null or
 * empty body and -3 for a failed call.
 */
package com.selvozo.selvozo;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.selvozo.retrofit.APIClient;
import com.selvozo.selvozo.retrofit.APIInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListingActivity extends AppCompatActivity {
    RecyclerView rv_video;
    VideoRvAdapteer videoRvAdapteer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_listing);


        rv_video = (RecyclerView) findViewById(R.id.rv_video);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);




        getVideo();
    }


    void getVideo(){
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        // The call is asynchronous, and Retrofit delivers the callbacks on the main thread, so the
        // UI is updated directly inside them.
        Call<String> call = apiInterface.getVideo();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String str=response.body();
                // Retrofit returns a null body for unsuccessful HTTP responses, so those responses
                // take the -2 branch too.
                if(str != null && !str.isEmpty()){
                    try {



                        // Build an embedded-player page per video and show them in the RecyclerView
                        JSONArray jsonArray=new JSONArray(str);
                        ArrayList<String>list=new ArrayList<>();
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            // Used as the iframe src unchanged, apart from HTML escaping.
                            // htmlEncode turns quotes, angle brackets and & into entities, so the
                            // value cannot end the attribute early.
                            String videoId = jsonObject.getString("youtubepath");

                            list.add("<html><body><br><p align=\"center\"><iframe  height=\"200\" align=\"middle\"  width= 400 src=\"" +TextUtils.htmlEncode(videoId) +

                                    "\" frameborder=\"0\" allowfullscreen></iframe></p></body></html>");
                        }


                      // The layout manager and adapter are set only after the whole array parsed.
                      // After any failure the RecyclerView has no adapter and stays empty.
                      rv_video.setLayoutManager(new LinearLayoutManager(VideoListingActivity.this));
                        videoRvAdapteer = new
                                VideoRvAdapteer(VideoListingActivity.this,list);
                        rv_video.setAdapter(videoRvAdapteer);


                    }catch (Exception e){
                        Toast.makeText(VideoListingActivity.this,"Something went wrong-1",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(VideoListingActivity.this,"Something went wrong-2",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(VideoListingActivity.this,"Something went wrong-3",Toast.LENGTH_SHORT).show();

            }
        });

    }
}
