package com.jaldeno.lt;

public final class LayoutIds {
	public final static int dialogsListen;
	public final static int dialogsPractice;
	public final static int langPairSelect;
	public final static int langSelect;
	public final static int lang_pair_item;
	public final static int mainLayout;
	public final static int menu_item;
	public final static int phraseItem;
	public final static int phrasesLayout;
	public final static int wordsRepeat;
	public final static int abcWords;
	public final static int abc_alphabet;
	public final static int abc_game;
	public final static int dialogsLT2You;
	public final static int settings;
	public final static int popup;
	public final static int phrasesVariants;
	public final static int wordsRecognize;
	static {
		dialogsListen = 2130903040;
		dialogsPractice = 2130903041;
		langPairSelect = 2130903042;
		langSelect = 2130903043;
		lang_pair_item = 2130903044;
		mainLayout = 2130903045;
		menu_item = 2130903046;
		phraseItem = 2130903047;
		phrasesLayout = 2130903048;
		wordsRepeat = 2130903049;
		abcWords = 2130903050;
		abc_alphabet = 2130903051;
		abc_game = 2130903052;
		dialogsLT2You = 2130903053;
		settings = 2130903054;
		popup = 2130903055;
		phrasesVariants = 2130903056;
		wordsRecognize = 2130903057;
	}
	
}
