/*
 * Reads the isclearcache flag from the app's private shared preferences, and when it is set and
 * the SD card is usable, deletes the .txt files in content.SAVEDIR. It then schedules gomain on
 * the main-thread Handler. gomain starts MainUI, logs the device fields from getphoneinfo and
 * finishes, so pressing back does not return to this screen.
 */
package com.braletec.imusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.aldaza.content.content;
import com.aldaza.utils.Utils;
import com.telrevex.irings.R;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 登陆界面
 * Splash screen: optionally clears cached .txt files, then goes to MainUI after 200 ms.
 */
public class LoginUI extends AnalyticsUI {
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_login);
        // Defaults to false, so cached files are kept unless the preference was saved as true.
        boolean isclearcache = getSharedPreferences(
                "com.braletec.imusic_preferences", MODE_PRIVATE).getBoolean("isclearcache",
                false);
        // The SD card check comes first because SAVEDIR is the directory that clearcache lists.
        if (Utils.IsCanUseSdCard() && isclearcache) {
            clearcache();
            Log.i("ada", "清理缓存");
        }
        handler.postDelayed(gomain, 200);
    }

    Runnable gomain = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(LoginUI.this, MainUI.class);
            startActivity(intent);
            Log.i("ada",getphoneinfo());
            finish();
        }
    };

    private void clearcache() {
        try {
            File file = new File(content.SAVEDIR);
            File files[] = file.listFiles(new FilenameFilter() {

                public boolean accept(File dir, String filename) {
                    // 判断扩展名
                    return (filename.endsWith(".txt"));
                }
            });
            // listFiles returns null when the directory is missing or cannot be read, and deletion
            // is then skipped; each delete result is ignored, so a file that fails to delete
            // stays.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    f.delete();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getInfo() {
        TelephonyManager mTm = (TelephonyManager) this
                .getSystemService(TELEPHONY_SERVICE);
        String imei = mTm.getDeviceId();
        String imsi = mTm.getSubscriberId();
        String mtype = android.os.Build.MODEL; // 手机型号
        String numer = mTm.getLine1Number();
        Log.i("ada", "imei:" + imei + "imsi" + imsi + "mtype" + mtype + "numer"
                + numer);
    }
    /**
     * Builds one line per Build field, each starting with a newline, so the text begins on a new
     * line in the log.
     */
    public String getphoneinfo() {
        String result = "";
        result += "\n手机类型:" + android.os.Build.MODEL;
        result += "\n手机系统版本:" + android.os.Build.VERSION.SDK;
        result += "\n手机TYPE:" + android.os.Build.TYPE;
        result += "\n手机DEVICE:" + android.os.Build.DEVICE;
        result += "\n手机CPU_ABI:" + android.os.Build.CPU_ABI;
        result += "\n手机DISPLAY:" + android.os.Build.DISPLAY;

        return result;
    }
}
