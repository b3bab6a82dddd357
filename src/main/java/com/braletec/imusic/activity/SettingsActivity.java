package com.braletec.imusic.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.telrevex.irings.R;

/**
 * The app's default preferences, among them isclearcache, which LoginUI reads.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These preferences are stored in the default shared preferences.
		addPreferencesFromResource(R.xml.setting);
	}
}
