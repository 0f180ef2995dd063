/*
 * Second dialog stage: it shows one source/target phrase pair at a time, plays the target phrase
 * and scores the learner's recording of it against that phrase's sound. onCreate loads both
 * DialogInfo objects, the image, the two flags and the sound for the static phraseIndex. It then
 * either plays the intro instruction or schedules DialogsRepeatHandler. nextPhrase and onPrevious
 * move between phrases, and each one reloads the sound, redraws and schedules the prompt again.
 * Going past the last phrase opens DialogsLT2You, and going back from the first returns to
 * DialogsListen.
 */
package com.jaldeno.lt;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldeno.edc.DialogInfo;

public class DialogsRepeat extends AudioDlgBase {
    /**
     * Static and separate from the index in DialogsListen; it is reset to 0 on every path that
     * leaves forward or by the back key.
     */
    static int phraseIndex = 0;
    DialogInfo sourceInfo;
    private DialogInfo targetInfo;
    private Bitmap image, sourceFlag, targetFlag;
    /**
     * Kept so that onRecorded can score the recording against the current phrase's sound.
     */
    byte[] soundData = null;
    private int soundId = 0;

    // moves to the next phrase, or to the reply exercise after the last one
    static void nextPhrase(DialogsRepeat repeat) {
        // The index is incremented first and then compared. With 3 phrases and index 2, it becomes
        // 3, 3 >= 3 holds, and the activity hands over to DialogsLT2You with the index reset to 0.
        if (++phraseIndex >= repeat.sourceInfo.m_pPhrases.length) {
            repeat.openActivity(DialogsLT2You.class);
            phraseIndex = 0;
            repeat.finish();
        } else {
            // Listening is switched off before the new phrase is loaded and shown; the prompt and
            // the delayed action are then scheduled again for that phrase.
            repeat.disableListening();
            repeat.loadCurrentSound();
            repeat.showPhrase();
            repeat.schedulePrompt();
            repeat.scheduleDelayed();
        }
    }

    final void loadCurrentSound() {
        this.soundId = (int)this.targetInfo.m_pPhrases[this.phraseIndex].m_nSoundID;
        this.soundData = LTJNIInterface.dialogsGetSoundData(this.soundId);
    }

    final void showPhrase() {
        // Does nothing until onCreate has loaded the info and the image.
        if (null != sourceInfo && null != targetInfo && null != image) {
            ((ImageView)findViewById(R.id.dialogImage)).setImageBitmap(image);
            TextView target = findViewById(R.id.targetText);
            TextView source = findViewById(R.id.sourceText);
            ((TextView)findViewById(R.id.micLabel)).setText(getString(R.string.LblMicRepeat));
            ((TextView)findViewById(R.id.speakerLabel)).setText(getString(R.string.LblSpeakerListenAgain));
            setPlainText(R.id.sourceText, sourceInfo.m_pPhrases[phraseIndex].m_pPhrase, false, false);
            setPlainText(R.id.targetText, targetInfo.m_pPhrases[phraseIndex].m_pPhrase, true, true);

            // For right-to-left primary languages only the target text view is right-aligned.
            if (eLang.LANG_HEBREW.value == LanguageConfig.primaryLang 
                || eLang.LANG_FARSI.value  == LanguageConfig.primaryLang 
                || eLang.LANG_ARABIC.value == LanguageConfig.primaryLang) 
            {
            	((TextView)findViewById(R.id.targetText)).setGravity(Gravity.RIGHT);            	
            }
            // set flags
            target.setCompoundDrawablePadding(5);
            source.setCompoundDrawablePadding(5);
            // Each flag is drawn to the left of its text, 5 pixels from it.
            target.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), targetFlag), null, null, null);
            source.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), sourceFlag), null, null, null);

            // Listeners are set again on every call because onConfigurationChanged replaces the
            // views.
            AppUtils.setImageButtonListener(this, R.id.nextButton, new DialogsRepeatNextClickListener(this));
            AppUtils.setImageButtonListener(this, R.id.prevButton, new DialogsRepeatPrevClickListener(this));
            AppUtils.setImageButtonListener(this, R.id.replayButton, new DialogsRepeatReplayClickListener(this));
            this.setupVoiceButton();		
        }
    }

    final void schedulePrompt() {
        // The start handler runs 700 ms after this call.
        this.scheduleMessage(new DialogsRepeatStartHandler(this), 700);
    }

    @Override
    protected final void onNext() {
        ++GameState.dialogId;
        // savedDialogId only grows; when the new dialog is the saved one, its saved stage is reset
        // to 0 to match multiDialogId.
        if (GameState.dialogId > GameState.savedDialogId) GameState.savedDialogId = GameState.dialogId;
        GameState.multiDialogId = 0;
        if (GameState.dialogId == GameState.savedDialogId) GameState.savedMultiDialogId = GameState.multiDialogId;

        // After the last dialog no activity is opened. For example, with a count of 5, dialogId
        // goes from 4 to 5, 5 < 5 fails, and the activity just finishes.
        if (GameState.dialogId < LTJNIInterface.dialogsGetCount()) openActivity(DialogsListen.class);
        phraseIndex = 0; finish();
    }

    @Override
    protected final void onPrevious() {
        // On the first phrase, Previous returns to the listening stage instead of moving the index
        // below 0.
        if (phraseIndex == 0) {
            openActivity(DialogsListen.class);
            finish();
        } else {
            --phraseIndex; disableListening();
            loadCurrentSound(); showPhrase();
            schedulePrompt(); scheduleDelayed();
        }
    }

    @Override
    protected final void onRecorded(byte[] data) {
        if (null != data) {
            // A null recording produces no feedback; otherwise the score from scoreRecording is
            // passed to showFeedback together with DialogsRepeatMarkerListener.
            showFeedback(this.scoreRecording(this.soundId, data, this.soundData), new DialogsRepeatMarkerListener(this));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is rebuilt and showPhrase binds its new views and listeners.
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
        LTJNIInterface.setRecognitionMode(3);

        sourceInfo = LTJNIInterface.dialogsGetInfo(GameState.dialogId, false);
        targetInfo = LTJNIInterface.dialogsGetInfo(GameState.dialogId, true);

        sourceInfo.cutTranscription(false, false);
        targetInfo.cutTranscription(true, false);

        image = LTJNIInterface.dialogsGetImage(GameState.dialogId);
        sourceFlag = LTJNIInterface.getFlag(false);
        targetFlag = LTJNIInterface.getFlag(true);

        // Stage 1 of the dialog; the saved stage is raised only when this stage passes it.
        GameState.multiDialogId = 1;
        if (GameState.dialogId == GameState.savedDialogId && GameState.multiDialogId > GameState.savedMultiDialogId) GameState.savedMultiDialogId = GameState.multiDialogId;
        // The sound is loaded before any playback or scoring can happen.
        loadCurrentSound();

        boolean instr_played = false;
        if (!GameState.containsInstruction(LTJNIInterface.intro_dialogs2_1)) {
            // Without a recorded intro instruction, the instruction is played with
            // DialogsRepeatReplayMarkerListener and the start handler is not scheduled here.
            playAuxSound(LTJNIInterface.intro_dialogs2_1, new DialogsRepeatReplayMarkerListener(this), true); instr_played = true;
        }
        if (!instr_played) scheduleMessage(new DialogsRepeatHandler(this), 1300);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg) {
        boolean ret = true;
        switch(keyCode) {
            case (KeyEvent.KEYCODE_BACK)  : phraseIndex = 0; ret = super.onKeyUp(keyCode, msg); break;
            // Button B repeats the prompt only while listening is active.
            case (KeyEvent.KEYCODE_BUTTON_B) : if (this.listening) schedulePrompt(); break;
            default: ret = super.onKeyUp(keyCode, msg);
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first drawing of the phrase happens here, because onCreate does not call showPhrase.
        showPhrase();
    }
}
