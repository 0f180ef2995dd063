/*
 * Checks the resources by reflection over the generated R classes. Each R.string field must either
 * resolve to non-empty text under its own entry name or, if it has no resource, be absent from
 * NAMED. The count of named fields found must equal NAMED's size. Each LAYOUTS row names a layout
 * followed by ids, and that layout must inflate with each id found inside it.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class ResourcesTest extends AppTestBase {
	/** The R.string ids the code names, and the language names of this pair. */
	private static final List<String> NAMED = Arrays.asList(("ABCGameEnd Alphabet ConfirmRestart ConfirmRestartStep "
			+ "Continue Dialogs Go Languages_s_s LblA LblB LblLT LblMicRepeat LblMicReply LblRepeat LblSpeakerListenAgain "
			+ "LblYou Learn Phrases Promo Restart buy_button data_not_available exit keyDlgTitle keyWrongDlgTitle no "
			+ "quit_button retry unlicensed_dialog_body unlicensed_dialog_title use_external words yes LANG_ENGLISH LANG_FARSI")
			.split(" "));

	/** Each R.layout layout, then the R.id views its screen looks up. */
	private static final String[] LAYOUTS = {
			"langSelect langGrid",
			"langPairSelect langPairList",
			"lang_pair_item lang_pair_name lang_pair_divider",
			"menu_item m_check m_image m_text",
			"mainLayout promoBanner promoText promoButton listenButton alphabetText alphabetBar alphabetView repeatButton "
					+ "wordsText wordsBar wordsView lt2YouButton phrasesText phrasesBar phrasesView you2LtButton "
					+ "dialogsText dialogsBar dialogsView continueButton",
			"settings languagesText settingsSwap settingsReset settingsClose",
			"popup popupText popupNever popupOk popupCancel",
			"abc_alphabet grid buttonAction buttonNext buttonPrev",
			"abc_game grid buttonAction buttonNext buttonPrev",
			"abcWords mainText secondText pictureImage prevButton nextButton speakerButton",
			"wordsRepeat wordImage wordText wordSoundText romanizationText chartImage chartImageSecond playButton "
					+ "stopButton resetButton micButton",
			"wordsRecognize wordImage wordText prevButton replayButton nextButton micButton",
			"phrasesVariants phraseTextView variantsList prevButton playButton nextButton stopButton repeatButton micButton",
			"phrasesLayout phraseTextView phraseChartView userChartView phraseButton playPhraseButton stopButton micButton",
			"dialogsListen dialogImage targetText sourceText phraseList prevButton replayButton micButton nextButton",
			"phraseItem labeledPhrase plainPhrase",
			"dialogsPractice dialogImage targetText sourceText speakerLabel micLabel prevButton replayButton micButton nextButton",
			"dialogsLT2You pictureImage mainText secondText speakerLabel micLabel prevButton speakerButton micButton nextButton"};

	/**
	 * Each R.string id with a resource names that resource and has text, and those the code names all
	 * have one; each screen's layout inflates and holds the views its code looks up.
	 */
	@Test
	public void stringsAndLayouts() throws ReflectiveOperationException {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int named = 0;
		for (Field field : R.string.class.getFields()) {
			int id = field.getInt(null);
			String text;
			try {
				text = res.getString(id);
			} catch (Resources.NotFoundException e) {
				// A field with no resource fails the test only if NAMED lists it.
				assertFalse(field.getName() + " has no resource", NAMED.contains(field.getName()));
				continue;
			}
			// The entry name must equal the field name, so an id cannot point at another string's
			// resource.
			assertEquals(field.getName(), res.getResourceEntryName(id));
			assertFalse(field.getName(), text.isEmpty());
			named += NAMED.contains(field.getName()) ? 1 : 0;
		}
		// Each named field counts once, so this holds only when every name in NAMED has a
		// resource.
		assertEquals(NAMED.size(), named);

		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		for (String row : LAYOUTS) {
			String[] names = row.split(" ");
			// The layout is inflated with no parent, and each listed view must be found under its
			// root.
			View root = inflater.inflate(R.layout.class.getField(names[0]).getInt(null), null);
			for (int i = 1; i < names.length; i++)
				assertNotNull(names[0] + " lacks " + names[i], root.findViewById(R.id.class.getField(names[i]).getInt(null)));
		}
	}
}
