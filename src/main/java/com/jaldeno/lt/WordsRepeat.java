/*
 * Runs the word repetition exercise. loadWord fetches the current word's sound and draws charts,
 * showWord binds text, images and buttons, and startRecognition plays pending instructions or
 * schedules the repeat step. The user's recording arrives in onRecorded, which scores it against
 * the reference sound, charts it and picks feedback by result and attempt count. GameState.wordId
 * is shared state that onNext and onPrevious move, with every fourth word handing over to
 * WordsRecognize. onCreate loads the data and onResume draws it, so loadWord must run before
 * showWord.
 */
package com.jaldeno.lt;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldeno.edc.WordInfo;

public class WordsRepeat extends AudioDlgBase
{
	/**
	 * Sound id from the info fetched with the true flag; it is passed to scoreRecording.
	 */
	private long  soundId;
	private byte  soundData[];
	/**
	 * Chart of the reference sound; loadWord and onConfigurationChanged rebuild it at the current
	 * image size.
	 */
	private Bitmap chartBitmap;
	/**
	 * Chart of the latest recording, or a background bitmap until one exists.
	 */
	private Bitmap chartBitmapSecond;
	/**
	 * Latest recording for the current word. It is null until onRecorded gets data, and loadWord
	 * resets it.
	 */
	byte  recordedData[];
	/**
	 * Number of scored recordings for this word; it drives the feedback thresholds in onRecorded.
	 */
	private int playCount = 0;

	private Typeface typeface;

	void playPrompt(final AudioTrack.OnPlaybackPositionUpdateListener listener)
	{
		playSound(soundData, listener, false);
	}

	// plays the word's sound, with a completion listener once something was recorded
	void replaySound()
	{
		playPrompt(null == recordedData ? null : new RepeatLoopMarkerListener(this));
	}

	/**
	 * The chart is a quarter as tall as it is wide, e.g. an image size of 400 gives 400 by 100.
	 * Clearing recordedData and playCount makes a reloaded word start its attempts from zero.
	 */
	private void loadWord()
	{
		soundData = LTJNIInterface.wordsGetSoundData(GameState.wordId);
		soundId = LTJNIInterface.wordsGetInfo(GameState.wordId, true).m_nSoundID;
		int size = getImageSize();
		chartBitmap = LTJNIInterface.chart(soundData, size, size/4);
		chartBitmapSecond = createBackground();

		recordedData = null;
		playCount = 0;
	}

	/**
	 * Plays the first instruction not yet in GameState, intro_words1_1 before intro_words1_3. Once
	 * both are there, the repeat handler runs after 400 ms.
	 */
	private void startRecognition()
	{
		if(!GameState.containsInstruction(LTJNIInterface.intro_words1_1))
		{
			playPromptAfterDelay(LTJNIInterface.intro_words1_1);
		}
		else if(!GameState.containsInstruction(LTJNIInterface.intro_words1_3))
		{
			playPromptAfterDelay(LTJNIInterface.intro_words1_3);
		}
		else
		{
			scheduleMessage(new RepeatHandler(this), 400);
		}
	}

	private void showWord()
	{
		String trans = null;

		int wordIndex = GameState.wordId;

		ImageView image = findViewById(R.id.wordImage);
		image.setImageBitmap(LTJNIInterface.wordsGetImage(wordIndex));

		WordInfo info = LTJNIInterface.wordsGetInfo(wordIndex, false);

		// Only the text before the first '|' is shown; with no '|', the whole string is shown.
		int index = info.m_pWord.indexOf('|');
		setPlainText(R.id.wordText, -1 == index ? info.m_pWord : info.m_pWord.substring(0, index), false, false);

		info = LTJNIInterface.wordsGetInfo(wordIndex, true);
		if(null != info.m_pWord)
		{
			index = info.m_pWord.indexOf('|');
			String text = -1 == index ? info.m_pWord : info.m_pWord.substring(0, index);
			// Text after '|' becomes the romanization, e.g. "abc|xyz" shows "abc" and "[xyz]".
			// Without '|', the romanization line is set to empty.
			trans = -1 == index ? null : info.m_pWord.substring(index + 1);
			if(null != text)
			{
				setPlainText(R.id.wordSoundText, text, true, true);
			}
		}

		TextView view = findViewById(R.id.romanizationText);
		if(LTJNIInterface.isLangWithRomanization(true))
		{
			if(null == trans) trans = "";
			else trans = "[" + trans + "]";
			view.setText(trans);
			view.setTypeface(typeface);
		}
		else
		{
			view.setVisibility(View.GONE);
		}

		AppUtils.setImageButtonListener(this, R.id.playButton, new RepeatPlayClickListener(this));
		// The first word, index 0, gets no stop listener.
		AppUtils.setImageButtonListener(this, R.id.stopButton, 0 < wordIndex ? new RepeatStopClickListener(this) : null);
		AppUtils.setImageButtonListener(this, R.id.resetButton, new RepeatResetClickListener(this));
		setupVoiceButton();

		ImageView chart = findViewById(R.id.chartImage);
		// Without sound data, the reference chart shows a placeholder image.
		if(null != soundData)
			chart.setImageDrawable(new BitmapDrawable(getResources(), chartBitmap));
		else
			chart.setImageResource(R.drawable.placeholder);

		ImageView secChart = findViewById(R.id.chartImageSecond);
		if(null != chartBitmapSecond)
			secChart.setImageDrawable(new BitmapDrawable(getResources(), chartBitmapSecond));
		else
			secChart.setImageResource(R.drawable.placeholder);
	}

	@Override
	protected final void onNext()
	{
		// every fourth word leads to the recognition exercise
		if (0 == (GameState.wordId + 1) % 4)
		{
			openActivity(WordsRecognize.class);
			finish();
		}
		else
		{

			++GameState.wordId;
			// savedWordId keeps the furthest word reached.
			if(GameState.wordId > GameState.savedWordId) GameState.savedWordId = GameState.wordId;

			// Moving past the last word closes the screen instead of loading another word.
			if (GameState.wordId >= LTJNIInterface.wordsGetCount())
				finish();
			else
			{
				// Loading comes before showWord because showWord reads the fresh charts and
				// soundData.
				disableListening();
				loadWord();
				showWord();
				startRecognition();
				scheduleDelayed();
			}
		}
	}

	@Override
	protected final void onPrevious()
	{
		// At the first word, this does nothing.
		if (0 < GameState.wordId)
		{
			--GameState.wordId;
			disableListening();
			loadWord();
			showWord();
			startRecognition();
			scheduleDelayed();
		}
	}

	protected final void playPromptAfterDelay(int instructionId)
	{
		RepeatStepMarkerListener listener = new RepeatStepMarkerListener(this, instructionId);
		// The step listener gets the same instruction id as the delayed handler.
		scheduleMessage(new RepeatDelayHandler(this, instructionId, listener), 400);
	}

	@Override
	protected final void onRecorded(byte data[])
	{
		// Null data produces no scoring, chart or feedback.
		if(null != data)
		{
			recordedData = data;

			int res = scoreRecording(soundId, recordedData, soundData);
			int size = getImageSize();
			ImageView secChart = findViewById(R.id.chartImageSecond);
			chartBitmapSecond = LTJNIInterface.chart(recordedData, size, size/4);
			if(null != chartBitmapSecond)
				secChart.setImageDrawable(new BitmapDrawable(getResources(), chartBitmapSecond));

			RepeatEndMarkerListener listener = new RepeatEndMarkerListener(this);
			++playCount;
			// playCount is raised before this test. So result 1 on the first take goes to the last
			// branch, and from the second take on it ends with the end listener. Result 2 switches
			// to feedback 3 with the chain listener from the third take, e.g. playCount 3.
			if(0 == res || (1 == res && 1 < playCount))
				showFeedback(res, listener);
			else if(2 == res && 2 < playCount)
				showFeedback(3, new RepeatChainMarkerListener(this));
			else
				showFeedback(res, new RepeatMarkerListener(this));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Re-inflating the layout means the charts are redrawn at the new size and showWord
		// rebinds every view.
		setContentView(R.layout.wordsRepeat);

		int size = getImageSize();
		chartBitmap = LTJNIInterface.chart(soundData, size, size/4);
		if(null == recordedData)
			chartBitmapSecond = createBackground();
		else
		{
			chartBitmapSecond = LTJNIInterface.chart(recordedData, size, size/4);
		}

		showWord();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		setContentView(R.layout.wordsRepeat);

		LTJNIInterface.setRecognitionMode(1);

		// An out-of-range word id, e.g. one past the last word, restarts at word 0 and resets the
		// saved position.
		if (GameState.wordId >= LTJNIInterface.wordsGetCount())
		{
			GameState.wordId = GameState.savedWordId = 0;
		}

		playCount = 0;

		typeface = AppUtils.getIpaTypeface(getAssets());

		loadWord();
		// Nothing is bound to views here; onResume calls showWord after this.
		startRecognition();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BUTTON_B:
				// Button B replays the reference sound only while listening, and is consumed
				// either way; other keys go to the superclass.
				if(listening) playPrompt(null);
				break;
			default:
				return super.onKeyUp(keyCode, event);
		}
		return true;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Views are rebound on every resume, including the first one after onCreate.
		showWord();
	}
}
