/*
 * Makes one launcher check fail in each test through Robolectric shadows: no active network, a
 * missing or old player package, or a mobile-only connection. Each test builds the launcher with
 * launch(), which checks the dialog's message and keeps the built activity in a field so started()
 * reads intents from it. A button either starts the next activity, reported by started(), or ends
 * the app, which exits() detects. exits() does this by swapping in a SecurityManager that turns
 * System.exit into a SecurityException while an action and the main looper run.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.security.Permission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The launcher's checks, each failing once: its dialog shows and each button does what it says. A button that
 * ends the app asks the process to exit; here that is refused, so the test sees the request.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Rule
    public final RunningApp app = new RunningApp();

    /**
     * The launcher built by the latest launch(); each call replaces it, so started() reads from
     * the newest instance.
     */
    private LauncherActivity launcher;

    /**
     * Builds a fresh launcher, requires its latest dialog to show this message, and returns that
     * dialog.
     */
    private AlertDialog launch(int message) {
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(launcher.getString(message), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private String started() {
        // The class name of the next activity the launcher started.
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutNetworkOkEndsTheApp() {
        // A null active network is how the launcher sees no connection.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        AlertDialog dialog = launch(R.string.no_connection);
        assertTrue(exits(click(dialog.getButton(AlertDialog.BUTTON_NEUTRAL))));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void withoutFlashInstallIgnoreOrClose() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.adobe.flashplayer");
        // Each button is tried on a newly built launcher because a click may dismiss or end the
        // previous one.
        AlertDialog dialog = launch(R.string.flash_required_more);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        assertEquals(FlashDiagnostics.class.getName(), started());

        dialog = launch(R.string.flash_required_more);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        RunningApp.idle();
        assertEquals(SchoenerFernsehenActivity.class.getName(), started());

        dialog = launch(R.string.flash_required_more);
        assertTrue(exits(click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE))));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void oldFlashIsReportedAndMayBeIgnored() {
        PackageInfo flash = new PackageInfo();
        flash.packageName = "com.adobe.flashplayer";
        flash.versionName = "10.0.45.2";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(flash);
        AlertDialog dialog = launch(R.string.flash_required_version);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        RunningApp.idle();
        assertEquals(SchoenerFernsehenActivity.class.getName(), started());
    }

    @Test
    public void mobileDataOnlyWarnsThenGoesOnOrCloses() {
        // A connected network of TYPE_MOBILE makes the launcher warn about data use.
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AlertDialog dialog = launch(R.string.warning_data_content);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        assertEquals(SchoenerFernsehenActivity.class.getName(), started());

        dialog = launch(R.string.warning_data_content);
        // The launcher is not yet finishing, so the finish seen afterwards comes from the negative
        // button.
        assertFalse(launcher.isFinishing());
        assertTrue(exits(click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE))));
        assertTrue(launcher.isFinishing());
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Wraps a click as a Runnable so exits() can run it under its exit check.
     */
    static Runnable click(final View view) {
        return new Runnable() {
            @Override
            public void run() {
                view.performClick();
            }
        };
    }

    /** Runs the action and the main looper; tells whether that asked the process to exit (refused here). */
    static boolean exits(Runnable action) {
        // Every permission check passes, so only exiting is refused; checkExit throws out of
        // System.exit, through action.run or idle, and ends up in the catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            RunningApp.idle();
            // The action and all posted looper work finished without any request to exit.
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            // Removes the manager even when the action threw, so later code and tests can exit
            // normally.
            System.setSecurityManager(null);
        }
    }
}
