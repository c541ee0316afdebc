/*
 * Runs one test per recipe category, each parameter pair being a start screen button and its
 * category. The rows shown must match the category's recipes from the data file in order. Tapping
 * the last row must start RecipesActivity with that recipe's extras, without creating network
 * dispatcher threads.
 */
package com.selvozo.selvozo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/** Each recipe list shows its category's rows, and a tapped row opens that recipe. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RecipeListTest {

    /**
     * "{1}" names each run by its category string, for example
     * listShowsCategoryAndTappedRowOpensItsRecipe[rice].
     */
    @Parameters(name = "{1}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {R.id.btn_veg, "veg"}, {R.id.btn_nonveg, "nonveg"}, {R.id.btn_sweet, "sweet"},
                {R.id.btn_pitha, "pitha"}, {R.id.btn_rice, "rice"}, {R.id.btn_saga, "saga"}});
    }

    private final int button;
    private final String category;

    /**
     * The runner calls this once per row of screens(), passing the button id and the category.
     */
    public RecipeListTest(int button, String category) {
        this.button = button;
        this.category = category;
    }

    @Before
    public void setUp() throws Exception {
        Harness.startBackend();
    }

    @Test
    public void listShowsCategoryAndTappedRowOpensItsRecipe() throws Exception {
        List<JSONObject> expected = Harness.recipes(category);
        Activity list = Harness.open(button);
        RecyclerView rows = Harness.find(list.findViewById(android.R.id.content), RecyclerView.class);
        // For a category with, say, 3 recipes, this waits until 3 rows exist and row 2 is laid
        // out.
        Harness.waitForRows(rows, expected.size());
        for (int i = 0; i < expected.size(); i++) {
            TextView title = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtTitile);
            assertEquals(expected.get(i).getString("name_of_recipes"), title.getText().toString());
        }

        JSONObject tapped = expected.get(expected.size() - 1);
        // Each new Volley queue starts NetworkDispatcher threads, so an unchanged count shows that
        // the tap built no queue of its own.
        long dispatchers = dispatchers();
        rows.findViewHolderForAdapterPosition(expected.size() - 1).itemView.performClick();
        Harness.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("a tap starts no request threads of its own", dispatchers, dispatchers());
        // Peeked rather than taken, so Harness.next below can still consume the same intent.
        Intent intent = shadowOf(list).peekNextStartedActivity();
        assertEquals(RecipesActivity.class.getName(), intent.getComponent().getClassName());
        // These keys are named alike in the data file and the extras; about_recipes is checked
        // apart because its extra is named aboutRecipes.
        for (String key : new String[]{"rid", "imgpath", "method", "ingredients", "uname", "youtubepath"}) {
            assertEquals(key, tapped.getString(key), intent.getStringExtra(key));
        }
        assertEquals(tapped.getString("about_recipes"), intent.getStringExtra("aboutRecipes"));

        Activity recipe = Harness.next(list);
        assertEquals(tapped.getString("name_of_recipes"), ((TextView) recipe.findViewById(R.id.txtTitile)).getText().toString());
    }

    private static long dispatchers() {
        // Counts the live threads in the JVM whose class is NetworkDispatcher.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }
}
