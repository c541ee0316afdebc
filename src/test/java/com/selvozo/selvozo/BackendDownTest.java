/*
 * Checks that a list screen shows a toast starting with "Internet Problem" when nothing answers on
 * the backend port.
 */
package com.selvozo.selvozo;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackendDownTest {

    @After
    public void tearDown() throws Exception {
        // Runs even when the test fails, so later test classes find the backend answering again.
        Harness.startBackend();
    }

    @Test
    public void listScreenToastsWhenTheBackendDoesNotAnswer() throws Exception {
        Harness.stopBackend();
        Harness.open(R.id.btn_nonveg);
        Harness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Internet Problem"));
    }
}
