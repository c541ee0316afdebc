/*
 * Checks RecipesActivity on its own, building it from an intent filled like the list screens' and
 * not going through the network.
 */
package com.selvozo.selvozo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipesActivityTest {

    /** RecipesActivity with the extras that the list screens put for a recipe record. */
    private static RecipesActivity show(JSONObject r) throws Exception {
        // No backend is needed, since every value arrives as an intent extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipesActivity.class);
        intent.putExtra("rid", r.getString("rid"));
        // The extra keys are camel case here while the data file uses underscores.
        intent.putExtra("nameOfRecipes", r.getString("name_of_recipes"));
        intent.putExtra("imgpath", r.getString("imgpath"));
        intent.putExtra("aboutRecipes", r.getString("about_recipes"));
        intent.putExtra("method", r.getString("method"));
        intent.putExtra("ingredients", r.getString("ingredients"));
        intent.putExtra("uname", r.getString("uname"));
        intent.putExtra("youtubepath", r.getString("youtubepath"));
        return Robolectric.buildActivity(RecipesActivity.class, intent).setup().get();
    }

    @Test
    public void showsTextsAndTheVideoFrameOnlyWhenThereIsAVideo() throws Exception {
        JSONArray recipes = Harness.data().getJSONArray("recipes");
        JSONObject withVideo = null;
        JSONObject without = null;
        // Keeps the last recipe of each kind. The data file must hold at least one recipe with a
        // video and one without, or one variable stays null and show throws.
        for (int i = 0; i < recipes.length(); i++) {
            JSONObject r = recipes.getJSONObject(i);
            if (r.getString("youtubepath").isEmpty()) {
                without = r;
            } else {
                withVideo = r;
            }
        }

        RecipesActivity a = show(withVideo);
        View screen = a.getWindow().getDecorView();
        assertEquals(withVideo.getString("name_of_recipes"), Harness.text(screen, R.id.txtTitile));
        assertEquals(withVideo.getString("about_recipes"), Harness.text(screen, R.id.txtDescriptionAbout));
        assertEquals(withVideo.getString("ingredients"), Harness.text(screen, R.id.txtDescriptionIngredients));
        assertEquals(withVideo.getString("uname"), Harness.text(screen, R.id.txtDescriptionuname));
        // An index of -1 means no '<' appears, so the method's markup was rendered rather than
        // shown raw.
        assertEquals("method as plain text", -1, Harness.text(screen, R.id.txtDescriptionMethods).indexOf('<'));
        // A recipe with a non-empty youtubepath shows the video block, while one with an empty
        // path gets View.GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_webview).getVisibility());

        assertEquals(View.GONE, show(without).findViewById(R.id.ll_webview).getVisibility());
    }
}
