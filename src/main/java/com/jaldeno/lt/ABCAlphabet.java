/*
 * Alphabet screen that walks through the letters in a grid, playing each letter's sound and
 * selecting its cell in turn. onResume builds the grid and, unless the run is finished, starts
 * either the intro sound or the current letter. The AudioTrack marker callback advances
 * currentIndex and calls selectCurrent again, so letters follow one another until the last one
 * sets finished. Button B restarts from the first letter, and back cancels pending work and marks
 * the run finished.
 */
package com.jaldeno.lt;

import android.content.res.Configuration;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

public class ABCAlphabet extends AudioDlgBase implements AudioTrack.OnPlaybackPositionUpdateListener
{

	protected void onResume()
	{
		super.onResume();
		setupGrid();
	    if (false == finished)
	    {
	    	setButtonsEnabled(false);
	    	boolean needSelect = true;
	    	// The intro plays only while GameState has not recorded it; in that case the first
	    	// letter is not selected here.
	    	if (!GameState.containsInstruction(LTJNIInterface.intro_abc0))
	    	{
	    		this.playAuxSound(LTJNIInterface.intro_abc0, new ABCAlphabetMarkerListener (this), false);
	    		needSelect = false;
	    	}
	    	if (needSelect) selectCurrent();
	    }

	}

	final void selectCurrent ()
	{
		// Ton abspielen
		 if (null == sndHandler)
		 {
			 // Created once and reused, so every letter is posted to the same handler.
			 sndHandler = new LetterSoundHandler (this);
		 }
		postMessage (sndHandler, currentIndex);

		// Bild selektieren
		GridView gridview = findViewById(R.id.grid);
		if (null == gridview)
		{
			finish();
		}
    	gridview.requestFocusFromTouch();
	    gridview.setSelection (currentIndex);
	    lastShownIndex = currentIndex;
	}

	private void setupGrid ()
	{
	    GridView gridview = findViewById(R.id.grid);
	    gridview.setAdapter(new AlphabetImageAdapter(this));

	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    // Columns are chosen so cells come out roughly square: usable height is screen height
	    // minus 110 dp, and cols = ceil(sqrt(count * width / height)). For 26 letters, 800 px wide
	    // and 480 px usable, sqrt(43.3) is about 6.6, so 7 columns.
	    float hi = dm.heightPixels - 110 * dm.density;
	    int count = LTJNIInterface.abcLetterGetCount();
	    float quot = ((float)(count * dm.widthPixels)) / hi;
	    int numCols =  (int) FloatMath.ceil(FloatMath.sqrt(quot));
	    gridview.setNumColumns (numCols);
	    gridview.setOnItemClickListener(new AlphabetItemClickListener (this));

		// Buttons  aktualisieren
		AppUtils.setImageButtonListener(this, R.id.buttonNext, null);
		AppUtils.setImageButtonListener(this, R.id.buttonPrev, new AlphabetNextClickListener (this));
		AppUtils.setImageButtonListener(this, R.id.buttonAction, new AlphabetResetListener(this));
	}

	/**
	 * letterId restarts at 0 for the words screen; savedLetterId is seeded only while it is still
	 * negative.
	 */
	@Override
	protected final void onNext ()
	{
		// Weiter zur naechsten Funktion
		GameState.letterId = 0;
		if (GameState.savedLetterId < 0) GameState.savedLetterId = GameState.letterId;
		openActivity(ABCWords.class);
		finish();
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		Window wnd = getWindow();
		wnd.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		setContentView (R.layout.abc_alphabet);
		currentIndex = 0;
	}

	public void onMarkerReached(AudioTrack arg0)
	{
		// Advances while another letter remains; at the last one the run is finished only if
		// selectCurrent has already shown a letter.
		if (currentIndex + 1 < LTJNIInterface.abcLetterGetCount())
		{
			setButtonsEnabled(false);
			currentIndex++;
			selectCurrent ();
		}
		else if (-1 != lastShownIndex) finished = true;
	}

	boolean finished = false;
	/**
	 * Stays -1 until selectCurrent has run once.
	 */
	int lastShownIndex = -1;
	int currentIndex = 0;
	public void onPeriodicNotification(AudioTrack arg0) {}

	public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        setContentView (R.layout.abc_alphabet);
        setupGrid();
    }

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean result = true;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BUTTON_B:
			{
				// Restarts the walk from the first letter and clears finished, so the marker chain
				// runs again.
				currentIndex = 0;
				finished = false;
				selectCurrent();
			}
			break;
			
			default:
			{
				result = super.onKeyUp(keyCode, event);
			}
			break;
		}
		
		return result;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed ();
		cancelPending();
		finished = true;
	}
	private Handler sndHandler = null;

}
