/*
 * Shows each HTML string from the list in the WebView of a card_video row, one page per row. The
 * list is kept by reference, and its size is the item count.
 */
package com.selvozo.selvozo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class VideoRvAdapteer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private  Context context;
    ArrayList<String>data;
    public VideoRvAdapteer(Context context,ArrayList<String>data){
        this.context=context;
        this.data=data;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View videoCard = inflater.inflate(R.layout.card_video, parent, false);
        return new MyHolder(videoCard);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;

        String str=data.get(position);
        // Returning false lets the WebView itself follow links inside the player instead of
        // passing them to another app. A new client is attached on every bind.
        myHolder.wv_videoview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        // the embedded player needs JavaScript
        myHolder.wv_videoview.getSettings().setJavaScriptEnabled(true);
        // Each bind replaces the page, so a recycled card shows the video for its new position.
        myHolder.wv_videoview.loadData(str,"text/html","utf-8");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        WebView wv_videoview;

        public MyHolder(final View itemView) {
            super(itemView);

            wv_videoview = itemView.findViewById(R.id.wv_videoview);


        }
    }
}
