/*
 * Plays a dialog's target-language phrases one after another while it shows the dialog image, its
 * title and a list of phrases. loadDialog fetches the source and target DialogInfo and the image
 * for GameState.dialogId from the native layer, then sets up the buttons and the list.
 * playCurrentPhrase fetches the sound for the static phraseIndex and schedules its playback after
 * a delay. When an AudioTrack marker reports to this listener, onMarkerReached moves phraseIndex
 * on and plays again, up to the last phrase. onNext and the back key reset phraseIndex to 0 before
 * the activity leaves.
 */
package com.jaldeno.lt;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.jaldeno.edc.DialogInfo;

public class DialogsListen extends AudioDlgBase implements AudioTrack.OnPlaybackPositionUpdateListener  {
    /**
     * Static, so it outlives this activity instance; it indexes the phrase arrays of both
     * DialogInfo objects.
     */
    static int phraseIndex = 0;
    DialogInfo sourceInfo, targetInfo;
    private Bitmap image;
    private BaseAdapter adapter;

    /**
     * Returns the new value, 0, so it can be used where an int is expected.
     */
    static int resetPhraseIndex() {
        phraseIndex = 0;
        return 0;
    }

    final void playCurrentPhrase() {
        // The sound ID comes from the target phrase, because the target-language line is the one
        // that is heard.
        final byte[] soundData = LTJNIInterface.dialogsGetSoundData((int)targetInfo.m_pPhrases[phraseIndex].m_nSoundID);
        // Makes the list rebind its rows for the new phraseIndex.
        if (null != adapter) adapter.notifyDataSetChanged();
        // The play handler receives the bytes now but runs 1300 ms later.
        scheduleMessage(new DialogsListenPlayHandler(this, soundData), 1300);
        ListView list = findViewById(R.id.phraseList);
        // Scrolls the list to the phrase being played; the list lookup is guarded against null.
        if (null != list) list.setSelection(phraseIndex);
    }

    private void loadDialog() {
        sourceInfo = LTJNIInterface.dialogsGetInfo(GameState.dialogId, false);
        targetInfo = LTJNIInterface.dialogsGetInfo(GameState.dialogId, true);
        image = LTJNIInterface.dialogsGetImage(GameState.dialogId);

        // Nothing is shown or wired unless all three loads return data; otherwise adapter keeps
        // whatever value it had before.
        if (null != sourceInfo && null != targetInfo && null != image) {
            sourceInfo.cutTranscription(false, false);
            targetInfo.cutTranscription(true, true);
            adapter = new DialogsListenPhraseAdapter(this);

            // display dialog image
            ImageView videoImage = findViewById(R.id.dialogImage);
            videoImage.setImageBitmap(image);

            // show dialog title
            setPlainText(R.id.targetText, targetInfo.m_pTitle, true, true);
            setPlainText(R.id.sourceText, sourceInfo.m_pTitle, false, false);

            // prepare buttons
            AppUtils.setImageButtonListener(this, R.id.nextButton, new DialogsListenNextClickListener(this));
            // Dialog 0 has no earlier dialog, so its back button gets a null listener.
            AppUtils.setImageButtonListener(this, R.id.prevButton, (GameState.dialogId > 0) ? new DialogsListenPrevClickListener(this) : null);
            // This stage takes no recording, so the mic button gets no listener.
            AppUtils.setImageButtonListener(this, R.id.micButton, null);
            AppUtils.setImageButtonListener(this, R.id.replayButton, new DialogsListenReplayClickListener(this));

            // prepare listview
            ListView list = findViewById(R.id.phraseList);
            if (null != list) {
                list.setAdapter(adapter);
                list.setOnItemClickListener(new DialogsListenItemClickListener(this));
                list.setSelection(phraseIndex);
            }

        }
    }

    @Override
    protected final void onNext() {
        // phraseIndex is reset before finish so that the next time this stage opens it starts at
        // the first phrase.
        openActivity(DialogsRepeat.class);
        phraseIndex = 0; finish();
    }

    @Override
    protected final void onPrevious() {
        if (GameState.dialogId != 0) {
            --GameState.dialogId;
            // Pending messages are cancelled first, so a play scheduled for the old dialog cannot
            // fire after the new one is loaded.
            cancelPending();
            phraseIndex = 0;
            loadDialog();
            playCurrentPhrase();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is inflated again and loadDialog binds the new views; phraseIndex is kept, so
        // the list stays on the same phrase, and nothing is replayed.
        setContentView(R.layout.dialogsListen);
        loadDialog(); setLevelVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialogId at or past the dialog count has no content, so the activity closes at once.
        if (GameState.dialogId >= LTJNIInterface.dialogsGetCount()) {
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        setContentView(R.layout.dialogsListen);

        GameState.multiDialogId = 0;
        // The saved stage only moves forward: it is raised only when this is the saved dialog and
        // the current stage number is higher.
        if (GameState.dialogId == GameState.savedDialogId && GameState.multiDialogId > GameState.savedMultiDialogId) GameState.savedMultiDialogId = GameState.multiDialogId;

        loadDialog();

        boolean instr_played = false;
        // If the intro instruction has not been recorded yet, DialogsListenHandler is scheduled
        // after 1000 ms and the first phrase is not played here.
        if (!GameState.containsInstruction(LTJNIInterface.intro_dialogs1)) { scheduleMessage(new DialogsListenHandler(this), 1000); instr_played = true; }
        if (!instr_played) playCurrentPhrase();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg) {
        boolean ret = true;
        switch(keyCode) {
            case (KeyEvent.KEYCODE_BACK)  : phraseIndex = 0; ret = super.onKeyUp(keyCode, msg); break;
            // Button B restarts the dialog from its first phrase.
            case (KeyEvent.KEYCODE_BUTTON_B) : phraseIndex = 0; playCurrentPhrase(); break;
            default: ret = super.onKeyUp(keyCode, msg);
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (!isFinishing()) {
            // The index moves only while another phrase follows. For example, with 4 phrases and
            // phraseIndex 3, 4 < 4 is false, so playback stops and the index stays at 3.
            if ((phraseIndex + 1) < sourceInfo.m_pPhrases.length) { ++phraseIndex; playCurrentPhrase(); }
        }
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
    }
}
