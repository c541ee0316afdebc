package com.selvozo.selvozo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: runs the backend stand-in (stubs/backend.py) as a child process, reads its data,
 * opens screens from the start screen and waits for replies on the main looper.
 */
final class Harness {
    /**
     * The process started here; it stays null when the port was already answering and after
     * stopBackend.
     */
    private static Process backend;

    static void startBackend() throws Exception {
        // Reuses whatever already answers on port 443, so a second process is not launched on a
        // port that is in use.
        if (backendAnswers()) {
            return;
        }
        backend = new ProcessBuilder("python3", "stubs/backend.py",
                "--cert", "target/ssl/server.crt", "--key", "target/ssl/server.key")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/backend.log"))).start();
        final Process started = backend;
        // Kills the child when the JVM exits, since tests call stopBackend only when they need the
        // backend down.
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        // Polls every 100 ms for up to 15 s, then fails and points to the log that the child's
        // output is appended to.
        long end = System.currentTimeMillis() + 15000;
        while (!backendAnswers()) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("backend stand-in did not start, see target/backend.log");
            }
            Thread.sleep(100);
        }
    }

    static void stopBackend() throws Exception {
        if (backend != null) {
            backend.destroy();
            backend.waitFor();
            backend = null;
        }
        // If something not started here still answers, a test expecting the backend down would
        // check nothing, so it fails here.
        assertFalse("a backend not started by the tests answers on port 443", backendAnswers());
    }

    private static boolean backendAnswers() {
        try (Socket socket = new Socket()) {
            // Any IOException, whether refused or timed out after 500 ms, counts as not answering.
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
    }

    /**
     * Keeps the file's order, so entry i is compared with list row i.
     */
    static List<JSONObject> recipes(String category) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = data().getJSONArray("recipes");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("category").equals(category)) {
                found.add(all.getJSONObject(i));
            }
        }
        return found;
    }

    /** The start screen, built from the manifest's launcher intent. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass fails with ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a start screen button and opens the screen that it starts. */
    static Activity open(int buttonId) throws Exception {
        Activity main = launch();
        main.findViewById(buttonId).performClick();
        return next(main);
    }

    /** Opens the screen that the given one started. */
    static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so calling next twice for one
        // start finds none the second time.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Idling 20 ms of looper time runs posted callbacks such as response deliveries, and
            // the real 20 ms sleep lets network threads progress. The loop gives up after 20 s.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Waits until the list holds count rows, all of them laid out. */
    static void waitForRows(RecyclerView rows, int count) throws InterruptedException {
        // The count alone can match before layout, so the view holder of the last position is also
        // required, which means every row has been bound.
        waitFor(() -> rows.getAdapter().getItemCount() == count
                && rows.findViewHolderForAdapterPosition(count - 1) != null);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of the given type in the tree, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        // The root is tested before its children, making the search pre-order; it returns null
        // when no view matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
