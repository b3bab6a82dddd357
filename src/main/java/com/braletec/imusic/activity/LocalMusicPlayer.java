/*
 * Plays one ringtone file from content.SAVEDIR in a looping MediaPlayer, with a seek bar, elapsed
 * and total time, play/pause, and previous/next buttons that step through LocMusicAdapter's shared
 * list by index. setPath releases any old player, builds a new one and prepares it synchronously;
 * the prepared callback then restarts the one-second timer from init, sets the seek bar maximum
 * and starts playback. The timer calls counttime to move the seek bar and time label; onPause
 * cancels it and onResume restarts it. Toggle buttons fill a CheckWork that the submit button
 * passes to MusicUtils.setMyRingtone1, while workring and work hand the file to sharing, search or
 * the ringdroid editor.
 */
package com.braletec.imusic.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ada.dao.Word;
import com.ada.dao.WordDao;
import com.aldaza.ad_client.util.Utils;
import com.aldaza.adapter.LocMusicAdapter;
import com.aldaza.content.content;
import com.aldaza.doamin.CheckWork;
import com.aldaza.utils.MusicUtils;
import com.aldaza.widget.LocalMusicItem;
import com.telrevex.irings.R;
import com.ringdroid.RingdroidEditActivity;
import com.ringdroid.RingdroidSelectActivity;

import java.io.File;

@SuppressWarnings("deprecation")
public class LocalMusicPlayer extends AnalyticsUI {
    private SeekBar progress;
    private TextView currenttime, totaltime;
    private Runnable works;
    private Handler myHandler = new Handler();
    private MediaPlayer myMediaPlayer;
    ToggleButton alarmsButton;
    ToggleButton notificationsButton;
    ToggleButton ringtonesButton;
    TextView titleTextView;
    ImageButton mPauseButton;
    private ImageButton bt_finish, prev, next;
    /**
     * Last nonzero playback position in ms, used both as seek bar progress and for the elapsed
     * time label.
     */
    private int curPosition;
    private String name;
    private Button summitButton;

    /**
     * Position of the current file in LocMusicAdapter.getDatas(); it starts from the launching
     * Intent's index extra and moves with prev and next.
     */
    private int index;
    /**
     * Full path built as content.SAVEDIR plus name, shared by share, the editor and setPath.
     */
    String file;

    private static final int REQUEST_CODE_EDIT = 1;
    /**
     * Not assigned in this class, so the editor receives its default false.
     */
    private boolean mWasGetContentIntent;
    private Uri uri;

    /**
     * Layout click handler for several buttons, branching on the view id: share sends the file as
     * an audio stream, searchmore saves the name to search history and opens SearchListUI, baidu
     * opens a web search for the name, and workspace opens the editor.
     */
    public void workring(View v) {
        if (v.getId() == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file));
            sendIntent.setType("audio/mp3");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "安卓铃声：铃声分享:" + name);
            sendIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            "我正在使用安卓铃声，" + name + "不错,我把铃声分享给你,更多铃声请访问安卓铃声网站:" + "http://ringsite.example:8999/data/");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "安卓铃声：铃声分享:" + name);
            startActivity(Intent.createChooser(sendIntent, "分享铃声给好友!"));
        }
        if (v.getId() == R.id.searchmore) {
            WordDao dao = new WordDao(this);
            Word word = new Word();
            word.setName(name);
            word.setSearchtime(System.currentTimeMillis());
            // The time is stamped before saving, so the history entry records when this search was
            // made.
            dao.addToTrack(word);
            // 根据名字进入下一个界面
            Intent intent = new Intent(this, SearchListUI.class);
            intent.putExtra("name", name);
            startActivityForResult(intent, 0);
        }
        if (v.getId() == R.id.baidu) {
            // Uri.encode percent-escapes the name, so spaces and Chinese characters survive in the
            // query string.
            String url = "http://m1.baidu.com/s?from=1901h&word=" + Uri.encode(name);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        if (v.getId() == R.id.workspace) {// 编辑音频
            // file is built from content.SAVEDIR, so it starts with "file:" only if SAVEDIR does;
            // otherwise the user gets the ringtone picker instead of the editor.
            if (file.startsWith("file:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(file));
                    intent.putExtra("was_get_content_intent", mWasGetContentIntent);
                    intent.setClass(this, RingdroidEditActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_EDIT);
                } catch (Exception e) {
                    Log.e("Ringdroid", "Couldn't start editor");
                }

            } else {
                Intent intent = new Intent(this, RingdroidSelectActivity.class);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivity(intent);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        // Any return to this screen restarts playback, whatever the request was, which undoes the
        // pause that work makes before opening the editor.
        if (myMediaPlayer != null) {
            myMediaPlayer.start();
        }

        // Passes the editor's successful result on as this activity's own result, so a caller that
        // started this player for a result receives it.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            setResult(RESULT_OK, dataIntent);
        }
    }

    /**
     * Pauses first so the editor's audio does not overlap this player; onActivityResult starts it
     * again.
     */
    public void work(View v) {
        if (myMediaPlayer != null) {
            myMediaPlayer.pause();
        }
        startRingdroidEditor(file);
    }

    private void startRingdroidEditor(String filename) {
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(filename));
            intent.putExtra("was_get_content_intent", mWasGetContentIntent);
            intent.setClass(this, RingdroidEditActivity.class);
            startActivityForResult(intent, REQUEST_CODE_EDIT);
        } catch (Exception e) {
            Log.e("Ringdroid", "Couldn't start editor");
        }
    }

    /**
     * Cancels the pending timer tick and drops both the Handler and the Runnable, which init on
     * resume creates again; playback itself is not paused here.
     */
    protected void onPause() {
        try {
            if (myHandler != null) {
                Log.i("ada", "停止更新时间线程");
                myHandler.removeCallbacks(works);
                myHandler = null;
                works = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    protected void onResume() {
        Log.i("ada", "更新时间线程");
        // init runs on every resume, including the first one after onCreate, so the timer can tick
        // before the player is prepared; counttime skips its player work while no player exists.
        init();
        super.onResume();
    }

    private MediaPlayer.OnPreparedListener mediaPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Restarts the timer so the ticks line up with the start of playback.
            init();
            // The seek bar range is the duration in ms, matching the ms positions that counttime
            // sets and onProgressChanged seeks to.
            progress.setMax(myMediaPlayer.getDuration());
            myHandler.sendEmptyMessage(1);
            /* 准备Play或Pause按钮 */
            myMediaPlayer.start();
            setPauseButtonImage();
            // Duration is converted to whole seconds before formatting: 95400 ms gives 95.
            totaltime.setText(MusicUtils.makeTimeString(LocalMusicPlayer.this,
                    (long) myMediaPlayer.getDuration() / 1000));
        }
    };

    private MediaPlayer.OnCompletionListener mediaCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {

            // Rewinds and restarts on completion, so the ringtone loops until it is paused or
            // released.
            myMediaPlayer.seekTo(0);
            myMediaPlayer.start();
        }
    };

    /**
     * Toggles between playing and paused and refreshes the button icon; with no player it does
     * nothing, and exceptions from the player are swallowed.
     */
    private void doPauseResume() {
        try {
            if (myMediaPlayer != null) {
                if (myMediaPlayer.isPlaying()) {
                    myMediaPlayer.pause();
                } else {
                    myMediaPlayer.start();
                }
                setPauseButtonImage();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each call stops the loop of the call before and posts a new one that reschedules itself
     * every 1000 ms, so only one loop runs.
     */
    public void init() {
        if (myHandler != null) {
            myHandler.removeCallbacks(works);
        }
        works = new Runnable() {
            @Override
            public void run() {
                Log.d("ada", "目前线程" + Thread.currentThread().getId());
                counttime();
                // Posts whatever works holds when it runs, so the self-rescheduling chain stays
                // the one that removeCallbacks in init and onPause targets.
                myHandler.postDelayed(works, 1000);
            }
        };
        // A new Handler is made on every call because onPause sets the field to null.
        myHandler = new Handler();
        myHandler.postDelayed(works, 1000);
    }
    // 更新时间
    private void counttime() {
        if (myMediaPlayer != null) {
            // A position of 0, as right after prepare or seekTo(0), is not stored, so the label
            // and bar keep the last nonzero value.
            if (myMediaPlayer.getCurrentPosition() != 0) {
                curPosition = myMediaPlayer.getCurrentPosition();
            }
            currenttime.setText(MusicUtils.makeTimeString(LocalMusicPlayer.this, (long) curPosition / 1000));
            if (myMediaPlayer.isPlaying()) {
                currenttime.setVisibility(View.VISIBLE);
            } else {
                // While paused, the label flips visibility on each one-second tick, which makes it
                // blink.
                int vis = currenttime.getVisibility();
                currenttime.setVisibility(vis == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // Runs even with no player and then just reapplies the last stored position.
        progress.setProgress(curPosition);
    }

    CheckWork checked = new CheckWork();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_audioplay_local);
        bindViews();
        // 铃声类型选择
        ringtonesButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The toggles only record their state in checked; nothing is applied until the
                // submit button is pressed.
                checked.setIsringtones(isChecked);
            }
        });
        notificationsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                checked.setIsnotifications(isChecked);
            }
        });

        alarmsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                checked.setIsalarms(isChecked);
            }
        });

        summitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses SAVEDIR plus name, the same path as file, so the ringtone that is set is
                // the one in the title.
                MusicUtils.setMyRingtone1(LocalMusicPlayer.this, new File(content.SAVEDIR + name), checked);
            }

        });

        prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The index moves first and is rolled back in the catch if the lookup fails;
                    // for example, at index 0, if get(-1) throws, index returns to 0 and the
                    // first-ringtone toast shows.
                    index = index - 1;
                    LocalMusicItem item = LocMusicAdapter.getDatas().get(index);
                    name = item.getFileName();
                    file = content.SAVEDIR + name;
                    // setPath catches player failures itself and shows its own toast, so an
                    // unplayable file still leaves index and the title on the new item.
                    setPath(file);
                    titleTextView.setText(name);
                } catch (Exception e) {
                    index = index + 1;
                    Toast.makeText(LocalMusicPlayer.this, "已到第一首铃声", Toast.LENGTH_SHORT).show();
                }

            }

        });
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    // Works like prev: past the last item the lookup throws, index moves back and
                    // the last-ringtone toast shows.
                    index = index + 1;

                    LocalMusicItem item = LocMusicAdapter.getDatas().get(index);
                    name = item.getFileName();
                    file = content.SAVEDIR + name;
                    setPath(file);
                    titleTextView.setText(name);
                } catch (Exception e) {

                    index = index - 1;
                    Toast.makeText(LocalMusicPlayer.this, "已到最后一首铃声", Toast.LENGTH_SHORT).show();
                }

            }

        });
        bt_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(LocalMusicPlayer.this, R.anim.max);
                bt_finish.startAnimation(animation);

                // Releasing before finish stops the sound at once; the release in onDestroy then
                // finds the field null and skips.
                releasePlayer();
                finish();
            }
        });

        mPauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doPauseResume();
            }
        });
        progress.setOnSeekBarChangeListener(seekbarChangeListener);
        // The listener is already set, so setChecked(true) also records the ringtone flag in
        // checked if the button was unchecked.
        ringtonesButton.setChecked(true);
        Intent intent = getIntent();
        /** 先音频基本信息 */
        name = intent.getExtras().getString("name");
        index = intent.getExtras().getInt("index");
        file = content.SAVEDIR + name;

        setPath(file);
        titleTextView.setText(name);

        new Utils.getBanner().execute(this);
        new Utils.getCP().execute(this);
    }

    private void bindViews() {
        bt_finish = (ImageButton) findViewById(R.id.imageButton1);
        progress = (SeekBar) findViewById(R.id.progress);
        currenttime = (TextView) findViewById(R.id.currenttime);
        totaltime = (TextView) findViewById(R.id.totaltime);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        mPauseButton = (ImageButton) findViewById(R.id.pause);
        summitButton = (Button) findViewById(R.id.summitButton);

        alarmsButton = (ToggleButton) findViewById(R.id.alarmsButton);
        notificationsButton = (ToggleButton) findViewById(R.id.notificationsButton);
        ringtonesButton = (ToggleButton) findViewById(R.id.ringtonesButton);
        prev = (ImageButton) findViewById(R.id.prev);
        next = (ImageButton) findViewById(R.id.next);
    }

    /**
     * 滑动条变化
     */
    private SeekBar.OnSeekBarChangeListener seekbarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek; setProgress from counttime also fires this listener, but with
            // fromUser false, so it causes no seek.
            if (fromUser) {
                myMediaPlayer.seekTo(progress);
            }
        }
    };

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back releases the player before the default key handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键时释放播放器

            releasePlayer();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    /**
     * reset, release and nulling the field together mean that repeated calls from back, the finish
     * button and onDestroy skip the block after the first.
     */
    private void releasePlayer() {
        if (myMediaPlayer != null) {
            myMediaPlayer.reset();
            myMediaPlayer.release();
            myMediaPlayer = null;
        }
    }

    public void setPath(String uriString) {

        uri = Uri.parse(uriString);

        // The previous player is released before a new one is built, so switching tracks does not
        // leave the old one playing.
        releasePlayer();
        try {
            myMediaPlayer = new MediaPlayer();
            // Listeners are attached before the data source and prepare, so the prepared callback
            // that starts playback is in place in time.
            myMediaPlayer.setOnPreparedListener(mediaPreparedListener);
            myMediaPlayer.setOnCompletionListener(mediaCompletionListener);
            myMediaPlayer.setDataSource(this, uri);
            // A failing prepare leaves an unprepared player; no prepared callback comes, so the
            // time and seek bar do not update, and the user is told the file can't be played.
            myMediaPlayer.prepare();

        } catch (Exception e) {
            Toast.makeText(this, "无法播放该铃声", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise, including when there is no
     * player.
     */
    private void setPauseButtonImage() {
        try {
            if (myMediaPlayer != null && myMediaPlayer.isPlaying()) {
                mPauseButton.setImageResource(android.R.drawable.ic_media_pause);
            } else {
                mPauseButton.setImageResource(android.R.drawable.ic_media_play);
            }
        } catch (Exception e) {

        }
    }

}
