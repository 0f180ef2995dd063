/*
 * Lets the learner play the reference recording of the current phrase variant, record their own
 * attempt and compare the two as chart bitmaps drawn by LTJNIInterface.chart. onCreate loads the
 * phrase for GameState.phraseId and the sound for GameState.variantId, and restores any earlier
 * recording. onRecorded scores each new recording, shows feedback and redraws the user chart. The
 * charts are rebuilt on configuration changes because their size comes from getImageSize().
 */
package com.jaldeno.lt;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jaldeno.edc.PhraseInfo;

/**
 * Speak and repeat phrases screen activity.
 */
public class PhrasesRepeat extends AudioDlgBase {
	private PhraseInfo phrase;
	private byte[] soundData;
	/**
	 * Holds the learner's latest recording; it stays null until one is made or restored, and is
	 * kept across recreation through the "userData" key.
	 */
	byte[] userData;
	private Bitmap phraseChart;
	private Bitmap userChart;

	/**
	 * Refreshes phrase text and graph views.<br>
	 * Refreshes user text and graph views.
	 */
	private void refreshViews() {
		// Until the phrase is loaded, no views are wired.
		if (null != phrase) {
			AppUtils.setImageButtonListener(this, R.id.phraseButton,
					new PhrasesRepeatPrevClickListener(this));

			setSpannedText(R.id.phraseTextView,
					Html.fromHtml(PhrasesVariants.formatPhrase(phrase,
							GameState.variantId, true)), true, true);

			AppUtils.setImageButtonListener(this, R.id.playPhraseButton,
					new PhrasesRepeatPlayClickListener(this));
			// The stop button is left with no listener on this screen.
			AppUtils.setImageButtonListener(this, R.id.stopButton, null);

			setupVoiceButton();

			final ImageView phraseChartView = findViewById(R.id.phraseChartView);
			// The reference chart is shown only when the sound data loaded; otherwise a
			// placeholder is shown.
			if (null != soundData) {
				phraseChartView.setImageDrawable(new BitmapDrawable(
						getResources(), phraseChart));
			} else {
				phraseChartView.setImageResource(R.drawable.placeholder);
			}

			final ImageView userChartView = findViewById(R.id.userChartView);
			if (null != userChart) {
				userChartView.setImageDrawable(new BitmapDrawable(
						getResources(), userChart));
			} else {				
				userChartView.setImageResource(R.drawable.placeholder);
			}
		}
	}

	/**
	 * Launches playing phrase sound.
	 */
	final void playPhraseSound() {
		// The marker listener is attached only once a user recording exists; before that, playback
		// gets no callback.
		final PhrasesRepeatMarkerListener callback = null == userData ? null
				: new PhrasesRepeatMarkerListener(this);
		playSound(soundData, callback, false);
	}

	@Override
	protected final void onPrevious() {
		finish();
	}

	@Override
	protected final void onRecorded(final byte[] data) {
		// A null recording is ignored, and the previous userData and chart are kept.
		if (null != data) {
			userData = data;

			// The recording is scored against the reference sound of the current variant, and the
			// phrase plays once the feedback has been given.
			final int level = scoreRecording(
					phrase.m_pVariants[GameState.variantId].m_nSoundID, data,
					soundData);

			final PhrasesRepeatStopMarkerListener callback = new PhrasesRepeatStopMarkerListener(
					this);
			showFeedback(level, callback);

			final ImageView userChartView = findViewById(R.id.userChartView);
			final int size = getImageSize();
			// The chart uses the same size arguments as the reference chart. If chart returns
			// null, the previous chart stays on screen.
			userChart = LTJNIInterface.chart(data, size, size / 4);
			if (null != userChart) {

				userChartView.setImageDrawable(new BitmapDrawable(
						getResources(), userChart));
			}
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// The activity handles this change itself, so the layout is reloaded and both charts are
		// rebuilt for the new image size. createBackground stands in for the user chart when there
		// is no recording.
		setContentView(R.layout.phrasesLayout);

		final int size = getImageSize();
		phraseChart = LTJNIInterface.chart(soundData, size, size / 4);
		if (null == userData) {
			userChart = createBackground();
		} else {
			userChart = LTJNIInterface.chart(userData, size, size / 4);
		}

		refreshViews();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		timerDelay = 100;

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		setContentView(R.layout.phrasesLayout);

		LTJNIInterface.setRecognitionMode(2);

		// On recreation the saved state is used; otherwise the launching intent's extras are used.
		final Bundle extras = null == savedInstanceState ? getIntent()
				.getExtras() : savedInstanceState;

		userData = extras.getByteArray("userData");

		phrase = LTJNIInterface.phrasesGetInfo(GameState.phraseId, true);
		// The variant's sound id is cast to int for the native lookup.
		soundData = LTJNIInterface.phrasesGetSoundData((int) phrase.m_pVariants[GameState.variantId].m_nSoundID);

		final int size = getImageSize();
		phraseChart = LTJNIInterface.chart(soundData, size, size / 4);
		userChart = null == userData ? createBackground() : LTJNIInterface.chart(userData, size, size / 4);

		// Auxiliary sound 4 plays only while GameState does not yet contain instruction 4.
		if (!GameState.containsInstruction(4)) {
			playAuxSound(4, null, true);
		}
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean bUsed = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BUTTON_B:
			// The B button replays the phrase only while the listening flag is set.
			if (listening) {
				playPhraseSound();
			}
			break;
		default:
			bUsed = super.onKeyUp(keyCode, event);
		}

		return bUsed;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The views are wired here rather than in onCreate, so they are refreshed on every return
		// to this screen.
		refreshViews();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saving the recording lets onCreate restore userData and redraw the user chart after
		// recreation.
		outState.putByteArray("userData", userData);
	}
}
