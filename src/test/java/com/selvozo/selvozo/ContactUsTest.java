/*
 * Drives the contact form through its helper send(), which fills all four fields and taps send.
 * Outcomes are read from Robolectric's recorded toasts, snackbar and started intents, and from the
 * file where the backend keeps received messages. The backend is started before each test, and the
 * form is opened from the start screen.
 */
package com.selvozo.selvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {
    /**
     * Relative path, resolved against the test run's working directory.
     */
    private static final Path STORED = Paths.get("stubs/messages.txt");

    private Activity form;

    @Before
    public void setUp() throws Exception {
        Harness.startBackend();
        form = Harness.open(R.id.btn_contact);
    }

    /**
     * The fields are filled before the click, so the form reads all four values at the moment of
     * sending.
     */
    private void send(String name, String email, String subject, String msg) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.sub)).setText(subject);
        ((EditText) form.findViewById(R.id.msg)).setText(msg);
        form.findViewById(R.id.snd).performClick();
    }

    private static String stored() throws Exception {
        // Returns an empty string when the file does not exist yet, so the before-and-after
        // comparison also works before any message has been stored.
        return Files.exists(STORED) ? new String(Files.readAllBytes(STORED), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void filledFormIsSentStoredAndReturnsToStart() throws Exception {
        // The nanoTime suffix makes the text unique, so the contains check cannot match a message
        // stored by an earlier run.
        String msg = "Loved the dalma " + System.nanoTime();
        send("Rina", "rina@example.org", "Thanks", msg);
        // Uses peek rather than get, because get consumes the recorded intent that the next line
        // reads.
        Harness.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Thank you Rina"));
        assertTrue(stored().contains(msg));
    }

    @Test
    public void emptyFieldShowsSnackbarAndSendsNothing() throws Exception {
        String before = stored();
        send("Rina", "rina@example.org", "Thanks", "");
        Harness.waitFor(() -> form.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Please enter the credentials!",
                ((TextView) form.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Lets half a second pass while the main looper idles, so that a reply toast, if any were
        // sent, would already be shown before the null check.
        long quietUntil = System.currentTimeMillis() + 500;
        Harness.waitFor(() -> System.currentTimeMillis() > quietUntil);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(before, stored());
    }

    @Test
    public void blankFieldIsRefusedByTheBackendAndTheFormStays() throws Exception {
        send("Rina", "rina@example.org", "Thanks", "   ");
        Harness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please fill in: msg", ShadowToast.getTextOfLatestToast());
        // Returns null because no screen was started, which means the form stayed open.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void noNetworkShowsToast() {
        ConnectivityManager cm = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the form see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        send("Rina", "rina@example.org", "Thanks", "Hello");
        // Asserted without waiting, so the toast must be shown synchronously on the click. The
        // expected text includes its leading space.
        assertEquals(" Internet Not Available", ShadowToast.getTextOfLatestToast());
    }
}
