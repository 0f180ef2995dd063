package com.jaldeno.lt;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Word check after every fourth word of the drill: for each of the four words just drilled it
 * shows the picture and the meaning, the learner says the word, and the word's own sound follows.
 */
public class WordsRecognize extends AudioDlgBase
{
	/** Position in the group of four, 0 to 3. */
	private int step = 0;
	/**
	 * Recognizer id of the current word, passed to scoreRecording.
	 */
	private long soundId;
	private boolean answered = false;
	byte currentSound[];
	/**
	 * Set only when the last answer scored level 0.
	 */
	boolean autoAdvance = false;

	private int currentWord()
	{
		// The group is the four words ending at wordId; e.g. wordId 7 gives words 4 to 7, so
		// wordId must be at least 3.
		return GameState.wordId - 3 + step;
	}

	private void loadWord()
	{
		currentSound = LTJNIInterface.wordsGetSoundData(currentWord());
		soundId = LTJNIInterface.wordsGetInfo(currentWord(), true).m_nSoundID;
		answered = false;
		autoAdvance = false;
	}

	private void showWord()
	{
		ImageView image = findViewById(R.id.wordImage);
		image.setImageBitmap(LTJNIInterface.wordsGetImage(currentWord()));
		// The meaning is shown on the source side, without its romanization.
		setPlainText(R.id.wordText, PhrasesVariants.formatTranscription(LTJNIInterface.wordsGetInfo(currentWord(), false).m_pWord, false, false), false, false);

		AppUtils.setImageButtonListener(this, R.id.replayButton, new RecognizeReplayClickListener(this));
		AppUtils.setImageButtonListener(this, R.id.nextButton, new RecognizeNextClickListener(this));
		AppUtils.setImageButtonListener(this, R.id.prevButton, new RecognizePrevClickListener(this));
		setupVoiceButton();
	}

	/**
	 * Plays the instruction the first time, else goes on to the word.
	 */
	final void handleRecognizeMessage()
	{
		if (!GameState.containsInstruction(LTJNIInterface.intro_words2))
			playAuxSound(LTJNIInterface.intro_words2, new RecognizeStepMarkerListener(this, 0), true);
		else
			updateState();
	}

	final void completeFirstStep()
	{
		enableListening();
	}

	/**
	 * Before an answer the word is shown; after one, the word's own sound plays, and a good answer
	 * then moves on by itself.
	 */
	final void updateState()
	{
		if (answered)
		{
			// Cleared first, so the next call shows the word again instead of replaying.
			answered = false;
			playSound(currentSound, new RecognizeLoopMarkerListener(this), true);
		}
		else
			showWord();
	}

	@Override
	protected final void onRecorded(byte data[])
	{
		if (null != data)
		{
			int level = scoreRecording(soundId, data, currentSound);
			answered = true;
			// Only level 0 counts as a good answer.
			autoAdvance = 0 == level;
			showFeedback(level, new RecognizeEndMarkerListener(this));
		}
	}

	/** Shows the word at step, with listening off until the delay has passed. */
	private void showStep()
	{
		disableListening();
		loadWord();
		showWord();
		scheduleDelayed();
	}

	@Override
	protected final void onNext()
	{
		// Steps 0 to 3 stay on this screen; the call that would make step 4 leaves it.
		if (++step < 4)
		{
			showStep();
			return;
		}
		// After the group the drill goes on at the next word; savedWordId only grows.
		++GameState.wordId;
		if (GameState.wordId > GameState.savedWordId) GameState.savedWordId = GameState.wordId;
		// After the last word the drill does not reopen; this screen only closes.
		if (GameState.wordId < LTJNIInterface.wordsGetCount())
			openActivity(WordsRepeat.class);
		finish();
	}

	/**
	 * Steps back a word within the group; from its first word the drill opens again.
	 */
	@Override
	protected final void onPrevious()
	{
		if (step > 0)
		{
			--step;
			showStep();
			return;
		}
		openActivity(WordsRepeat.class);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		setContentView(R.layout.wordsRecognize);
		LTJNIInterface.setRecognitionMode(1);
		loadWord();
		scheduleMessage(new RecognizeHandler(this), 400);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		showWord();
	}
}
