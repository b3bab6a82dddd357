/*
 * Base screen that installs a process-wide handler for uncaught exceptions each time it is
 * created.
 */
package com.braletec.imusic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Base screen: an uncaught exception opens BugReportActivity with its stack trace.
 */
public class AnalyticsUI extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is captured so the handler doesn't keep this activity alive.
		final Context app = getApplicationContext();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				StringWriter trace = new StringWriter();
				e.printStackTrace(new PrintWriter(trace));
				Intent intent = new Intent(app, BugReportActivity.class);
				intent.putExtra(BugReportActivity.STACKTRACE, trace.toString());
				// NEW_TASK lets the report start from a context that isn't an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				app.startActivity(intent);
				// The process is killed once the report is started, so the crashed state doesn't
				// run on.
				Process.killProcess(Process.myPid());
			}
		});
	}
}
