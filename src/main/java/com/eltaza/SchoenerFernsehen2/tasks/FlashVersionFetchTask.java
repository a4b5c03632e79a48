/*
 * Downloads a file from the given URL into the external cache while a ProgressDialogFragment shows
 * progress, then opens it with the package installer. Callers call attach, then prepare on the UI
 * thread, then execute with the URL; prepare hooks a CancelListener holding this task to the
 * dialog.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.fragments.ProgressDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the Flash player package the server picks for this device, with a cancellable
 * progress bar, then hands the file to the package installer.
 */
public final class FlashVersionFetchTask extends AsyncTask<String, Integer, File> {

    private Activity activity = null;
    private ProgressDialogFragment progressDialog = null;

    /**
     * cancel(true) also interrupts the worker; the copy loop checks isCancelled before each read,
     * so it stops within one 4096-byte chunk, and AsyncTask then calls onCancelled instead of
     * onPostExecute.
     */
    public static void cancelTask(FlashVersionFetchTask task) {
        task.cancel(true);
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void prepare() {
        progressDialog = ProgressDialogFragment.newDownloadInstance();
        progressDialog.setCancelListener(new CancelListener(this));
        progressDialog.show(((SherlockFragmentActivity) activity).getSupportFragmentManager(),
                ProgressDialogFragment.TAG + getClass().getSimpleName());
    }

    @Override
    protected File doInBackground(String... urls) {
        // A fixed name, so each download overwrites the last one.
        File file = new File(activity.getExternalCacheDir(), "flashplayer.apk");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // -1 when the server sends no length; then no progress is published.
            int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                // A long, since done * 10000 would overflow an int once done passes 214748 bytes.
                long done = 0;
                int n;
                while (!isCancelled() && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Progress in ten-thousandths: 2048 of 8192 bytes gives 2500.
                        publishProgress((int) (done * 10000 / total));
                    }
                }
            } finally {
                out.close();
                in.close();
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // null tells onPostExecute to skip the install.
            return null;
        }
        return file;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        // Wrapped so that a failed dismiss still hands the file on.
        try {
            progressDialog.dismiss();
        } catch (Exception ex) { /* ignore */ }
        if (file != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            // This MIME type routes the view intent to the package installer.
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            activity.startActivity(install);
        }
    }
}
