/*
 * Configures the file picker from launch extras: each of the three display flags overrides the
 * picker's settings only when its key is present, and the channel-list filter is installed only
 * when SHOW_ONLY_LTV is present and true.
 */
package com.eltaza.SchoenerFernsehen2;

import android.os.Bundle;

import com.eltaza.SchoenerFernsehen2.files.ChannelListFileFilter;
import com.portalorigin.filepicker.FilePickerActivity;

public class FilePicker extends FilePickerActivity
{
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);
           
                Bundle extra = getIntent().getExtras();
                if (extra.containsKey("com.eltaza.SchoenerFernsehen2.SHOW_FOLDERS"))
                    settings.setShowFolders(extra.getBoolean("com.eltaza.SchoenerFernsehen2.SHOW_FOLDERS"));
                if (extra.containsKey("com.eltaza.SchoenerFernsehen2.USE_DIRECTORY"))
                    settings.setUseDirectory(extra.getBoolean("com.eltaza.SchoenerFernsehen2.USE_DIRECTORY"));
                if (extra.containsKey("com.eltaza.SchoenerFernsehen2.SHOW_FILES"))
                    settings.setShowFiles(extra.getBoolean("com.eltaza.SchoenerFernsehen2.SHOW_FILES"));
                // The filter is built after the flags above are applied and receives that same
                // settings object; an absent or false SHOW_ONLY_LTV leaves the filter untouched.
                if (extra.containsKey("com.eltaza.SchoenerFernsehen2.SHOW_ONLY_LTV") &&
                    extra.getBoolean("com.eltaza.SchoenerFernsehen2.SHOW_ONLY_LTV"))
                    setFileFilter(new ChannelListFileFilter(settings));
        }
}
