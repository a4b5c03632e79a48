/*
 * Tests CookieHttpClient against the local ApiServer: offline handling with a single alert,
 * retries on transport errors, a Basic challenge, and empty bodies for other answers. setUp starts
 * the server and a client session. tearDown stops the server and resets the static dialogShowing
 * flag, which would otherwise carry an open-dialog state into the next test.
 */
package com.eltaza.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.stub.ApiServer;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CookieHttpClientTest {
    private ApiServer server;
    private Activity activity;
    private CookieHttpClient client;
    private String listUrl;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        server.start();
        listUrl = "http://127.0.0.1:" + server.getPort() + "/streams/channel/get_list/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        client = new CookieHttpClient(activity);
        client.initSession("test");
    }

    @After
    public void tearDown() {
        server.stop();
        CookieHttpClient.dialogShowing.set(false);
    }

    @Test
    public void offlineShowsOneAlertAndMakesNoRequest() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the client treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        // Offline, get returns an empty body at once. The second call comes while the first alert
        // is still up.
        assertEquals("", client.get(listUrl, null, null).getBody());
        client.get(listUrl, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // Only one dialog after two offline calls, because dialogShowing blocks the second alert.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        assertEquals(activity.getString(R.string.warning), shadowOf(alert).getTitle().toString());
        assertEquals(activity.getString(R.string.no_connection), shadowOf(alert).getMessage().toString());
        assertEquals(activity.getString(R.string.ok), alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        // Pressing OK clears dialogShowing, so a later offline call can show an alert again.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CookieHttpClient.dialogShowing.get());
    }

    @Test
    public void retryToastShowsTheAttempt() {
        // onRetry(3) should show a toast naming attempt 3; the looper is drained so a posted toast
        // appears.
        new ToastRetryListener(activity).onRetry(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.getTextOfLatestToast().contains("3"));
    }

    @Test
    public void transportErrorsAreRetriedFiveTimes() throws Exception {
        // Binding port 0 gets a free port, and closing it leaves a port where nothing listens, so
        // every connect fails.
        ServerSocket socket = new ServerSocket(0);
        String closed = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        socket.close();
        final StringBuilder attempts = new StringBuilder();
        try {
            // The listener returns true each time to keep retrying; attempts 1 to 5 are reported
            // before RetryLimitException ends the call.
            client.get(closed, null, new RetryListener() {
                @Override
                public boolean onRetry(int attempt) {
                    attempts.append(attempt);
                    return true;
                }
            });
            fail();
        } catch (RetryLimitException expected) {
            assertEquals("12345", attempts.toString());
        }
        // The same client still loads afterwards, so reaching the limit leaves it usable.
        assertTrue(client.get(listUrl, null, null).getBody().startsWith("{"));
    }

    @Test
    public void basicChallengeIsAnsweredWithTheGuestKey() throws Exception {
        // The server now answers 401 with a Basic challenge unless the guest authorization is
        // sent. The list still arrives, so the client answers the challenge and repeats the
        // request.
        server.setAuthRequired(true);

        assertTrue(client.get(listUrl, null, null).getBody().contains("Das Erste"));
    }

    @Test
    public void otherStatusOrEmptyAnswerGivesAnEmptyBody() throws Exception {
        // answerNext holds for one request only. A 500 gives an empty body, and a 200 with no
        // content also gives an empty body.
        server.answerNext(500);
        assertEquals("", client.get(listUrl, null, null).getBody());
        server.answerNext(200);
        assertEquals("", client.get(listUrl, null, null).getBody());
    }
}
