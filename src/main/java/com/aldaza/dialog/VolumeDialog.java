/*
 * Builds a dialog from volume_control that pairs six SeekBars with six audio streams by index, so
 * slider i controls STREAMS[i]. Each slider takes its range and position from AudioManager when
 * the dialog is built, and a user's drag writes the new level straight back.
 */
package com.aldaza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import com.telrevex.irings.R;

/**
 * One slider per stream, showing and setting that stream's volume.
 */
public class VolumeDialog extends Dialog {
	/**
	 * Kept in the same order as STREAMS; both arrays must stay aligned and of equal length.
	 */
	private static final int[] SLIDERS = { R.id.slider1, R.id.slider2, R.id.slider3, R.id.slider4, R.id.slider5,
			R.id.slider6 };
	private static final int[] STREAMS = { AudioManager.STREAM_RING, AudioManager.STREAM_NOTIFICATION,
			AudioManager.STREAM_ALARM, AudioManager.STREAM_MUSIC, AudioManager.STREAM_VOICE_CALL,
			AudioManager.STREAM_SYSTEM };

	public VolumeDialog(Context context) {
		super(context);
		setTitle(R.string.txt_volume);
		setContentView(R.layout.volume_control);
		final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		for (int i = 0; i < SLIDERS.length; i++) {
			final int stream = STREAMS[i];
			SeekBar slider = (SeekBar) findViewById(SLIDERS[i]);
			// The max is the stream's top volume index, so a progress value is a volume index as
			// it stands.
			slider.setMax(audio.getStreamMaxVolume(stream));
			slider.setProgress(audio.getStreamVolume(stream));
			slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// setProgress above reaches the listener with fromUser false, so only the
					// user's drags change the volume.
					if (fromUser) {
						// Flags 0 show no volume panel and play no sound on change.
						audio.setStreamVolume(stream, progress, 0);
					}
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
		}
	}
}
