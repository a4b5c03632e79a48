/*
 * When clicked, builds a request address from the stream host, the device's SDK level, its CPU
 * version and its processor name. It then runs a FlashVersionFetchTask with that address, attached
 * to the diagnostics activity.
 */
package com.eltaza.SchoenerFernsehen2;

import android.os.Build;
import android.view.View;

import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.tasks.FlashVersionFetchTask;
import com.eltaza.otractivity.util.ActivityUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class FlashDownloadClickListener implements View.OnClickListener {
    final FlashDiagnostics activity;

    FlashDownloadClickListener(FlashDiagnostics activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApiClient.getInstance(activity);
        FlashVersionFetchTask task = new FlashVersionFetchTask();
        task.attach(activity);
        task.prepare();
        try {
            // The processor name is URL-encoded as UTF-8 so spaces and symbols survive in the
            // query string. Every Java runtime supports UTF-8, so the empty catch is not expected
            // to run.
            task.execute(com.eltaza.net.ApiConstants.tvStream() + "files/get_flash.php?sdk=" + Build.VERSION.SDK_INT + "&cpu=" +
                    ActivityUtils.getArmVersion() + "&cpufull=" + URLEncoder.encode(ActivityUtils.getProcessorName(), "UTF-8"));
        } catch (UnsupportedEncodingException ignored) {
        }
    }
}
