/*
 * Checks the books, videos, about and submit-recipe screens against stubs/data.json, with the
 * backend started before each test.
 */
package com.selvozo.selvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Books, videos, about us and the submit-recipe form, each opened from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Before
    public void setUp() throws Exception {
        Harness.startBackend();
    }

    @Test
    public void booksListShowsEachBooksFields() throws Exception {
        JSONArray books = Harness.data().getJSONArray("books");
        Activity screen = Harness.open(R.id.btn_books);
        RecyclerView rows = screen.findViewById(R.id.recyclerViewbook);
        // Waits until every book is bound to a row before reading rows by position.
        Harness.waitForRows(rows, books.length());
        for (int i = 0; i < books.length(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            JSONObject book = books.getJSONObject(i);
            assertEquals(book.getString("name_of_books"), Harness.text(row, R.id.bookname));
            // The data file's "writer" value is what the bookwriter view must show.
            assertEquals(book.getString("writer"), Harness.text(row, R.id.bookwriter));
            assertEquals(book.getString("published"), Harness.text(row, R.id.bookpublished));
            assertEquals(book.getString("city"), Harness.text(row, R.id.city));
            assertEquals(book.getString("book_content"), Harness.text(row, R.id.content));
        }
    }

    @Test
    public void videosListMakesOneRowPerVideo() throws Exception {
        JSONArray videos = Harness.data().getJSONArray("videos");
        Activity screen = Harness.open(R.id.btn_videos);
        RecyclerView rows = screen.findViewById(R.id.rv_video);
        // The screen sets its adapter, so the wait ends once it is non-null.
        Harness.waitFor(() -> rows.getAdapter() != null);
        VideoRvAdapteer adapter = (VideoRvAdapteer) rows.getAdapter();
        assertEquals(videos.length(), adapter.getItemCount());
        for (int i = 0; i < videos.length(); i++) {
            // Each entry must contain the video's path inside a src attribute, and entries are
            // compared in the data file's order.
            assertTrue(adapter.data.get(i).contains("src=\"" + videos.getJSONObject(i).getString("youtubepath") + "\""));
        }
    }

    @Test
    public void aboutUsShowsTheAboutText() throws Exception {
        // The about text is stored as HTML, so the expected value is its rendered text without
        // tags.
        String about = Html.fromHtml(Harness.data().getString("aboutus")).toString();
        Activity screen = Harness.open(R.id.btn_about);
        View window = screen.getWindow().getDecorView();
        // The text is empty until the reply arrives, so a non-empty text marks the load as done.
        Harness.waitFor(() -> Harness.text(window, R.id.abouttext).length() > 0);
        assertEquals(about, Harness.text(window, R.id.abouttext));
        // The progress block must be hidden once the text is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_progress).getVisibility());
    }

    @Test
    public void submitRecipeFormOpensAndTakesInput() throws Exception {
        // Only checks that the form opens and its fields take input; nothing is sent.
        Activity screen = Harness.open(R.id.btn_submit);
        assertEquals(SubmitRecipes.class, screen.getClass());
        for (int id : new int[]{R.id.cat1, R.id.name, R.id.email, R.id.namerecipes, R.id.aboutrecipes,
                R.id.ingredients, R.id.method}) {
            EditText field = screen.findViewById(id);
            field.setText("typed");
            assertEquals("typed", field.getText().toString());
        }
    }
}
