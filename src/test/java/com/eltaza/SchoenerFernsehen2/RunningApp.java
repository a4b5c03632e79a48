/*
 * JUnit rule that prepares the emulated device around each test. before() routes AsyncTasks to a
 * one-thread pool, starts the API and chat servers and publishes their ports in a system property.
 * It also registers the com.adobe.flashplayer package and reports a connected Wi-Fi network with
 * background data allowed. after() waits for that pool to drain before it stops the servers and
 * clears the property. The static helpers start the main screen and advance the main looper until
 * a condition holds, which every test in the package uses.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.eltaza.SchoenerFernsehen2.fragments.ChannelListFragment;
import com.eltaza.net.ApiConstants;
import com.eltaza.stub.ApiServer;
import com.eltaza.stub.ChatServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A user's device for the app's tests: the stand-in servers up on 127.0.0.1 and the setting pointing at them,
 * the Flash player installed at a good version, Wi-Fi connected; and the main screen started on it.
 */
public final class RunningApp extends ExternalResource {
    /**
     * Public so that a test can stop a server in the middle of a test, as the chat tests do.
     */
    public ApiServer api;
    public ChatServer chat;
    /** Runs the app's AsyncTasks one at a time, as AsyncTask.execute does, so that after() can wait for them. */
    private final ThreadPoolExecutor tasks = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);

    @Override
    protected void before() throws IOException {
        // The executor is swapped in before any activity starts, so every AsyncTask the app runs
        // during the test goes through the pool that after() watches.
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        api = new ApiServer();
        api.start();
        chat = new ChatServer();
        chat.start();
        System.setProperty(ApiConstants.SERVER_PROPERTY, "127.0.0.1:" + api.getPort() + ":" + chat.getPort());
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo flash = new PackageInfo();
        flash.packageName = "com.adobe.flashplayer";
        // The app reads the version name, so the package has to be registered with a version and
        // not only with a name.
        flash.versionName = "11.1.115.17";
        shadowOf(context.getPackageManager()).installPackage(flash);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setBackgroundDataSetting(true);
    }

    /** Lets the tasks still running end against live servers, so that none retries into the next test. */
    @Override
    protected void after() {
        // The wait is bounded by idleUntil's ten seconds. shutdownNow then interrupts anything
        // still running, so a slow task cannot keep the servers alive.
        idleUntil(() -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        tasks.shutdownNow();
        System.clearProperty(ApiConstants.SERVER_PROPERTY);
        api.stop();
        try {
            chat.stop();
        } catch (IOException e) {
            // after() cannot throw checked exceptions, so the failure is wrapped and still fails
            // the test.
            throw new RuntimeException(e);
        }
    }

    /** Starts the main screen as the launcher does and waits for the stand-in's three channels. */
    public SchoenerFernsehenActivity startMain() {
        return start(new Intent(RuntimeEnvironment.getApplication(), SchoenerFernsehenActivity.class)).get();
    }

    /** Starts the main screen with this intent (launcher, shortcut, notification) and waits for the three channels. */
    public static ActivityController<SchoenerFernsehenActivity> start(Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // real launch would.
        ActivityController<SchoenerFernsehenActivity> controller = Robolectric.buildActivity(
                SchoenerFernsehenActivity.class, intent).setup();
        // The wait returns quietly when it times out. Callers that need all three rows assert the
        // count themselves.
        idleUntil(channelList(controller.get()), 3);
        return controller;
    }

    public static ListView channelList(SchoenerFernsehenActivity activity) {
        return ((ChannelListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.channel_list_fragment))
                .getListView();
    }

    /** Runs the main looper, with the app's threads at work, until the condition holds or ten seconds have passed. */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline is wall-clock time, because background threads and servers work in real
        // time while the looper clock is emulated.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs what is due on the main looper and then sleeps 20 ms so other threads
            // can post their results. The condition is checked before the first pass, so a
            // condition that already holds returns at once.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, the same way a timeout does.
                return;
            }
        }
    }

    /** Runs the main looper until the list holds count rows, or ten seconds have passed. */
    public static void idleUntil(ListView list, int count) {
        // The test is at least count, so a list that has more rows than asked for also ends the
        // wait.
        idleUntil(() -> list.getCount() >= count);
    }

    /** Runs the main looper until the list holds rows loaded anew (its first row no longer first), or ten seconds. */
    public static void idleUntilReloaded(ListView list, Object first) {
        // Compared by identity, so the wait ends only when the adapter returns a different object
        // at row 0, even one that is equal to the old row.
        idleUntil(() -> list.getItemAtPosition(0) != first);
    }

    public static void idle() {
        // Runs only the messages due at the current looper time. Anything posted with a delay
        // stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into a PNG file (with @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Exact measure specs force a 1280 by 800 window whatever the configured screen size is,
        // so every screenshot has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Missing parent folders are created, so a path under target/ works on a fresh checkout.
        new File(path).getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(path);
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
