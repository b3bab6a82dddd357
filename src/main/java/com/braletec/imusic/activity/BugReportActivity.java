/*
 * Shows a crash report passed in the launching Intent under STACKTRACE, headed by the app name and
 * version, and lets the user either email it or dismiss it. onCreate fills a scrollable TextView
 * that cannot be clicked. The send button builds an ACTION_SEND email whose body adds the device
 * fields from getphoneinfo and whose subject adds the version and the phone model. Both buttons
 * finish this screen and then start LoginUI through gohome.
 */
package com.braletec.imusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.telrevex.irings.R;

public class BugReportActivity extends Activity {
    /**
     * Intent extra key under which the caller must put the stack trace text that is shown and
     * sent.
     */
    static final String STACKTRACE = "fbreader.stacktrace";

    /**
     * Returns the installed package's versionName, or an empty string if the package lookup
     * throws.
     */
    private String getVersionName() {
        String s = "";
        try {
            s = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        return s;
    }

    public String getphoneinfo() {
        // Starts with a newline and each field adds another, so a blank line separates the device
        // block from the stack trace in the email body.
        String result = "\n";
        result += "\n手机类型:" + Build.MODEL;
        result += "\n手机系统版本:" + Build.VERSION.SDK;
        result += "\n手机TYPE:" + Build.TYPE;
        result += "\n手机DEVICE:" + Build.DEVICE;
        result += "\n手机CPU_ABI:" + Build.CPU_ABI;
        result += "\n手机DISPLAY:" + Build.DISPLAY;

        return result;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.bug_report_view);

        final String stackTrace = getIntent().getStringExtra(STACKTRACE);
        final TextView reportTextView = (TextView) findViewById(R.id.report_text);
        reportTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        reportTextView.setClickable(false);
        reportTextView.setLongClickable(false);
        final String versionName = getVersionName();
        reportTextView.append(getString(R.string.app_name) + versionName + " 信息反馈，感谢你的反馈\n\n");
        reportTextView.append(stackTrace);

        findViewById(R.id.send_report).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final String mtype = Build.MODEL;
                final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"bugreports@mail.example"});
                // The body is the stack trace captured from the launching Intent in onCreate,
                // followed by the device fields.
                sendIntent.putExtra(Intent.EXTRA_TEXT, stackTrace + getphoneinfo());
                sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.app_name)
                                + versionName + " exception report" + "来至:" + mtype
                );
                // The message/rfc822 type steers the chooser toward email apps.
                sendIntent.setType("message/rfc822");
                BugReportActivity.this.startActivity(Intent.createChooser(sendIntent, null));
                // finish runs before gohome, so this report screen leaves the back stack while
                // LoginUI starts.
                finish();
                gohome();

            }
        });

        findViewById(R.id.cancel_report).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                gohome();
            }
        });
    }

    private void gohome() {
        Intent intent = new Intent(this, LoginUI.class);
        startActivity(intent);
    }
}
