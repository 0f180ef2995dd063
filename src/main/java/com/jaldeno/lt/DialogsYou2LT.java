/*
 * Last dialog stage, in which the learner takes one side of the dialog. phraseIndex starts at 0
 * and changes only by ±2, so it always points at the learner's line, and the next entry is the
 * partner line shown under LblLT. The learner's recording is scored against their line's sound.
 * replyAttempts decides whether the feedback continues, through a listener, or allows another try.
 * proceedAfterReply plays the partner line or advances, and advancePhrase moves to the next pair
 * or, when no pair is left, to the next dialog through onNext.
 */
package com.jaldeno.lt;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldeno.edc.DialogInfo;

public class DialogsYou2LT extends AudioDlgBase {
    /**
     * Always even, because it moves only by steps of two from 0.
     */
    static int phraseIndex = 0;
    DialogInfo targetInfo;
    private Bitmap image;
    byte[] soundData = null;
    private int soundId = 0;
    /**
     * Counts retries on the current learner line; loadSound resets it when a new line is loaded.
     */
    private int replyAttempts = 0;

    // after a reply, goes on to the next pair of phrases
    static void proceedAfterReply(DialogsYou2LT lt) {
        // When a partner line follows, it is played by DialogsYou2LTPlayHandler after 500 ms.
        // Otherwise the pair is skipped: with 5 phrases and index 4, 5 < 5 fails, and
        // advancePhrase moves to 6 and calls onNext.
        if (phraseIndex + 1 < lt.targetInfo.m_pPhrases.length) {
            lt.scheduleMessage(new DialogsYou2LTPlayHandler(lt), 500);
        } else {
            lt.advancePhrase();
        }
    }

    private void loadSound() {
        // Past the end the sound is cleared, so the B key skips playback because soundData is
        // null.
        if (phraseIndex >= targetInfo.m_pPhrases.length) {
            soundId = 0; soundData = null;
        } else {
            replyAttempts = 0;
            soundId = (int)targetInfo.m_pPhrases[phraseIndex].m_nSoundID;
            soundData = LTJNIInterface.dialogsGetSoundData(soundId);
        }
    }

    private void showPhrase() {
        if (null != targetInfo && null != image) {
            ((ImageView)findViewById(R.id.dialogImage)).setImageBitmap(image);
            ((TextView)findViewById(R.id.micLabel)).setText(getString(R.string.LblMicRepeat));
            ((TextView)findViewById(R.id.speakerLabel)).setText(getString(R.string.LblSpeakerListenAgain));

            // The learner's line is prefixed with a red LblYou label through Html.fromHtml.
            setSpannedText(R.id.targetText, Html.fromHtml("<font color = \"red\">" + getString(R.string.LblYou) + "</font> " + targetInfo.m_pPhrases[phraseIndex + 0].m_pPhrase), true, true);

            if ((phraseIndex + 1) < targetInfo.m_pPhrases.length)
                setSpannedText(R.id.sourceText, Html.fromHtml("<font color = \"red\">" + getString(R.string.LblLT) + "</font> " + targetInfo.m_pPhrases[phraseIndex + 1].m_pPhrase), true, false);
            else
                setPlainText(R.id.sourceText, "", true, false); // hide LT suggestion if this is the last phrase          
                
            // For right-to-left primary languages both text views are right-aligned.
            if (eLang.LANG_HEBREW.value == LanguageConfig.primaryLang 
                    || eLang.LANG_FARSI.value  == LanguageConfig.primaryLang 
                    || eLang.LANG_ARABIC.value == LanguageConfig.primaryLang) 
            {
            	((TextView)findViewById(R.id.targetText)).setGravity(Gravity.RIGHT);            	
            }
        	
            if (eLang.LANG_HEBREW.value == LanguageConfig.primaryLang 
                    || eLang.LANG_FARSI.value  == LanguageConfig.primaryLang 
                    || eLang.LANG_ARABIC.value == LanguageConfig.primaryLang) 
            {
                ((TextView)findViewById(R.id.sourceText)).setGravity(Gravity.RIGHT);            	
            }        	

            AppUtils.setImageButtonListener(this, R.id.nextButton, new DialogsYou2LTNextClickListener(this));
            AppUtils.setImageButtonListener(this, R.id.prevButton, new DialogsYou2LTPrevClickListener(this));
            AppUtils.setImageButtonListener(this, R.id.replayButton, new DialogsYou2LTReplayClickListener(this));
            this.setupVoiceButton();
            // Runs last, so the mic label set above is replaced by the reply or repeat wording.
            this.updateReplyLabel();
        }
    }

    private void updateReplyLabel() {
        TextView label = findViewById(R.id.micLabel);
        TextView caption = findViewById(R.id.speakerLabel);
        // Before any retry the label reads LblMicReply in normal style; after one it reads
        // LblRepeat in bold, using speakerLabel's typeface.
        if (this.replyAttempts == 0) {
            label.setTypeface(caption.getTypeface(), Typeface.NORMAL);
            label.setText(getString(R.string.LblMicReply));
        } else {
            label.setTypeface(caption.getTypeface(), Typeface.BOLD);
            label.setText(getString(R.string.LblRepeat));            
        }
    }

    final void advancePhrase() {
        // With 6 phrases, 2 becomes 4 and 5 < 6, so the stage continues; 4 becomes 6, 7 >= 6
        // holds, and onNext runs.
        phraseIndex += 2;
        if ((phraseIndex + 1) >= targetInfo.m_pPhrases.length) {
            onNext();
        } else {
            disableListening(); loadSound();
            showPhrase(); scheduleDelayed();
        }
    }

    @Override
    protected final void onNext() {
        // Same progress update as DialogsRepeat.onNext: the saved dialog only grows, the stage
        // resets to 0, and past the last dialog the activity only finishes.
        ++GameState.dialogId;
        if (GameState.dialogId > GameState.savedDialogId) GameState.savedDialogId = GameState.dialogId;
        GameState.multiDialogId = 0;
        if (GameState.dialogId == GameState.savedDialogId) GameState.savedMultiDialogId = GameState.multiDialogId;

        if (GameState.dialogId < LTJNIInterface.dialogsGetCount()) openActivity(DialogsListen.class);
        phraseIndex = 0; finish();
    }

    @Override
    protected final void onPrevious() {
        // From the first pair, Previous returns to DialogsLT2You.
        if (phraseIndex == 0) {
            openActivity(DialogsLT2You.class);
            finish();
        } else {
            // Steps back one pair and reloads its sound, which also resets replyAttempts.
            phraseIndex -= 2; disableListening();
            loadSound(); showPhrase(); scheduleDelayed();
        }
    }

    @Override
    protected final void onRecorded(byte[] data) {
        if (null != data) {
            DialogsMarkerListener listener = new DialogsMarkerListener(this);
            int score = scoreRecording(soundId, data, soundData);
            // score 0 moves on at once; other scores allow further attempts first
            if ((score == 0) || ((1 == score) && (replyAttempts > 1))) {
                this.showFeedback(score, listener);
            }
            else
            {
                // A score of 2 after at least two retries is shown as 3 and continues. For
                // example, score 2 three times gives retries 1 and 2, and the third score is shown
                // as 3 with the listener; score 1 moves on only after replyAttempts exceeds 1.
                if ((2 == score) && (replyAttempts >= 2))
                {
                    this.showFeedback(3, listener);
                }
                else
                {
                    // The retry path passes no listener and counts one more attempt.
                    this.showFeedback(score, null);
                    ++replyAttempts;
                }
            }
            // Refreshed after every scored recording, so the first retry already shows the bold
            // LblRepeat.
            this.updateReplyLabel();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.dialogsPractice);
        showPhrase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (GameState.dialogId >= LTJNIInterface.dialogsGetCount()) {
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        setContentView(R.layout.dialogsPractice);
         // Recognition mode is set before any recording on this screen.
         LTJNIInterface.setRecognitionMode(3);

        targetInfo = LTJNIInterface.dialogsGetInfo(GameState.dialogId, true); // use target phrases
        targetInfo.cutTranscription(true, true);
        image = LTJNIInterface.dialogsGetImage(GameState.dialogId);

        // Stage 3 of the dialog; the saved stage is raised only when this stage passes it.
        GameState.multiDialogId = 3;
        if (GameState.dialogId == GameState.savedDialogId && GameState.multiDialogId > GameState.savedMultiDialogId) GameState.savedMultiDialogId = GameState.multiDialogId;
        loadSound();

        // Only the intro instruction is played here, and with no listener; the phrase is first
        // drawn by onResume.
        if (!GameState.containsInstruction(LTJNIInterface.intro_dialogs2_3))
            playAuxSound(LTJNIInterface.intro_dialogs2_3, null, true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg) {
        boolean ret = true;
        switch(keyCode) {
            case (KeyEvent.KEYCODE_BACK)  : phraseIndex = 0; ret = super.onKeyUp(keyCode, msg); break;
            // Button B replays the learner's line, but only while listening and only when its
            // sound is loaded.
            case (KeyEvent.KEYCODE_BUTTON_B) : if (listening && soundData != null) playSound(soundData, null, false); break;
            default: ret = super.onKeyUp(keyCode, msg);
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPhrase();
    }
}
