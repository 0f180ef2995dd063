/*
 * Shows the learner's progress through four lesson tracks (alphabet, words, phrases and dialogs)
 * and opens the activity for a chosen track or for the next unfinished one. Each track's position
 * comes from a GameState id, which is compared against a count from LTJNIInterface. onCreate sets
 * up the native layer and loads saved state once, and may open Popup based on a stored date.
 * onResume restores state and rebuilds the button listeners, progress bars and continue button.
 * Depending on LanguageConfig.store, it also shows a key dialog or starts a licence check on a
 * background thread. The menu, key and resume handlers each recompute the same "finished" test,
 * and a finished track is rewound before it is relaunched.
 */
package com.jaldeno.lt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.vending.licensing.LicenseChecker;

import java.util.Date;

/**
 * Main screen showing lesson progress and launching the lessons.
 */
public class Main extends Activity {
	/**
	 * Built once by showKeyDialog and kept afterwards, so repeated onResume calls do not stack a
	 * second key dialog.
	 */
	AlertDialog keyDialog;

	/**
	 * Created during construction on the UI thread, so runnables posted to it by onLicenseChecked
	 * run on that thread even when the check finishes on a worker thread.
	 */
	Handler handler = new Handler();
	
	LicenseChecker service;

	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == R.id.menuSettings) {
			startActivity(new Intent(this.getApplicationContext(),
					SettingsLocal.class));
		} else if (item.getItemId() == R.id.menuGoContinue) {

			// When every track is finished, the state is reset first, because startNextScreen
			// opens nothing once all four tracks are done.
			final int letterCount = LTJNIInterface.abcLetterGetCount();
			final int wordCount = LTJNIInterface.wordsGetCount();
			final int phraseCount = LTJNIInterface.phrasesGetCount();
			final int dialogCount = LTJNIInterface.dialogsGetCount();

			// The alphabet id runs two steps past the letter count before the track counts as
			// done; with 30 letters it is finished only at 32.
			final boolean bAbcFinished = GameState.letterId >= letterCount + 2;
			final boolean bWordsFinished = GameState.wordId >= wordCount;
			final boolean bPhrasesFinished = GameState.phraseId >= phraseCount;
			final boolean bDialogsFinished = GameState.dialogId >= dialogCount;

			if (bAbcFinished && bWordsFinished && bPhrasesFinished
					&& bDialogsFinished) {
				GameState.resetState();
			}

			startNextScreen();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// Progress has started once letterId has moved off -1 or any other id is above zero; the
		// item then reads Continue instead of Go.
		boolean bStarted = (GameState.letterId != -1 || GameState.wordId
				+ GameState.phraseId + GameState.dialogId > 0);
		menu.findItem(R.id.menuGoContinue).setTitle(
				bStarted ? R.string.Continue : R.string.Go);

		final int letterCount = LTJNIInterface.abcLetterGetCount();
		final int wordCount = LTJNIInterface.wordsGetCount();
		final int phraseCount = LTJNIInterface.phrasesGetCount();
		final int dialogCount = LTJNIInterface.dialogsGetCount();

		final boolean bAbcFinished = GameState.letterId >= letterCount + 2;
		final boolean bWordsFinished = GameState.wordId >= wordCount;
		final boolean bPhrasesFinished = GameState.phraseId >= phraseCount;
		final boolean bDialogsFinished = GameState.dialogId >= dialogCount;

		// The item is disabled exactly when all four tracks are finished, matching the continue
		// button set up in onResume.
		if (bAbcFinished && bWordsFinished && bPhrasesFinished
				&& bDialogsFinished) {
			menu.findItem(R.id.menuGoContinue).setEnabled(false);
		} else {
			menu.findItem(R.id.menuGoContinue).setEnabled(true);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The licence checker may never have been created, so it is released only when present.
		if (service != null) {
			service.onDestroy();
		}
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean bUsed = true;

		final int letterCount = LTJNIInterface.abcLetterGetCount();
		final int wordCount = LTJNIInterface.wordsGetCount();
		final int phraseCount = LTJNIInterface.phrasesGetCount();
		final int dialogCount = LTJNIInterface.dialogsGetCount();

		final boolean bAbcFinished = GameState.letterId >= letterCount + 2;
		final boolean bWordsFinished = GameState.wordId >= wordCount;
		final boolean bPhrasesFinished = GameState.phraseId >= phraseCount;
		final boolean bDialogsFinished = GameState.dialogId >= dialogCount;

		// The Q, W, E and R keys open the four tracks directly. A finished track is rewound to its
		// start, and its saved copy is updated to match, so the activity does not open past the
		// end. Other keys go to the superclass, whose result is returned.
		switch (keyCode) {
		case KeyEvent.KEYCODE_Q: // Alphabet
			if (bAbcFinished) {
				GameState.letterId = -1;
				// Each saved id is kept equal to its live id so the rewind is not undone when
				// state is restored.
				GameState.savedLetterId = GameState.letterId;
			}

			startAbcActivity();
			break;
		case KeyEvent.KEYCODE_W: // Words
			if (bWordsFinished) {
				GameState.wordId = 0;
				GameState.savedWordId = 0;
			}

			startActivity(new Intent(this, WordsRepeat.class));
			break;
		case KeyEvent.KEYCODE_E: // Phrases
			if (bPhrasesFinished) {
				GameState.phraseId = 0;
				GameState.variantId = 0;
				GameState.savedPhraseId = GameState.phraseId;
				GameState.savedVariantId = GameState.variantId;
			}

			startActivity(new Intent(this, PhrasesVariants.class));
			break;
		case KeyEvent.KEYCODE_R: // Dialogs
			if (bDialogsFinished) {
				GameState.dialogId = 0;
				GameState.multiDialogId = 0;
				GameState.savedDialogId = GameState.dialogId;
				GameState.savedMultiDialogId = GameState.multiDialogId;
			}

			startDialogsActivity();
			break;
		default:
			bUsed = super.onKeyUp(keyCode, event);
		}

		return bUsed;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mainLayout);

		// The audio player is pointed at the cache directory on every create, independently of the
		// native initialisation below.
		AudioPlayer.initPlayer(this.getCacheDir().toString());

		// Native setup and state loading are skipped while the native layer reports that it is
		// initialised, so recreating this activity does not reload GameState over its current
		// values.
		if (!LTJNIInterface.initialized()) {
			final Context context = this.getApplicationContext();
			final String sPackageName = context.getPackageName();

			PackageInfo packageInfo = null;
			try {
				packageInfo = this.getPackageManager().getPackageInfo(
						sPackageName, 0);
			} catch (final PackageManager.NameNotFoundException e) {
				// If the package info cannot be read, onCreate stops here, leaving the native
				// layer uninitialised and no state loaded.
				return;
			}

			final SharedPreferences prefs = this.getSharedPreferences(
					SettingsLocal.getPreferencesName(), MODE_PRIVATE);
			GameState.loadState(prefs);

			// Special devices initialise without an asset manager, using a data path built from
			// the language pair and passing true. Other devices pass the assets and the APK source
			// path, with false.
			if (AppUtils.isSpecialDevice()) {
				LTJNIInterface
						.init(null, GameState.getAppDataPath(LangSelect.primaryLang, LangSelect.secondaryLang),
								LanguageConfig.primaryLang,
								LanguageConfig.secondaryLang, true);
			} else {
				LTJNIInterface.init(this.getAssets(),
						packageInfo.applicationInfo.sourceDir,
						LanguageConfig.primaryLang,
						LanguageConfig.secondaryLang, false);
			}
			
			if (!AppUtils.isSpecialDevice()) {
			String PREFS_NEXT_SHOW_DATE = "NEXT_SHOW_DATE";
			SharedPreferences settings = getSharedPreferences(SettingsLocal.getPreferencesName(), MODE_PRIVATE);
			long nextShow = settings.getLong(PREFS_NEXT_SHOW_DATE, -1);
			// A stored 0 disables the popup. A missing value (read as -1) stores the first show
			// date without showing anything. Any other value is a millisecond time, and Popup
			// opens once that time has passed; the stored date is not changed here.
			if (0 != nextShow) {
				if (-1 == nextShow) {
					settings.edit().putLong(PREFS_NEXT_SHOW_DATE, Popup.nextShowDate()).commit();
				} else {
					Date nextShowDate = new Date(nextShow);
					if (nextShowDate.before(new Date())) {
						final Intent intent = new Intent(this,
								Popup.class);
						startActivity(intent);
					}
				}
			}

			}
		}		
	}

	
	private View.OnClickListener wrapListener(final boolean finished,
			final View.OnClickListener secondaryListener) {
		// A finished track's listener is wrapped in RestartConfirmListener; an unfinished track
		// keeps the listener unchanged.
		if (finished) {
			return new RestartConfirmListener(this, secondaryListener);
		}

		return secondaryListener;
	}

	private void updateProgress(final int progressBarId,
			final int finishedViewId, final int progress, final int max) {
		final ProgressBar progressBar = findViewById(progressBarId);
		final View finished = findViewById(finishedViewId);

		// The bar always works in percent. For example, progress 7 of max 20 gives 7 * 100 / 20 =
		// 35. A max of 0 shows 0, and integer division truncates.
		progressBar.setMax(100);
		progressBar.setProgress((max == 0 ? 0 : progress * 100 / max));

		// The finished marker appears once progress reaches max, which includes a max of 0.
		finished.setVisibility(progress < max ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Posts the licence failure handling to the UI thread when the check was
	 * not successful.
	 */
	static void onLicenseChecked(final Main main, final boolean allowed) {
		// Only a denied result acts, and only while the activity is not finishing; the dialog task
		// is posted to the UI-thread handler.
		if (!main.isFinishing() && !allowed) {
			main.handler.post(new UnlicensedDialogTask(main));
		}
	}

	/**
	 * Marks the key as entered so the key dialog is not shown again.
	 */
	static void setKeyAccepted(final Main main) {
		final SharedPreferences.Editor editor = main.getSharedPreferences(
				SettingsLocal.getPreferencesName(), MODE_PRIVATE).edit();
		// onResume reads this boolean under "val" and skips showKeyDialog once it is true.
		editor.putBoolean("val", true);
		editor.commit();
	}

	/**
	 * Shows the wrong key dialog.
	 */
	static void showWrongKeyDialog(final Main main) {
		// The exit button uses MainDialogFinishListener, the retry button uses
		// MainDialogOkListener, and MenuKeyListener handles key presses while the dialog is open.
		new AlertDialog.Builder(main).setTitle(R.string.keyWrongDlgTitle)
				.setPositiveButton(main.getString(R.string.exit),
						new MainDialogFinishListener(main))
				.setNegativeButton(main.getString(R.string.retry),
						new MainDialogOkListener(main))
				.setOnKeyListener(new MenuKeyListener(main)).show();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// State is restored first because everything below reads GameState ids.
		GameState.restoreState();

		if (AppUtils.isLuxDevice()) {
			final View promoBanner = findViewById(R.id.promoBanner);
			promoBanner.setVisibility(View.GONE);
		}

		final TextView promoText = findViewById(R.id.promoText);
		promoText.setText(getString(R.string.Promo));
		final TextView alphabetText = findViewById(R.id.alphabetText);
		alphabetText.setText(getString(R.string.Alphabet));
		final TextView wordsText = findViewById(R.id.wordsText);
		wordsText.setText(getString(R.string.words));
		final TextView phrasesText = findViewById(R.id.phrasesText);
		phrasesText.setText(getString(R.string.Phrases));
		final TextView dialogsText = findViewById(R.id.dialogsText);
		dialogsText.setText(getString(R.string.Dialogs));

		final int letterCount = LTJNIInterface.abcLetterGetCount();
		final int wordCount = LTJNIInterface.wordsGetCount();
		final int phraseCount = LTJNIInterface.phrasesGetCount();
		final int dialogCount = LTJNIInterface.dialogsGetCount();

		final boolean bAbcFinished = GameState.letterId >= letterCount + 2;
		final boolean bWordsFinished = GameState.wordId >= wordCount;
		final boolean bPhrasesFinished = GameState.phraseId >= phraseCount;
		final boolean bDialogsFinished = GameState.dialogId >= dialogCount;

		final boolean bFinished = bAbcFinished && bWordsFinished
				&& bPhrasesFinished && bDialogsFinished;

		// Each track button's listener receives that track's finished flag, and wrapListener adds
		// the restart wrapper when the flag is set.
		AppUtils.setImageButtonListener(this, R.id.listenButton, //
				wrapListener(bAbcFinished, new MainResetClickListener(this,
						bAbcFinished)));
		AppUtils.setImageButtonListener(this, R.id.repeatButton, //
				wrapListener(bWordsFinished, new WordsRepeatLaunchListener(
						this, bWordsFinished)));
		AppUtils.setImageButtonListener(this, R.id.lt2YouButton, //
				wrapListener(bPhrasesFinished,
						new PhrasesVariantsLaunchListener(this,
								bPhrasesFinished)));
		AppUtils.setImageButtonListener(this, R.id.you2LtButton, //
				wrapListener(bDialogsFinished, new MainRestartListener(this,
						bDialogsFinished)));
		AppUtils.setButtonListener(this, R.id.continueButton, //
				wrapListener(bFinished,
						new MainCheckResetListener(this, bFinished)));
		AppUtils.setImageButtonListener(this, R.id.promoButton,
				new SettingsLaunchListener(this));

		// Alphabet progress is measured against three times the letter count
		// while letters are in progress.
		int letterId = GameState.letterId + 1;
		int maxLetterId = letterCount;
		int divisor = 3;
		// When GameState.letterId equals the letter count, the bar shows two thirds: 30 letters
		// gives 20 of 30.
		if (letterId == letterCount + 1) {
			letterId = letterCount * 2 / 3;
			maxLetterId = letterCount;
			divisor = 1;
		} else if (letterId > letterCount + 2) {
			divisor = 1;
			maxLetterId = letterCount;
			letterId = letterCount;
		} else if (letterId == 0) {
			letterId = 0;
			maxLetterId = letterCount;
			divisor = 1;
		} else {
			// Letters in progress are offset by one count over three counts, so the bar runs from
			// one to two thirds. For example, with 30 letters, id 4 becomes 35 of 90, which is
			// 38%.
			letterId += letterCount;
		}

		updateProgress(R.id.alphabetBar, R.id.alphabetView, letterId,
				maxLetterId * divisor);
		updateProgress(R.id.wordsBar, R.id.wordsView, GameState.wordId,
				wordCount);
		updateProgress(R.id.phrasesBar, R.id.phrasesView,
				GameState.phraseId, phraseCount);
		updateProgress(R.id.dialogsBar, R.id.dialogsView,
				GameState.dialogId, dialogCount);

		final boolean bStarted = (GameState.letterId != -1 || GameState.wordId
				+ GameState.phraseId + GameState.dialogId > 0);
		final Button continueButton = findViewById(R.id.continueButton);
		continueButton.setText(bStarted ? R.string.Continue : R.string.Go);

		if (bFinished) {
			continueButton.setEnabled(false);
		} else {
			continueButton.setEnabled(true);
		}
		
		// Only the KEY and MARKET stores do anything here. The key dialog keeps returning on each
		// resume until the "val" preference is set, while MARKET starts a new licence-check thread
		// on every resume.
		if (StoreVendor.KEY == LanguageConfig.store) {
			final SharedPreferences prefs = this.getSharedPreferences(
					SettingsLocal.getPreferencesName(), MODE_PRIVATE);
			boolean nagScreen = prefs.getBoolean("val", false);
			if (!(nagScreen)) {
				showKeyDialog();
			}

		} else if (StoreVendor.MARKET == LanguageConfig.store) {
			new Thread(
					new LicenseCheckTask(this)).start();
		}

		// Hardware volume keys adjust the music stream while this screen is shown.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Launches letter game activity: {@link ABCAlphabet}, {@link ABCWords}, or
	 * {@link ABCGame}.
	 */
	final void startAbcActivity() {
		// A letterId of -1 opens ABCAlphabet, ids below the letter count open ABCWords, and any
		// higher id opens ABCGame.
		if (-1 == GameState.letterId) {
			startActivity(new Intent(this.getApplicationContext(),
					ABCAlphabet.class));
		} else {
			if (GameState.letterId < LTJNIInterface.abcLetterGetCount()) {
				startActivity(new Intent(this.getApplicationContext(),
						ABCWords.class));
			} else {
				startActivity(new Intent(this.getApplicationContext(),
						ABCGame.class));
			}
		}
	}

	/**
	 * Shows Key version dialog.
	 */
	final void showKeyDialog() {
		// The dialog cannot be cancelled, so it closes only through its OK or exit button
		// listeners.
		if (null == keyDialog) {
			final AlertDialog.Builder alert = new AlertDialog.Builder(this);
			final EditText input = new EditText(this);
			// The visible-password variation shows the typed characters, and the no-suggestions
			// flag keeps the keyboard from offering completions.
			input.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			alert.setView(input);
			alert.setTitle(R.string.keyDlgTitle);
			alert.setPositiveButton(getString(android.R.string.ok), new LicenseKeyDialogListener(
					this, input));
			alert.setNegativeButton(getString(R.string.exit),
					new LicenseCancelListener(this));
			alert.setCancelable(false);
			keyDialog = alert.show();
		}
	}

	/**
	 * Launches the dialogs activity matching the current dialog stage.
	 */
	protected final void startDialogsActivity() {
		// Stages 0 to 3 map to listen, repeat, LT-to-you and you-to-LT; any other value opens
		// nothing.
		if (0 == GameState.multiDialogId) {
			startActivity(new Intent(this.getApplicationContext(),
					DialogsListen.class));
		} else if (1 == GameState.multiDialogId) {
			startActivity(new Intent(this.getApplicationContext(),
					DialogsRepeat.class));
		} else if (2 == GameState.multiDialogId) {
			startActivity(new Intent(this.getApplicationContext(),
					DialogsLT2You.class));
		} else if (3 == GameState.multiDialogId) {
			startActivity(new Intent(this.getApplicationContext(),
					DialogsYou2LT.class));
		}
	}

	/**
	 * Launches proper next activity from main/letter/word/phrase screens
	 */
	protected final void startNextScreen() {

		// The alphabet is left once letterId reaches the count plus one, which is one step earlier
		// than the finished threshold. The tracks follow in order, and if all are done nothing is
		// launched.
		if (GameState.letterId < LTJNIInterface.abcLetterGetCount() + 1) {
			startAbcActivity();
		} else {
			if (GameState.wordId < LTJNIInterface.wordsGetCount()) {
				startActivity(new Intent(this.getApplicationContext(),
						WordsRepeat.class));
			} else {
				if (GameState.phraseId < LTJNIInterface.phrasesGetCount()) {
					startActivity(new Intent(this.getApplicationContext(),
							PhrasesVariants.class));
				} else {
					if (GameState.dialogId < LTJNIInterface.dialogsGetCount()) {
						startDialogsActivity();
					}
				}
			}
		}
	}  
}
