/*
 * Displays one recipe using only the Intent extras set by the list activities: title, photo, about
 * text, ingredients, method, author name and YouTube id. The method text goes through
 * Html.fromHtml and is then turned back into plain text. When the youtubepath extra is non-empty,
 * a small HTML page with an embedded player for that id is loaded into a WebView and its container
 * is made visible. Otherwise the container is hidden.
 */
package com.selvozo.selvozo;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class RecipesActivity extends AppCompatActivity {

    TextView txtTitile;
    TextView txtAbout;
    TextView txtDescriptionAbout;
    TextView txtIngredients;
    TextView txtDescriptionIngredients;
    TextView txtMethods;
    TextView txtDescriptionMethods;
    TextView txtuname;
    TextView txtYouTube;
    ImageView imgPhoto;
    WebView videoview;
    LinearLayout ll_webview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recipies_activity);

        txtTitile=(TextView)findViewById(R.id.txtTitile);
        txtAbout=(TextView)findViewById(R.id.txtAbout);
        txtDescriptionAbout=(TextView)findViewById(R.id.txtDescriptionAbout);
        txtIngredients=(TextView)findViewById(R.id.txtIngredients);
        txtDescriptionIngredients=(TextView)findViewById(R.id.txtDescriptionIngredients);
        txtMethods=(TextView)findViewById(R.id.txtMethods);
        txtDescriptionMethods=(TextView)findViewById(R.id.txtDescriptionMethods);
        // The author view is looked up by the id txtDescriptionuname.
        txtuname=(TextView)findViewById(R.id.txtDescriptionuname);
        imgPhoto=(ImageView)findViewById(R.id.imgPhoto);
        txtYouTube=(TextView)findViewById(R.id.txtYouTube);
        videoview=(WebView)findViewById(R.id.videoview);
        ll_webview=(LinearLayout)findViewById(R.id.ll_webview);
        //get Data from another
        getIntent().getExtras().getString("rid");
        txtTitile.setText(getIntent().getExtras().getString("nameOfRecipes"));
        Picasso.with(RecipesActivity.this).load(getIntent().getExtras().getString("imgpath")).into(imgPhoto);
        txtDescriptionAbout.setText(getIntent().getExtras().getString("aboutRecipes"));
        // fromHtml parses tags and entities and toString drops the styling, so '<b>Fry</b> &amp;
        // stir' is shown as plain 'Fry & stir'.
        txtDescriptionMethods.setText(Html.fromHtml(getIntent().getExtras().getString("method")).toString());
        txtDescriptionIngredients.setText(getIntent().getExtras().getString("ingredients"));
        txtuname.setText(getIntent().getExtras().getString("uname"));
        // The raw youtubepath value is also shown as text.
        txtYouTube.setText(getIntent().getExtras().getString("youtubepath"));

        // Appended after the /embed/ path in the player URL below, so it has to be a bare video id
        // rather than a full link.
        String videoId=getIntent().getExtras().getString("youtubepath");

        if(!videoId.isEmpty()) {
            // the video id comes from the server, so it is escaped before going into the attribute
            String frameVideo = "<html><body>Video of this Recipe<br><p align=\"center\"><iframe  height=\"200\" align=\"middle\"  width= 350 src=\"https://www.youtube.com/embed/" + TextUtils.htmlEncode(videoId) + "\" frameborder=\"0\" allowfullscreen></iframe></p></body></html>";

            // Returning false makes the WebView load any URL the page navigates to itself, instead
            // of handing it to another app.
            videoview.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
            // Turned on so the embedded player's scripts can run.
            videoview.getSettings().setJavaScriptEnabled(true);
            // Loads the markup string directly, with no base URL.
            videoview.loadData(frameVideo, "text/html", "utf-8");
            ll_webview.setVisibility(View.VISIBLE);
        }
        else
            ll_webview.setVisibility(View.GONE);
    }

}
