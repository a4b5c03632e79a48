// Stand-in for the file picker library's activity: lists a folder of external storage and returns the picked path in extra PATH.
package com.portalorigin.filepicker;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;

public class FilePickerActivity extends ListActivity {

    public static final String EXTRA_FILE_PATH = "com.portalorigin.filepicker.PATH";

    protected FilePickerSettings settings = new FilePickerSettings();

    private FileFilter fileFilter = null;
    private File directory = Environment.getExternalStorageDirectory();
    private final ArrayList<File> entries = new ArrayList<File>();

    protected void setFileFilter(FileFilter fileFilter) {
        this.fileFilter = fileFilter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDirectory(directory);
    }

    private void showDirectory(File dir) {
        directory = dir;
        entries.clear();
        ArrayList<String> names = new ArrayList<String>();
        if (settings.isUseDirectory()) {
            entries.add(dir);
            names.add(".");
        }
        if (settings.isShowFolders() && dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            names.add("..");
        }
        File[] files = dir.listFiles(fileFilter);
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory() ? settings.isShowFolders() : settings.isShowFiles()) {
                    entries.add(f);
                    names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
                }
            }
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        File picked = entries.get(position);
        if (picked.isDirectory() && !(settings.isUseDirectory() && position == 0)) {
            showDirectory(picked);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE_PATH, picked.getAbsolutePath()));
            finish();
        }
    }
}
