/*
 * Wraps one file name from SAVEDIR, and toString returns it so an ArrayAdapter row shows the bare
 * name.
 */
package com.aldaza.widget;

/**
 * One downloaded file of content.SAVEDIR.
 */
public class LocalMusicItem {
	private final String fileName;

	public LocalMusicItem(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	@Override
	public String toString() {
		return fileName;
	}
}
