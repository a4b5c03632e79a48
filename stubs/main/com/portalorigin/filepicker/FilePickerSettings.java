// Stand-in for the file picker library's settings: what the picker lists and whether the folder itself may be picked.
package com.portalorigin.filepicker;

public class FilePickerSettings {

    private boolean showFolders = true;
    private boolean useDirectory = false;
    private boolean showFiles = true;

    public boolean isShowFolders() {
        return showFolders;
    }

    public void setShowFolders(boolean showFolders) {
        this.showFolders = showFolders;
    }

    public boolean isUseDirectory() {
        return useDirectory;
    }

    public void setUseDirectory(boolean useDirectory) {
        this.useDirectory = useDirectory;
    }

    public boolean isShowFiles() {
        return showFiles;
    }

    public void setShowFiles(boolean showFiles) {
        this.showFiles = showFiles;
    }
}
