/*
 * File filter for the file picker: folders pass when the settings show folders, and files pass
 * when the name ends in .ltv.
 */
package com.eltaza.SchoenerFernsehen2.files;

import com.portalorigin.filepicker.FilePickerSettings;

import java.io.File;
import java.io.FileFilter;

/**
 * Lets the picker show channel-list files (.ltv), and folders when the settings show folders.
 */
public final class ChannelListFileFilter implements FileFilter {

	private final FilePickerSettings settings;

	public ChannelListFileFilter(FilePickerSettings settings) {
		this.settings = settings;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return settings.isShowFolders();
		}
		// Lower-casing makes the match case-insensitive: list.LTV passes, list.ltv.txt does not.
		return file.getName().toLowerCase().endsWith(".ltv");
	}
}
