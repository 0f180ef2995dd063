package com.jaldeno.lt;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.jaldeno.edc.PhraseInfo;

/**
 * Phrase with its variants: hear the current variant, practise it, and step through the variants
 * and phrases.
 */
public class PhrasesVariants extends AudioDlgBase implements View.OnClickListener {
	/**
	 * Current phrase; loadPhrase sets it from GameState.phraseId and variantId.
	 */
	PhraseInfo data;
	/**
	 * Sound of the current variant, played back and used as the scoring reference.
	 */
	private byte[] soundData;
	/**
	 * Learner's last recording of this variant; cleared whenever another variant loads.
	 */
	private byte[] userData;

	/**
	 * Keeps the romanization after '|' (localize) or cuts it off; with html it goes on a line of its
	 * own in italics, else in brackets after the text.
	 */
	public static String formatTranscription(String text, boolean localize, boolean html) {
		// Only the first '|' splits; e.g. "abc|xyz" gives "abc [xyz]", "abc<br/><i>[xyz]</i>" with
		// html, and "abc" without localize.
		int index = text.indexOf('|');
		if (-1 == index) {
			return text;
		}
		if (!localize) {
			return text.substring(0, index);
		}
		String romanization = "[" + text.substring(index + 1) + "]";
		return text.substring(0, index) + (html ? "<br/><i>" + romanization + "</i>" : " " + romanization);
	}

	/**
	 * Head, variant and tail of the phrase, without romanization; with html the variant is red.
	 */
	static String formatPhrase(PhraseInfo info, int variant, boolean html) {
		String text = formatTranscription(info.m_pVariants[variant].m_pPhraseVariant, false, html);
		return formatTranscription(info.m_pPhraseHead, false, html)
				+ (html ? "<font color=\"red\">" + text + "</font>" : text)
				+ formatTranscription(info.m_pPhraseTail, false, html);
	}

	/**
	 * The variant alone, with its romanization kept.
	 */
	static String getVariantText(PhraseInfo info, int variant, boolean html) {
		return formatTranscription(info.m_pVariants[variant].m_pPhraseVariant, true, html);
	}

	private void loadPhrase() {
		data = LTJNIInterface.phrasesGetInfo(GameState.phraseId, true);
		// variantId must lie within the phrase's variants, or the array index throws.
		soundData = LTJNIInterface.phrasesGetSoundData((int) data.m_pVariants[GameState.variantId].m_nSoundID);
		userData = null;
	}

	/**
	 * Stops what plays and shows the phrase with the current variant, the variants and the
	 * buttons.
	 */
	final void refreshViews() {
		cancelPending();
		setSpannedText(R.id.phraseTextView, Html.fromHtml(formatPhrase(data, GameState.variantId, true)), true, true);
		ListView list = findViewById(R.id.variantsList);
		list.setAdapter(new PhrasesVariantsAdapter(this));
		// Scrolls so the current variant is in view.
		list.setSelection(GameState.variantId);

		AppUtils.setImageButtonListener(this, R.id.playButton, new PhrasesVariantsPlayClickListener(this));
		AppUtils.setImageButtonListener(this, R.id.repeatButton, new PhrasesVariantsRepeatClickListener(this));
		AppUtils.setImageButtonListener(this, R.id.stopButton, new PhrasesVariantsStopClickListener(this));
		AppUtils.setImageButtonListener(this, R.id.nextButton, this);
		AppUtils.setImageButtonListener(this, R.id.prevButton, this);
		setupVoiceButton();
	}

	final void playVariant() {
		playSound(soundData, new PhrasesVariantsMarkerListener(this), true);
	}

	final void playRecorded(byte[] data) {
		playSound(data, null, false);
	}

	/**
	 * Opens the practice of the current variant with the learner's last recording, if any.
	 */
	final void repeatVariant() {
		Intent intent = new Intent(this, PhrasesRepeat.class);
		intent.putExtra("userData", userData);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.nextButton)
			onNext();
		else
			onPrevious();
	}

	@Override
	protected final void onNext() {
		// Moves to the next variant, or to variant 0 of the next phrase.
		if (GameState.variantId + 1 < data.m_pVariants.length) {
			++GameState.variantId;
		} else {
			++GameState.phraseId;
			GameState.variantId = 0;
		}
		// The saved position only moves forward.
		if (GameState.phraseId > GameState.savedPhraseId
				|| (GameState.phraseId == GameState.savedPhraseId && GameState.variantId > GameState.savedVariantId)) {
			GameState.savedPhraseId = GameState.phraseId;
			GameState.savedVariantId = GameState.variantId;
		}
		// Past the last phrase the screen closes, and Main offers the dialogs.
		if (GameState.phraseId >= LTJNIInterface.phrasesGetCount()) {
			finish();
		} else {
			loadPhrase();
			scheduleMessage(new PhrasesVariantsHandler(this), 400);
		}
	}

	@Override
	protected final void onPrevious() {
		if (GameState.variantId > 0) {
			--GameState.variantId;
		} else if (GameState.phraseId > 0) {
			--GameState.phraseId;
			// Going back across phrases lands on the previous phrase's last variant.
			GameState.variantId = LTJNIInterface.phrasesGetInfo(GameState.phraseId, true).m_pVariants.length - 1;
		} else {
			// At the first variant of the first phrase nothing changes and nothing reloads.
			return;
		}
		loadPhrase();
		scheduleMessage(new PhrasesVariantsHandler(this), 400);
	}

	@Override
	protected final void onRecorded(byte[] data) {
		if (null != data) {
			userData = data;
			// Scored against the current variant's sound id and reference sound.
			int level = scoreRecording(this.data.m_pVariants[GameState.variantId].m_nSoundID, data, soundData);
			// A good try plays the learner's recording back, any other the variant again.
			showFeedback(level, new PhraseSoundMarkerListener(this, 0 == level ? 1 : 0, data));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		setContentView(R.layout.phrasesVariants);
		// Mode 2 here; WordsRecognize sets 1.
		LTJNIInterface.setRecognitionMode(2);
		loadPhrase();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshViews();
		// The introduction plays only while its id is missing from GameState.instructions.
		if (!GameState.containsInstruction(LTJNIInterface.intro_phrases1)) {
			playAuxSound(LTJNIInterface.intro_phrases1, new PhrasesVariantsMarkerListener(this), true);
		}
	}
}
