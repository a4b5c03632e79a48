package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.fragments.ChannelListFragment;
import com.eltaza.net.ApiConstants;
import com.eltaza.stub.ApiServer;
import com.eltaza.stub.ChatServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start: the launcher's checks pass for a new user, the main screen lists the stand-in's channels, the first
 * one is selected and played. Run alone (README, "Start") it leaves a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class StartTest {
    private ApiServer api;
    private ChatServer chat;

    @Before
    public void startServers() throws Exception {
        api = new ApiServer();
        api.start();
        chat = new ChatServer();
        chat.start();
        System.setProperty(ApiConstants.SERVER_PROPERTY, "127.0.0.1:" + api.getPort() + ":" + chat.getPort());
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo flash = new PackageInfo();
        flash.packageName = "com.adobe.flashplayer";
        flash.versionName = "11.1.115.81";
        shadowOf(context.getPackageManager()).installPackage(flash);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setBackgroundDataSetting(true);
    }

    @After
    public void stopServers() throws Exception {
        System.clearProperty(ApiConstants.SERVER_PROPERTY);
        api.stop();
        chat.stop();
    }

    static void idleUntil(ListView list, int count) {
        long end = System.currentTimeMillis() + 10000;
        while (list.getCount() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void launcherLeadsToTheChannelsAndPlaysTheFirst() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SchoenerFernsehenActivity.class.getName(), main.getComponent().getClassName());

        SchoenerFernsehenActivity activity = Robolectric.buildActivity(SchoenerFernsehenActivity.class, main)
                .setup().get();
        ChannelListFragment channels = (ChannelListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.channel_list_fragment);
        ListView list = channels.getListView();
        idleUntil(list, 3);
        assertTrue(list.getCount() >= 3);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Das Erste", activity.currentChannel.getChannelName());
        String page = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("groupspec=daserste"));

        activity.pager.setCurrentItem(0);
        ListView guide = activity.epgFragment.getListView();
        idleUntil(guide, 2);
        assertEquals(2, guide.getCount());
        assertEquals("Tatort", ((TextView) guide.getAdapter().getView(0, null, guide).findViewById(R.id.program_title))
                .getText().toString());

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
