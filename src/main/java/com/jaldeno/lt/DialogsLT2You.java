/*
 * Walks through a dialog's phrases two at a time: the even index is the LT line shown in mainText,
 * and the odd index is the user's reply in secondText, whose sound becomes the reference for
 * scoring the user's recording. phraseIndex is static, so it carries across instances and is reset
 * to 0 when leaving at the end, by Next or by Back. Moving past the last pair opens DialogsYou2LT,
 * moving back from the first pair opens DialogsRepeat, and Next advances GameState.dialogId to
 * DialogsListen. repeatCount counts scored attempts at the current reply and switches the mic
 * label from reply to repeat.
 */
package com.jaldeno.lt;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldeno.edc.DialogInfo;

// ***************************************************************
//
// class DialogsLT2You
// 
public class DialogsLT2You extends AudioDlgBase
{
	/**
	 * PCM of the current reply phrase: the reference for scoring and the sound that key B plays.
	 */
	byte[] nextSound = null;
	DialogInfo dlgInfo;
	private int soundId = 0; 
	/**
	 * Static, so a new instance starts at whatever pair the last one left.
	 */
	static int phraseIndex = 0;
	private int repeatCount = 0;
	private Bitmap dialogImage;

	//-------- go to the next pair of phrases
	static void nextPhrase(DialogsLT2You dialog)
	{
		phraseIndex += 2;
		// With 6 phrases the index goes 0, 2, 4, and the next step to 6 leaves because 7 is at
		// least 6; with 5 phrases it leaves when stepping to 4, so the unpaired last phrase is not
		// shown.
		if( (phraseIndex + 1) >= dialog.dlgInfo.m_pPhrases.length )
		{
			dialog.openActivity(DialogsYou2LT.class);
			phraseIndex = 0;
			dialog.finish();
		}
		else
		{
			dialog.disableListening();
			dialog.loadNextSound();
			dialog.showDialog();
			dialog.scheduleNextPhrase();
			dialog.scheduleDelayed();
		}
	}

	//-------- play phrase sound
	final void scheduleNextPhrase()
	{
		// Schedules PhraseSoundHandler 700 ms out, replacing any pending message.
		if( phraseIndex < dlgInfo.m_pPhrases.length )
			scheduleMessage(new PhraseSoundHandler(this), 700);
	}
	//-------- load phrase sound
	final void loadNextSound()
	{
		// Without a reply phrase, soundId and nextSound are cleared and repeatCount is left
		// unchanged; otherwise a new pair resets repeatCount.
		if( (phraseIndex+1) >= dlgInfo.m_pPhrases.length )
		{
			soundId = 0;
			nextSound = null;
		}
		else
		{
			repeatCount = 0;
			soundId = (int)dlgInfo.m_pPhrases[phraseIndex + 1].m_nSoundID;
			nextSound = LTJNIInterface.dialogsGetSoundData(soundId);
		}
	}
	
	//-------- show part of dialog
	final void showDialog()
	{
		String substring;
	
		// Does nothing until onCreate has loaded the dialog and its image.
		if(dlgInfo == null || dialogImage == null)
			return;

		ImageView dialogPicture = findViewById(R.id.pictureImage);
		dialogPicture.setImageBitmap(dialogImage);

		((TextView)findViewById(R.id.micLabel)).setText(getString(R.string.LblMicRepeat));
		((TextView)findViewById(R.id.speakerLabel)).setText(getString(R.string.LblSpeakerListenAgain));
		//
		substring = "<font color = \"red\">" + getString(R.string.LblLT) + "</font> ";
		substring += (dlgInfo.m_pPhrases[phraseIndex+0].m_pPhrase);
		// 
		setSpannedText(R.id.mainText, Html.fromHtml(substring), true, false);
		//
		if( (phraseIndex+1) < dlgInfo.m_pPhrases.length )
		{
			substring = "<font color = \"red\">" + getString(R.string.LblYou) + "</font> ";
			substring += (dlgInfo.m_pPhrases[phraseIndex+1].m_pPhrase);
			setSpannedText(R.id.secondText, Html.fromHtml(substring), true, true);
		}    
		else 
			setPlainText(R.id.secondText, "", true, true);

		// Right-aligns both texts for right-to-left primary languages.
		if( eLang.LANG_HEBREW.value == LanguageConfig.primaryLang ||
			eLang.LANG_FARSI.value == LanguageConfig.primaryLang ||
			eLang.LANG_ARABIC.value == LanguageConfig.primaryLang )
			((TextView)findViewById(R.id.mainText)).setGravity(Gravity.RIGHT);
		
		if( eLang.LANG_HEBREW.value == LanguageConfig.primaryLang ||
			eLang.LANG_FARSI.value == LanguageConfig.primaryLang ||
			eLang.LANG_ARABIC.value == LanguageConfig.primaryLang )
			((TextView)findViewById(R.id.secondText)).setGravity(Gravity.RIGHT);
		
		//-------- set 'Next', 'Prev' buttons
		AppUtils.setImageButtonListener(this, R.id.nextButton, new DialogsLT2YouNextClickListener(this));
		AppUtils.setImageButtonListener(this, R.id.prevButton, new DialogsLT2YouPrevClickListener(this));
		AppUtils.setImageButtonListener(this, R.id.speakerButton, new DialogsLT2YouPlayClickListener(this));
		
		// The mic button is set up again each time, because a configuration change inflates new
		// views.
		setupVoiceButton();
		updateReplyLabel();
	}
	
	private void updateReplyLabel()
	{
		TextView textView = findViewById(R.id.micLabel);
		TextView srcView = findViewById(R.id.speakerLabel);
		
		if(repeatCount == 0)
		{
			// The label is normal on the first attempt and bold once at least one attempt has been
			// counted.
			textView.setTypeface(srcView.getTypeface(), android.graphics.Typeface.NORMAL);
			textView.setText(getString(R.string.LblMicReply));
		} else
		{
			textView.setTypeface(srcView.getTypeface(), android.graphics.Typeface.BOLD);
			textView.setText(getString(R.string.LblRepeat));
		}
	}
	
	//-------- Next button press
	@Override
	protected final void onNext()
	{
		// Advances to the next dialog, raises saved progress if it is new, and resets the
		// sub-stage to 0; DialogsListen opens only while dialogId is in range, otherwise the
		// screen just finishes.
		++GameState.dialogId;
		if( GameState.dialogId > GameState.savedDialogId )
			GameState.savedDialogId = GameState.dialogId;
				
		GameState.multiDialogId = 0;

		if( GameState.dialogId == GameState.savedDialogId )
			GameState.savedMultiDialogId = GameState.multiDialogId;
			
		if(GameState.dialogId < LTJNIInterface.dialogsGetCount())
			openActivity(DialogsListen.class);

		phraseIndex = 0;
		finish();
	}

	//-------- Prev button press
	@Override
	protected final void onPrevious()
	{
		if(phraseIndex == 0)
		{
			openActivity(DialogsRepeat.class);
			finish();
		} else
		{
			// Steps back one pair and reruns the same steps nextPhrase uses to move forward.
			phraseIndex -= 2;
			disableListening();
			loadNextSound();
			showDialog();
			scheduleNextPhrase();
			scheduleDelayed();
		}
	}

	@Override
	protected final void onRecorded(byte[] recorded)
	{
		if(recorded == null)
			return;
		final MarkerListener listener = new DialogsLT2YouRepeatMarkerListener(this);
		// Scored against the reply phrase's sound id, with nextSound as the synthesised reference.
		int level = scoreRecording(soundId, recorded, nextSound);
		
		// The marker listener is passed only for level 0, level 1 after more than one counted
		// attempt, or level 2 after at least two, which plays the level-3 sound; any other result
		// only increments repeatCount. For example, level 2 gives plain feedback on the first and
		// second tries, then the level-3 feedback on the third.
		if(level == 0 || ((level == 1) && (repeatCount > 1)))
			showFeedback(level, listener);
		else if((level == 2) && (repeatCount >= 2))
			showFeedback(3, listener);
		else
		{
			showFeedback(level, null);
			++repeatCount;
		}
		
		updateReplyLabel();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		setContentView(R.layout.dialogsLT2You);
		showDialog();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

//-------- check LT's dialog count
		if(GameState.dialogId >= LTJNIInterface.dialogsGetCount())
		{
			finish();
			return;
		}
		
		//-------- allow lock while screen is on
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

		//-------- show LT2You layout
		setContentView(R.layout.dialogsLT2You);
		
		LTJNIInterface.setRecognitionMode(3);
		//-------- get dialog info
		dlgInfo = LTJNIInterface.dialogsGetInfo(GameState.dialogId, true);
		dlgInfo.cutTranscription(true, true);
		
		dialogImage = LTJNIInterface.dialogsGetImage(GameState.dialogId);
		// Marks this screen as sub-stage 2, and raises saved progress only when this is the
		// furthest dialog reached.
		GameState.multiDialogId = 2;
		if( GameState.dialogId == GameState.savedDialogId && GameState.multiDialogId > GameState.savedMultiDialogId )
			GameState.savedMultiDialogId = GameState.multiDialogId;
		// This local soundId shadows the field; the field is set by loadNextSound on the next
		// line.
		int soundId = LTJNIInterface.intro_dialogs2_2;
		loadNextSound();
		boolean set = false;
		//-------- show instruction
		if(!GameState.containsInstruction(soundId))
		{
			set = true;
			playAuxSound(soundId, new DialogsLT2YouMarkerListener(this), true);
		}
		
		//-------- show a tip
		if(!set)
			scheduleMessage(new DialogsLT2YouHandler(this), 500);
	}  

	//-------- Press 'B' button
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) 
	{
		switch (keyCode) 
		{
			case KeyEvent.KEYCODE_BUTTON_B:
				// Key B replays the reply only when listening and a reply sound exists, and it is
				// consumed either way.
				if(listening && nextSound != null)
					playSound(nextSound, null, false);
				return true;
			case KeyEvent.KEYCODE_BACK:
				// Back resets the pair index on release, then the base back handling runs.
				phraseIndex = 0;
				break;
		}
		return super.onKeyUp(keyCode, msg);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		showDialog();
	}
}
