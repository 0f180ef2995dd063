/*
 * Shows one alphabet entry at a time, chosen by the shared GameState.letterId: a picture, a plain
 * word, and a second word with the letter's span drawn in red, all fetched through LTJNIInterface.
 * Next and Previous change the index, redraw through showWord and play the letter sound. Stepping
 * past the last word opens ABCGame, and stepping back from the first opens ABCAlphabet.
 * savedLetterId keeps the furthest index reached. onCreate plays the intro only if GameState has
 * no record of it, and otherwise schedules a tip; onResume and configuration changes rebuild the
 * screen through showWord.
 */
package com.jaldeno.lt;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jaldeno.edc.LetterInfo;
import com.jaldeno.edc.WordInfo;

// ************************************
// class ABCWords
//
public class ABCWords extends AudioDlgBase
{
	//--------try playing real word sound
	final void playWordSound()
	{
		// ABCWordsPlay
		byte[] wordSound = LTJNIInterface.abcWordGetSoundData(GameState.letterId);	
		// playSound does nothing while a recording is running, and saveHistory false leaves the
		// buttons enabled during playback.
		playSound(wordSound, null, false);
	}
	
	//-------- try playing letter sound
	final void playLetterSound()
	{
		// ABCWordsPlayLetter
		byte[] letterSound = LTJNIInterface.abcLetterSoundGetData(GameState.letterId);
		playSound(letterSound, null, false);
	}
	
	//-------- show word, transcription and transcoding
	private void showWord()
	{
		LetterInfo letterInfo;
		WordInfo wordInfo, wordInfo1;
		
		letterInfo = LTJNIInterface.abcLetterGetInfo(GameState.letterId);
		// Two word records are fetched with opposite flags: the picture and the red-highlighted
		// text come from the true one, and secondText comes from the false one.
		wordInfo = LTJNIInterface.abcWordGetInfo(GameState.letterId, true);
		wordInfo1 = LTJNIInterface.abcWordGetInfo(GameState.letterId, false);
		
		final ImageView letterImageAbcW = findViewById(R.id.pictureImage);
		letterImageAbcW.setImageBitmap(LTJNIInterface.abcWordGetImage((int)wordInfo.m_nID));
		letterImageAbcW.setOnTouchListener(new WordsTouchListener(this));	
		
		String	pWord;
		
		//
		pWord = wordInfo1.m_pWord;
		// Only the text before the first '|' is shown, so a stored "cat|kat" displays as "cat".
		int nSeparatorPos = pWord.indexOf('|');
		if( nSeparatorPos != -1 )
			pWord = pWord.substring(0, nSeparatorPos);
		setPlainText(R.id.secondText, pWord, false, false);
		//
		pWord = wordInfo.m_pWord;
		nSeparatorPos = pWord.indexOf('|');
		if( nSeparatorPos != -1 )
			pWord = pWord.substring(0,nSeparatorPos);
		String transWord = "";
		String substring2 = "";
		// A letter at position 0 has no prefix, so the substring call is skipped.
		if( letterInfo.m_nPositionInWord != 0 )
			transWord = pWord.substring(0, letterInfo.m_nPositionInWord);
		//
		transWord += "<font color=\"red\">";
		// The letter's span is wrapped in a red font tag for Html.fromHtml; for "apple" with
		// position 1 and 2 symbols the result is a, then red "pp", then "le".
		transWord += pWord.substring(letterInfo.m_nPositionInWord,letterInfo.m_nPositionInWord+letterInfo.m_nNumSymbols);
		transWord += "</font>";
		// The suffix is added only when the highlighted span stops before the end of the word.
		if( pWord.length() != (letterInfo.m_nPositionInWord + letterInfo.m_nNumSymbols) )
			substring2 = pWord.substring(letterInfo.m_nPositionInWord + letterInfo.m_nNumSymbols);
		transWord = transWord + substring2;
	    setSpannedText(R.id.mainText, Html.fromHtml(transWord), true, true);
		
		//-------- set'Next', 'Previous' buttons
		AppUtils.setImageButtonListener(this, R.id.nextButton, new ABCWordsNextClickListener(this));
		AppUtils.setImageButtonListener(this, R.id.prevButton, new ABCWordsPrevClickListener(this));
		AppUtils.setImageButtonListener(this, R.id.speakerButton, new ABCWordsPlayClickListener(this));
	}

	//-------- 'Next' button press
	@Override
	protected final void onNext()
	{
		int nWordsCount;
		
		nWordsCount = LTJNIInterface.abcWordGetCount();
		// On the last word the index is still incremented before ABCGame opens, so with 26 words
		// and letterId 25 the game starts with letterId 26 and savedLetterId raised to match.
		if( (GameState.letterId + 1) >= nWordsCount )
		{
			//--------- goto ABC game
			++GameState.letterId;
			if( GameState.letterId > GameState.savedLetterId )
				GameState.savedLetterId = GameState.letterId;
			
			openActivity(ABCGame.class);
			finish();
		}
		else
		{
			//--------- show next word
			++GameState.letterId;
			
			if( GameState.letterId > GameState.savedLetterId )
				GameState.savedLetterId = GameState.letterId;
				
			showWord();
			playLetterSound();
		}
	}

	//-------- 'Prev' button press
	@Override
	protected final void onPrevious()
	{
		// Index 0 or below leaves for the alphabet screen instead of going negative.
		if( GameState.letterId <= 0 )
		{
			openActivity(ABCAlphabet.class);
			finish();
		}
		else {
			--GameState.letterId;
			showWord();
			playLetterSound();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// The layout is inflated again on rotation, so showWord must rerun to refill the new views
		// and reattach their listeners.
		setContentView(R.layout.abcWords);
		showWord();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		//-------- allow lock while screen is on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

		//-------- show ABCWord layout
		setContentView(R.layout.abcWords);
		
		//--------
		if( GameState.letterId < 0 )
			GameState.letterId = 0;
		
	    // set records whether the intro was started, so the tip is scheduled only when no intro
	    // plays.
	    boolean set = false;
		
		//---------- Show intro message
		if( !GameState.containsInstruction(LTJNIInterface.intro_abc1) )
		{
			set = true;
			playAuxSound(LTJNIInterface.intro_abc1, new ABCWordsMarkerListener(this), true);
		}
		
		//---------- Show a tip
		if( !set )
			scheduleMessage(new WordsHandler(this), 400);
	}  
	
	//-------- Press 'B' button
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) 
	{
		switch (keyCode) 
		{
			case KeyEvent.KEYCODE_BUTTON_B:
			    // Key B plays the whole word, while navigation plays only the letter sound.
			    playWordSound();
			    
			    return true;
		}
		return super.onKeyUp(keyCode, msg);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		showWord();
	}
}
