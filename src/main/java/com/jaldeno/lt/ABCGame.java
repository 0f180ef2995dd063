/*
 * Memory card game: 28 cards, 14 letter images in pairs, are dealt face down on a grid, and the
 * player turns two at a time looking for matching letters. restoreOrDeal fills the cards either
 * from a saved Bundle or by a fresh shuffle, and onSaveInstanceState writes the same keys back, so
 * cards, cardIndexes and cardOpened have to stay in step. onCardClicked drives play: selectedIndex
 * holds a turn's first card and step counts moves, and after each flip the board is locked until a
 * delayed handler runs. setupGrid and computeColumns size the grid, and when every card is
 * revealed the end dialog offers a restart or an exit.
 */
package com.jaldeno.lt;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

public class ABCGame extends AudioDlgBase
{
	final int columnsMax = 5;
	final int rowsMax = 5;
	
	protected void onResume()
	{
		super.onResume();
		setupGrid();
		enableButton(R.id.buttonNext);
	}

	/** Brettposition der ersten Karte */		
	int offsetX = 0;

	// Spielbrett updaten
		final void setupGrid ()
		{
		    // ImageButton aktualisieren
			AppUtils.setImageButtonListener(this, R.id.buttonAction,
					null);
			{
		        GridView gridview = findViewById(R.id.grid);
		        // Before the first layout the grid is 0 by 0, so columns are estimated from the
		        // display with the square-cell formula, and GridColumnsLayoutListener is added to
		        // the view tree's global layout.
		        if (gridview.getWidth() > 0 && gridview.getHeight() > 0)
		        {
		        	gridview.setNumColumns (computeColumns());
		        }
		        else
		        {
		    	    DisplayMetrics dm = new DisplayMetrics();
		    	    getWindowManager().getDefaultDisplay().getMetrics(dm);
		    	    float hi = dm.heightPixels - 110 * dm.density;
		    	    int count = cards.length;
		    	    float quot = ((float)(count * dm.widthPixels)) / hi;
		    	    int numCols =  (int) FloatMath.ceil(FloatMath.sqrt(quot));			
		    	    gridview.setNumColumns (numCols);
		    	    gridview.getViewTreeObserver().addOnGlobalLayoutListener (new GridColumnsLayoutListener (this, gridview));
		        }
		        gridview.setAdapter(new ImageGridAdapter(this));
		        gridview.setOnItemClickListener(new GameGridItemClickListener (this, gridview));

		        // Child views may not exist yet; showCard then returns without flipping.
		        for (int i = 0; i < cards.length; i++)
		        {
			        if (cards[i].revealed) showCard(gridview, i);
		        }
		        if (-1 != selectedIndex) showCard(gridview, selectedIndex);
		        
		        gridview.setOnItemSelectedListener(new GameGridItemSelectedListener (this, gridview));
			}
			// Buttons  aktualisieren
			AppUtils.setImageButtonListener(this, R.id.buttonNext, new GamePrevClickListener (this));
			AppUtils.setImageButtonListener(this, R.id.buttonPrev, new GameNextClickListener (this));
			AppUtils.setImageButtonListener(this, R.id.buttonAction, new GameSoundToggleListener (this));
		}
	
    /**
     * A first loop starts at maxColumns and drops one column while the board fits the height,
     * stopping at the first count that overflows or at minColumns. A second loop then widens the
     * side margin offsetX one pixel at a time until the rows fit, and returns that column count.
     */
    final int computeColumns ()
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int count = cards.length;
        GridView view = findViewById(R.id.grid);
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        // 4 Kanten pro Karte (also addiere 2*Dicke einer Kante zur Breite)
        int imgWidth = this.cards[0].image.getWidth() + 10;
        // Von max. 7 Spalten abwaerts, solange die Karten noch passen (min. 4)
        int i = maxColumns;
        while (true)
        {
        	// A cell is the column's share of the width, capped at the image width plus the 10 px
        	// frame.
        	int width = (int)(((float) viewWidth) / i);
        	if (width > imgWidth) width = imgWidth;
        	// Ceiling!
        	int totalHeight = width * (int) FloatMath.ceil(((float) count) / i);
        	// The loop ends on a count whose rows may overflow the height; the margin loop below
        	// shrinks the cells until they fit.
        	if (totalHeight > viewHeight || i == minColumns) break;
        	i--;
        }
        // Centers i columns of full image width; when they are wider than the view the value is
        // negative and clamped to 0.
        offsetX = (viewWidth - i * imgWidth) / 2;
        if (offsetX < 0) offsetX = 0;
        // Rand vergroessern, bis die Karten in die Hoehe passen
        while (true)
        {
        	// For example, with view 700 by 500, cell 100, 28 cards and 5 columns: offsetX starts
        	// at 100, giving 100 px cells in 6 rows, 600 high; at offsetX 141 the cell is 83 and 6
        	// rows take 498, which fits.
        	int width = (int)((((float) viewWidth) - offsetX * 2) / i);
        	if (width > imgWidth) width = imgWidth;
        	int totalHeight = width * (int) FloatMath.ceil(((float) count) / i);
        	if (totalHeight <= viewHeight) return i;
        	offsetX++;
        }
    }
	/** Karten - (AlphabetLetter[]) */
	AlphabetLetter[] cards;

    /** Zeigt das entsprechende Bild auf der Karte */
    private void showCard (GridView gridView, int pos)
    {
    	// The card position is used as the child index; a missing child is skipped.
    	FlipImageView fv = (FlipImageView) gridView.getChildAt (pos);
    	if (null == fv) return;
        fv.flipToBitmap(cards[pos].image);
    }

    /** Sperrt das Brett und plant die verzoegerte Nachricht */
    private void disableBoard (GridView gridView)
    {
    	gridView.setEnabled(false);
    	gridView.setClickable(false);
    	// Schedules GameGridEnableHandler to run 750 ms later with this grid.
    	scheduleMessage (new GameGridEnableHandler (this, gridView), 750);
    }

    /** Liefert das aktuell sichtbare Bild der Karte (Vorder- oder Rueckseite) */
    final Bitmap getCardBitmap (int pos)
    {
    	// The face shows for the pending first pick or a revealed card, otherwise the plain grey
    	// back.
    	return ((selectedIndex != pos) && (!cards[pos].revealed)) ? backImage : cards[pos].image;
    }

    /** Versteckt das entsprechende Bild auf der Karte */
    final void hideCard (GridView gridView, int pos)
    {
    	FlipImageView fv = (FlipImageView) gridView.getChildAt (pos);
    	if (null == fv) return;
        fv.flipToBitmap(getCardBitmap(pos));
    }

	/** Alle Karten sind sichtbar? */		
    private boolean allCardsOpened ()
    {
    	for (AlphabetLetter card: cards)
    	{
    		if (!card.revealed) return false;
    	}
    	return true;
    }

    
	/** Index der zuerst gewaehlten Karte, -1 wenn keine */
	int selectedIndex = -1;

	/** Schaltet den Ton ein bzw. aus */
	boolean soundEnabled = true;
	/**
	 * Set by button B; onCardClicked ignores every click while it is true.
	 */
	boolean inputLocked = false;

    // Spiel neu starten bzw. alles beenden
    private void showEndDialog()
    {
    	// GameState updaten
		int max = LTJNIInterface.abcLetterGetCount();
		// letterId becomes the letter count plus 2, and savedLetterId is raised to it only if
		// lower, so it never drops here.
		GameState.letterId = max + 2;
		if (GameState.letterId > GameState.savedLetterId) GameState.savedLetterId = GameState.letterId;

		// Anzeigen
        new AlertDialog.Builder(this)
	        .setTitle(R.string.Alphabet)
	        .setMessage(getString(R.string.ABCGameEnd, step))
	        .setPositiveButton(R.string.yes, new GameRestartDialogListener (this))
	        .setNegativeButton(R.string.no, new GameExitDialogListener (this))
	        .create()
	        .show();
    }

	@Override
	protected final void onNext ()
	{
		// Weiter zur naechsten Funktion
		int max = LTJNIInterface.abcLetterGetCount();
		GameState.letterId = max + 2;
		if (GameState.letterId > GameState.savedLetterId) GameState.savedLetterId = GameState.letterId;
		finish();
	}

	@Override
	protected final void onPrevious()
	{
		int max = LTJNIInterface.abcLetterGetCount();
		// Goes back to the words screen at the last letter, index count minus 1.
		GameState.letterId = max - 1;
		openActivity(ABCWords.class);
		finish();
	}
	/**
	 * A click on a revealed card only moves the selection. Any other click counts one step and
	 * leads to one of four cases: first pick, same card again, matching pair, or a mismatch.
	 */
	protected final void onCardClicked (GridView gridView, int pos)
	{
		// nur wenn Sperre nicht aktiviert
		if (inputLocked) return;
		
		gridView.requestFocusFromTouch();
		gridView.setSelection(pos);
		if (cards[pos].revealed) return;
		step++;

		// Karte noch nicht ausgewaehlt.
		if (-1 == selectedIndex)
		{
			selectedIndex = pos;
			showCard(gridView, pos);
			disableBoard(gridView);
		}
		// Dieselbe Karte nochmals gewaehlt -> StepCount / RememberedCard zuruecksetzen.
		else if (pos == selectedIndex)
		{
			selectedIndex = -1;
			// Takes back the step just counted, so turning one card up and down again costs no
			// move.
			step--;

			hideCard(gridView, pos);
			disableBoard(gridView);
		}
		// Paar gefunden.
		else if (cards[pos].index == cards[selectedIndex].index)
		{
			// cardOpened is updated together with the cards so a saved state matches the board.
			cards[pos].revealed = true;
			cards[selectedIndex].revealed = true;
			cardOpened[pos] = true;
			cardOpened[selectedIndex] = true;
			selectedIndex = -1;

			showCard(gridView, pos);
			disableBoard(gridView);
			if(allCardsOpened ())
			{
				showEndDialog();
			}
		}
		// Hier koennen wir nichts machen.
		else
		{
			// The first pick is handed to GameGridFlashHandler, which runs 750 ms later with both
			// positions; selectedIndex is cleared now so the next click starts a new turn.
			int remChosenIndex = selectedIndex;
			selectedIndex = -1; // nicht ausgewaehlt, da... zuruecksetzen!
			showCard(gridView, pos);
			gridView.setEnabled(false);
			gridView.setClickable(false);

			scheduleMessage (new GameGridFlashHandler (this, gridView, pos, remChosenIndex), 750);
		}
		// Sound plays in all four cases, but not for revealed cards, which returned earlier.
		if (soundEnabled)
		{
			// Abspielen des Tons
			playSound(LTJNIInterface.abcLetterSoundGetData(cards[pos].index), null, false);
		}
	}
	/** Stellt den Spielstand wieder her oder teilt neue Karten aus */
	final void restoreOrDeal(Bundle savedInstanceState, boolean restore)
	{
		step = 0;
		if(restore)
		{// state restoring
			// The keys match onSaveInstanceState; each card is rebuilt from its letter index,
			// image and revealed flag, so both arrays need the same length.
			cardIndexes = savedInstanceState.getIntArray("cardIdx");
			cardOpened = savedInstanceState.getBooleanArray("cardIsOpened");
			cards = new AlphabetLetter[cardIndexes.length];
			for (int i=0; i<cards.length; i++)
			{
				Bitmap image = LTJNIInterface.abcLetterGetImage(cardIndexes[i]);
				cards[i] = new AlphabetLetter(cardIndexes[i], image);
				cards[i].revealed = cardOpened[i];
			}
			step = savedInstanceState.getInt("step");
			selectedIndex = savedInstanceState.getInt("selectedItem");
			// A board restored with every card revealed shows the end dialog again.
			if (allCardsOpened()) showEndDialog();
		}
		else
		{// creating board
			// imgs starts as 0 to 27 and goes to AppUtils.shuffleInts with count, the smaller of
			// 28 and the letter count; its first 14 entries become pairs at slots i and i + 14,
			// and then the whole deck is shuffled.
			int maxImages = LTJNIInterface.abcLetterGetCount();
		    int count = Math.min(cardCount, maxImages);
		    int[] imgs = new int[cardCount];
		    for (int i=0; i<cardCount; i++)
		    {
		    	imgs[i] = i;
		    }
		    AppUtils.shuffleInts(imgs, count);
		    cards = new AlphabetLetter [cardCount];
			for (int i = 0; 14 != i; i++)
			{
				int imgId = imgs[i];
				Bitmap image = LTJNIInterface.abcLetterGetImage(imgId);
		        cards[i] = new AlphabetLetter (imgId, image);
		        cards[i + 14] = new AlphabetLetter (imgId, image);
			}
			AppUtils.shuffleObjects(cards);

			// These arrays mirror the shuffled deck so onSaveInstanceState can store it.
			cardIndexes = new int[cards.length];
			cardOpened = new boolean[cards.length];
			for (int i=0; i<cards.length; i++)
			{
				cardIndexes[i] = cards[i].index;
				cardOpened[i] = cards[i].revealed;
			}
			selectedIndex = -1;
		}
		// The grey back is drawn once, with the size of the first card's image; it stays null
		// while that image is null.
		if(null == backImage && 0 != cards.length && null != cards[0].image)
		{
			int width = cards[0].image.getWidth();
			int height = cards[0].image.getHeight();
			backImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    	Canvas canvas = new Canvas (backImage);
	    	Paint paint = new Paint();
	    	paint.setARGB(255, 196, 196, 196);
			paint.setStyle (Paint.Style.FILL);
			canvas.drawRect (0, 0, width, height, paint);
		}
	}
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		Window wnd = getWindow();
		wnd.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		wnd.setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView (R.layout.abc_game);
		// isState is written only by onSaveInstanceState, so a bundle without it still leads to a
		// fresh deal.
		boolean restored = (null == savedInstanceState) ? false : savedInstanceState.getBoolean("isState");
		restoreOrDeal(savedInstanceState, restored);
		// GameStartHandler runs 1 s later only while intro_abc2 is not yet recorded in GameState.
		if(!GameState.containsInstruction(LTJNIInterface.intro_abc2))
		{
			scheduleMessage (new GameStartHandler(this), 1000);
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean result = true;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BUTTON_B:
			{
				// Locks input and plays the intro_abc2 instruction with GameEndMarkerListener.
				inputLocked = true;
				playAuxSound(LTJNIInterface.intro_abc2, new GameEndMarkerListener(this), true);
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


	/** Geoeffnet-Status der Karten */
	private boolean[] cardOpened;
	/** Index der Karten (Indizes der abcLetters)*/
	private int[] cardIndexes;

	/**
	 * Moves counted by onCardClicked; it appears in the end dialog and is saved across recreation.
	 */
	private int step;

	public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        setContentView (R.layout.abc_game);
        setupGrid();
    }
	private Bitmap backImage = null;
    public void onSaveInstanceState(Bundle sis)
    {
        super.onSaveInstanceState(sis);
        // isState tells onCreate that the other keys are present.
        sis.putBoolean("isState",true);
        sis.putIntArray("cardIdx", cardIndexes);
        sis.putBooleanArray("cardIsOpened", cardOpened);
        sis.putInt("step", step);
        sis.putInt("selectedItem", selectedIndex);
    }
    /**
     * restoreOrDeal fills slots i and i + 14 for i below 14, so every slot holds a card only at
     * this size.
     */
    private final int cardCount = 28;
    /**
     * Start of the column search in computeColumns.
     */
    private final int maxColumns = 7;
    /**
     * computeColumns never goes below this column count, even when the rows overflow.
     */
    private final int minColumns = 4;
    
}
