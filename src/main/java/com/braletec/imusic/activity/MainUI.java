/*
 * Hosts four child activities as tabs inside one ViewFlipper and switches between them from four
 * buttons, with Back asking before exit and an options menu of extra actions. onCreate starts each
 * child through the LocalActivityManager and adds its window's decor view to the flipper. It then
 * calls show to pick the first tab and BindListener to wire the buttons to show. show keeps the
 * current tab in oldid, which also sets the slide direction of the next switch. Menu items open
 * ringtone pickers whose results onActivityResult writes as system defaults, start other screens,
 * or run ClearCacheTask to delete cached text files.
 */
package com.braletec.imusic.activity;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.aldaza.ad_client.util.Utils;
import com.aldaza.content.content;
import com.aldaza.dialog.VolumeDialog;
import com.aldaza.widget.ImageTextButton;
import com.by.update.UmsAgent;
import com.telrevex.irings.R;
import com.braletec.imusic.AldazaApplication;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Extends ActivityGroup so that getLocalActivityManager can run the tab activities embedded in
 * this window rather than as separate screens.
 */
public class MainUI extends ActivityGroup {
	private LocalActivityManager m_ActivityManager;
	private ViewFlipper m_ViewFlipper;
    private ImageTextButton tuijian, sousuo, types, downfile;

	/**
	 * Index of the tab on screen. It is -1 until the first show, so the first call always passes
	 * the change check and always sees oldid below the new index.
	 */
	private int oldid = -1;

	@Override
	protected void onPause() {
		
		Log.d("ada", "onPause");
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.main);
	   UmsAgent.update(this);
	   tuijian = (ImageTextButton) findViewById(R.id.tuijian);
	   sousuo = (ImageTextButton) findViewById(R.id.sousuo);
	   types = (ImageTextButton) findViewById(R.id.types);
	   downfile = (ImageTextButton) findViewById(R.id.downfile);
	   m_ViewFlipper = (ViewFlipper)findViewById(R.id.fliper);
	   m_ActivityManager = this.getLocalActivityManager();
	   // The flipper order fixes the tab indices: 0 GoodsUI, 1 TypeUI, 2 SearchUI, 3 DownsUI.
	   // Each tab has its own id, so starting one does not destroy the one before.
	   m_ViewFlipper.addView(m_ActivityManager.startActivity("goods", new Intent(this,GoodsUI.class)).getDecorView(),0);
	   m_ViewFlipper.addView(m_ActivityManager.startActivity("types", new Intent(this,TypeUI.class)).getDecorView(),1);
	   m_ViewFlipper.addView(m_ActivityManager.startActivity("search", new Intent(this,SearchUI.class)).getDecorView(),2);
	   m_ViewFlipper.addView(m_ActivityManager.startActivity("downs", new Intent(this,DownsUI.class)).getDecorView(),3);
	   // Starts on tab 1 (TypeUI) when the application reports being online, else on tab 3
	   // (DownsUI).
	   if(AldazaApplication.getInstance().isonline())
	   {
		   show(1);
	   }else{
		   show(3);
	   }
	   // Buttons are bound after the first show, which only sets icons on them and needs no
	   // listener.
	   BindListener();
	   m_ViewFlipper.setFocusable(true);
	   // Each call creates a new task instance, since an AsyncTask can execute only once.
	   new Utils.getBanner().execute(this);
	   new Utils.getCP().execute(this);
	}
	
	/**
	 * Each button maps to a fixed flipper index: tuijian 0, types 1, sousuo 2, downfile 3. These
	 * must match the order the children were added in onCreate.
	 */
	public void BindListener(){
		tuijian.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {		
				show(0);
			}
			
		});
		sousuo.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				show(2);
			}
			
		});
		types.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				show(1);
			}
			
		});
		downfile.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				show(3);
			}
			
		});
	}
	
	
	
	/**
	 * Each of the four builders returns a new 500 ms accelerating slide on every call. Offsets are
	 * fractions of the parent width, so 1.0f starts or ends a full width to the right and -1.0f a
	 * full width to the left, with no vertical move.
	 */
	public Animation inFromRightAnimation() {
		Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(500);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}

	public Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT, 0.0f,
		Animation.RELATIVE_TO_PARENT, -1.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoLeft.setDuration(500);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}

	public Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT, -1.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(500);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}
	
	public Animation outToRightAnimation() {
		Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoRight.setDuration(500);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}
	
    //对应的页面
    private void show(int child) {
        // Selecting the tab already shown returns early, so a repeated click restarts no
        // animation. Otherwise the direction comes from the index change. Going from 1 to 3 (oldid
        // below child) slides the new view in from the left and the old one out to the right,
        // while going from 3 to 0 uses the opposite pair.
        if (oldid != child){
            if (oldid < child) {
		        m_ViewFlipper.setInAnimation(inFromLeftAnimation());
		        m_ViewFlipper.setOutAnimation(outToRightAnimation());
    		}else{
		        m_ViewFlipper.setInAnimation(inFromRightAnimation());
		        m_ViewFlipper.setOutAnimation(outToLeftAnimation());
    		}
    		// oldid is updated before the switch runs, so a child outside 0 to 3 is recorded but
    		// changes neither the icons nor the displayed view.
    		oldid = child;
        }else{
	        return;
        }
        // Each case gives the selected button its 1 icon and the other three their 2 icon, then
        // shows the matching flipper child. The animations set above apply to that
        // setDisplayedChild call.
        switch (child) {
        case 0:
				tuijian.setIcon(R.drawable.tj1);
				sousuo.setIcon(R.drawable.ss2);
				types.setIcon(R.drawable.lx2);
				downfile.setIcon(R.drawable.xz2);	
	             
	            m_ViewFlipper.setDisplayedChild(0);
	            break;
	       case 1:
				tuijian.setIcon(R.drawable.tj2);
				sousuo.setIcon(R.drawable.ss2);
				types.setIcon(R.drawable.lx1);
				downfile.setIcon(R.drawable.xz2);		
	             
	            m_ViewFlipper.setDisplayedChild(1);
	            break;
	       case 2:
				tuijian.setIcon(R.drawable.tj2);
				sousuo.setIcon(R.drawable.ss1);
				types.setIcon(R.drawable.lx2);
				downfile.setIcon(R.drawable.xz2);		
	             
	            m_ViewFlipper.setDisplayedChild(2);
	            break;
	       case 3:
				tuijian.setIcon(R.drawable.tj2);
				sousuo.setIcon(R.drawable.ss2);
				types.setIcon(R.drawable.lx2);
				downfile.setIcon(R.drawable.xz1);		
	             
	            m_ViewFlipper.setDisplayedChild(3);
	            break;
        }
    }

	
	@Override
	protected void onResume() {
		System.out.println("fff");
		super.onResume();
	}

	/**
	 * Back, from whichever tab has the focus, asks before leaving.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is handled here, before any child tab sees it. Only the first down event opens the
		// dialog, so holding the key does not stack dialogs. Both down and up return true, so the
		// default finish never runs.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				ShowMessageDialog();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	protected void ShowMessageDialog() {
        // Yes finishes this activity. No has an empty listener because the dialog's buttons
        // dismiss it on their own.
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(R.string.true_calce);
        b.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	MainUI.this.finish();
              }
        });
        b.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        b.create().show();
    } 
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Items come from the menu resource, and onOptionsItemSelected matches them by id.
		inflater.inflate(R.menu.menu, menu);	
		super.onCreateOptionsMenu(menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every selection returns true as handled, including ids that none of the branches match.
		if (item.getItemId() == R.id.phone) {
			showphone();
		}else if (item.getItemId() == R.id.alert) {
			showalert();
		}else if (item.getItemId() == R.id.notice) {
			shownotice();
		}else if (item.getItemId() == R.id.setting) {
			showsetting();
		}else if (item.getItemId() == R.id.about) {
			showabout();
		}else if (item.getItemId() == R.id.messageback) {
			openMsg();
		}else if (item.getItemId() == R.id.clearcache) {
			clearcache();
		}else if (item.getItemId() == R.id.showcontrol) {
			showcontrol();
		}
	
		return true;
	}

	private void clearcache() {
		// This activity is passed as the context for the task's progress dialog and toast.
		new ClearCacheTask(this).execute();	
	}

	private void openMsg() {
		// Sends a feedback mail through a chooser. The message/rfc822 type offers apps that handle
		// mail, and the subject is the app name plus a fixed suffix.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@ringtones.example"});  
		sendIntent.putExtra(Intent.EXTRA_TEXT, ""); 
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)+" 信息反馈"); 
		sendIntent.setType("message/rfc822");
		startActivity(Intent.createChooser(sendIntent, null));	
	}

	private void showabout() {
		// The explicit class selects the target, so the action set on the intent does not change
		// which activity starts.
		Intent intent = new Intent(this,About.class);
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivity(intent);
	}

	private void showsetting() {
		Intent intent = new Intent(this,SettingsActivity.class);
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivity(intent);
	}

	private void shownotice() {
		// Each picker is seeded with the current system default of its type so it opens on that
		// sound. It is started with its own request code (Ringtone, Alarm or Notification), which
		// onActivityResult uses to decide which default to replace.
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(this,RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "设置通知铃声");
        startActivityForResult(intent, Notification);	
	}

	private void showalert() {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "设置闹钟铃声");
        startActivityForResult(intent, Alarm);	
	}
	
	private void showcontrol() {
		VolumeDialog dialog = new VolumeDialog(this);
        dialog.show();
	}
	
	private void showphone() {
	    Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
	    i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "设置来电铃声");
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
        startActivityForResult(i, Ringtone);
	}
	
	 /**
	  * Request codes for the three pickers. They must stay distinct, since onActivityResult tells
	  * the picker types apart only by them.
	  */
	 private static final int Ringtone = 0;
     private static final int Alarm = 1;
     private static final int Notification = 2;	 
	 @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data)
     {
        super.onActivityResult(requestCode, resultCode, data);      
        // A cancelled picker changes nothing. A null picked URI, which the picker returns for its
        // silent choice, also leaves the default as it was.
        if (resultCode == RESULT_OK)
        {
           Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
           if(uri == null) return;
           // For example, after showalert the requestCode is 1 (Alarm), so the picked URI becomes
           // the default alarm sound. An unknown code matches no case and writes nothing.
           switch(requestCode)
           {
              case Ringtone:
                 RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
                 break;
              case Alarm:
                 RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, uri);
                 break;
              case Notification:
                 RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, uri);
                 break;
           }
        }
     }
	
	/**
	 * Deletes each file ending in .txt directly inside content.SAVEDIR on a background thread. It
	 * names each file in the progress dialog before deleting it.
	 */
	public class ClearCacheTask extends AsyncTask<Integer, String, Void>{
		/**
		 * Created in onPreExecute on the UI thread and dismissed in onPostExecute. The dialog is
		 * indeterminate and can be cancelled by the user, which does not stop the task.
		 */
		private ProgressDialog progressDialog = null;
		Context curcontext;
		public ClearCacheTask(Context context){
			this.curcontext = context;
		}

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(this.curcontext, "清理缓存", "正在清理缓存,请稍候！", true, true);
			super.onPreExecute();			
		}
		
		@Override
		 public void onPostExecute(Void n) {
			super.onPostExecute(n);
			// Reports success whenever doInBackground returns, including when the folder was
			// missing or nothing matched.
			Toast.makeText(this.curcontext, "清理缓存成功", Toast.LENGTH_SHORT) .show();
			progressDialog.dismiss();		
		}

		@Override
		protected  void onProgressUpdate(String... values) {
			// Runs on the UI thread with the single file name passed by publishProgress.
			progressDialog.setMessage("正在清理:"+values[0]);
		}

		@Override
		public Void doInBackground (Integer... params) {
		    try {
		    	File file = new File(content.SAVEDIR);
			    // listFiles is not recursive, so .txt files in subfolders are kept.
			    File[] fs = file.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						return name.endsWith(".txt");
					}
			    });
			    // listFiles returns null when the path is not a readable directory, and the task
			    // then ends with nothing deleted.
			    if(fs == null){
				    return null;
			    }
			    for (File item : fs) {
					publishProgress(item.getName());
					item.delete();
			    }	
		    }catch(Exception e){
		    	// An exception ends the loop and is only printed. Files already deleted stay
		    	// deleted.
		    	e.printStackTrace();
		    }
			return null;
		}
	}

	
}
