/*
 * A dialog bound to a running AsyncTask: its cancel button closes the dialog, then cancels that
 * task.
 */
package com.aldaza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;

import com.telrevex.irings.R;

public class WorkDialog extends Dialog {
	AsyncTask task;//定义加载的任务，默认下载任务在这里
	private Button cancelButton;
	public WorkDialog(Context context,AsyncTask task) {
		super(context);
		
		setContentView(R.layout.dialog_work);
		this.task=task;
		cancelButton=(Button) findViewById(R.id.canclebutton);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
				// Passing true allows the task's worker thread to be interrupted instead of only
				// skipping its result callback.
				WorkDialog.this.task.cancel(true);//停止任务
			}
		});
		
	}

}
