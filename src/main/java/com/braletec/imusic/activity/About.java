/*
 * Shows the static about layout; the screen does nothing beyond inflating it.
 */
package com.braletec.imusic.activity;

import android.app.Activity;
import android.os.Bundle;

import com.telrevex.irings.R;

public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
