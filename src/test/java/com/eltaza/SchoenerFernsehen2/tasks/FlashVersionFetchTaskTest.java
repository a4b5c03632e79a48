package com.eltaza.SchoenerFernsehen2.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.stub.ApiServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FlashVersionFetchTaskTest {

    @Test
    public void downloadIsHandedToTheInstaller() throws Exception {
        ApiServer server = new ApiServer();
        server.start();
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        SherlockFragmentActivity activity = Robolectric.buildActivity(SherlockFragmentActivity.class).setup().get();
        FlashVersionFetchTask task = new FlashVersionFetchTask();
        task.attach(activity);
        task.prepare();
        task.execute("http://127.0.0.1:" + server.getPort() + "/tv-stream/files/get_flash.php?sdk=35&cpu=7&cpufull=ARMv7");
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(64 * 1024, new File(install.getData().getPath()).length());
    }
}
