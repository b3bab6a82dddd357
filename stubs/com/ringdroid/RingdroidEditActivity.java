// Stand-in for the Ringdroid ringtone editor, an outside app: shows what it was opened with.
package com.ringdroid;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RingdroidEditActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setText(getClass().getSimpleName() + ": " + getIntent().getAction() + " " + getIntent().getData());
		setContentView(view);
	}
}
