/*
 * Checks the Flash diagnostics screen against Robolectric's shadow package manager, which stands
 * in for whether com.adobe.flashplayer is installed and at which version. Installing or removing
 * that package before or during a test decides what the screen reports and how it refreshes. The
 * download test swaps AsyncTask's executor for a PausedExecutorService, so background work runs
 * only when runAll is called. That lets a test cancel the progress dialog before the download
 * runs, or keep it in flight through a rotation. The download's dialog is found by its fragment
 * tag, and when that fragment is gone the dialog has closed.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.fragments.ProgressDialogFragment;
import com.eltaza.otractivity.util.ActivityUtils;

import java.io.FileInputStream;
import java.net.URLEncoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The Flash diagnostics screen: versions, processor and Android version; uninstall; the download for this device
 * handed to the installer, or cancelled by Back or the dialog's button, its bar kept when the screen turns; the status
 * refreshed when the player gets installed.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashDiagnosticsTest {
    /**
     * The fragment tag of the download's progress dialog, made of ProgressDialogFragment.TAG
     * followed by the task's name; progress() looks the dialog up by it.
     */
    private static final String TAG = ProgressDialogFragment.TAG + "FlashVersionFetchTask";

    @Rule
    public final RunningApp app = new RunningApp();

    /**
     * Reads the text of the TextView with this id on the screen.
     */
    private String text(FlashDiagnostics screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStatusAndUninstalls() {
        PackageInfo flash = new PackageInfo();
        flash.packageName = "com.adobe.flashplayer";
        flash.versionName = "11.1.115.81";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(flash);
        FlashDiagnostics screen = Robolectric.buildActivity(FlashDiagnostics.class).setup().get();
        assertEquals("11.1.115.81", text(screen, R.id.flashVersion));
        assertEquals("11.1.115.17", text(screen, R.id.flashVersionRecommended));
        assertEquals(Color.argb(200, 255, 0, 0), ((TextView) screen.findViewById(R.id.flashVersion)).getCurrentTextColor());
        assertEquals(ActivityUtils.getProcessorName(), text(screen, R.id.processorName));
        assertEquals(Build.VERSION.RELEASE + " " + Build.VERSION.CODENAME, text(screen, R.id.androidVersion));

        screen.findViewById(R.id.uninstallFlash).performClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
        assertEquals("package:com.adobe.flashplayer", uninstall.intent.getDataString());
        // The package is removed before the uninstall result comes back, so the screen's re-check
        // on that result finds nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.adobe.flashplayer");
        // Handing back RESULT_OK for the uninstall request makes the screen read the player's
        // status again, which now gives not_installed.
        shadowOf(screen).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        assertEquals(screen.getString(R.string.not_installed), text(screen, R.id.flashVersion));
    }

    @Test
    public void downloadsThePlayerForThisDeviceOrCancels() throws Exception {
        FlashDiagnostics screen = Robolectric.buildActivity(FlashDiagnostics.class).setup().get();
        PausedExecutorService background = new PausedExecutorService();
        // Queued background work stays held in this executor until runAll, so the dialog can be
        // cancelled while the download has not yet run.
        ShadowPausedAsyncTask.overrideExecutor(background);
        screen.findViewById(R.id.installFlash).performClick();
        ProgressDialog progress = progress(screen);
        assertEquals(10000, progress.getMax());
        // cancel() is what Back does to a cancelable dialog, so this covers the Back path.
        progress.cancel();
        // Idle first so the cancel is handled on the main thread, then let the held download run,
        // then idle again to deliver its outcome; no installer may start.
        RunningApp.idle();
        background.runAll();
        RunningApp.idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(TAG));

        screen.findViewById(R.id.installFlash).performClick();
        // The dialog's neutral button is the second way to cancel, checked in the same order of
        // idle, run and idle.
        progress(screen).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        RunningApp.idle();
        background.runAll();
        RunningApp.idle();
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.installFlash).performClick();
        // Left alone this time, the download completes and its result starts the package
        // installer.
        background.runAll();
        RunningApp.idle();
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is read from the path in the install intent's data.
        String apk = ActivityUtils.readStream(new FileInputStream(install.getData().getPath()));
        // Its content must begin with the SDK level, the ARM version and the processor name, the
        // last URL-encoded in UTF-8 as in a query string.
        assertTrue(apk, apk.startsWith("flash player for sdk=" + Build.VERSION.SDK_INT + "&cpu=" + ActivityUtils.getArmVersion()
                + "&cpufull=" + URLEncoder.encode(ActivityUtils.getProcessorName(), "UTF-8")));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(TAG));
    }

    @Test
    public void theDownloadKeepsItsProgressBarWhenTheScreenTurns() {
        // The download is held, so it is still running when the activity is recreated.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        ActivityController<FlashDiagnostics> controller = Robolectric.buildActivity(FlashDiagnostics.class).setup();
        controller.get().findViewById(R.id.installFlash).performClick();
        // A copy of the current configuration switched to landscape, so configurationChange
        // recreates the activity as a turn of the screen would.
        Configuration turned = new Configuration(controller.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        // controller.get() now returns the recreated activity, so the dialog is looked up on the
        // new instance.
        ProgressDialog progress = progress(controller.get());
        // After the turn the bar is still determinate with its 10000 maximum, not replaced by a
        // fresh spinner.
        assertFalse(progress.isIndeterminate());
        assertEquals(10000, progress.getMax());
    }

    /** The download's progress dialog on this screen. */
    private static ProgressDialog progress(FlashDiagnostics screen) {
        // Runs pending fragment transactions so the dialog fragment committed by the click can be
        // found by tag before its dialog is read.
        screen.getSupportFragmentManager().executePendingTransactions();
        return (ProgressDialog) ((ProgressDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(TAG)).getDialog();
    }

    @Test
    public void refreshesWhenThePlayerIsInstalled() {
        // Starts with the player absent so the screen first shows not_installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.adobe.flashplayer");
        FlashDiagnostics screen = Robolectric.buildActivity(FlashDiagnostics.class).setup().get();
        assertEquals(screen.getString(R.string.not_installed), text(screen, R.id.flashVersion));

        PackageInfo flash = new PackageInfo();
        flash.packageName = "com.adobe.flashplayer";
        flash.versionName = "11.1.115.17";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(flash);
        // Maps uid 10077 to the package so that a lookup by the broadcast's EXTRA_UID finds the
        // player.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(10077, flash.packageName);
        screen.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + flash.packageName))
                .putExtra(Intent.EXTRA_UID, 10077));
        // Runs the main looper so the package-added broadcast is delivered and the screen updates.
        RunningApp.idle();
        assertEquals("11.1.115.17", text(screen, R.id.flashVersion));
        // The installed version equals the recommended one and is shown in green at alpha 200.
        assertEquals(Color.argb(200, 0, 255, 0), ((TextView) screen.findViewById(R.id.flashVersion)).getCurrentTextColor());
    }
}
