/*
 * Lists languages, each with a numeric value, a second number kept in CPen, and a name, and offers
 * lookups from value to constant or name and from name to value, plus a choice of font file. Each
 * lookup scans values() in declaration order, so when two constants share a value or a name, the
 * earlier one wins. Constants built with fewer arguments get CPen 0x24 and the name "UN".
 */
package com.jaldeno.lt;

import android.os.Build;

/**
 * Arguments are the value, then an optional CPen number, then an optional name. For example,
 * LANG_ENGLISH(9, 15, "EN") gives value 9, CPen 15 and name EN, while LANG_AZERI(44) gives CPen
 * 0x24 and name UN.
 */
public enum eLang
{
	LANG_NEUTRAL(0),
	LANG_ALBANIAN(28, 2, "SQ"),
	LANG_ARABIC(1, "AR"),
	LANG_ARMENIAN(43, "HY"),
	LANG_BULGARIAN(2, 5, "BG"),
	LANG_CHINESE(4, 65, "ZH"),
	LANG_CROATIAN(26, 10, "HR"),
	LANG_CZECH(5, 11, "CS"),
	LANG_DANISH(6, 12, "DA"),
	LANG_DUTCH(19, 13, "NL"),
	LANG_ENGLISH(9, 15, "EN"),
	LANG_ESTONIAN(37, 16, "ET"),
	LANG_FARSI(41, "FA"),
	LANG_FINNISH(11, 16, "FI"),
	LANG_FRENCH(12, 19, "FR"),
	LANG_GERMAN(7, 20, "DE"),
	LANG_GREEK(8, 22, "EL"),
	LANG_HEBREW(13, "HE"),
	LANG_HINDI(57, "HI"),
	LANG_HUNGARIAN(14, 24, "HU"),
	LANG_INDONESIAN(33, 26, "ID"),
	LANG_ITALIAN(16, 28, "IT"),
	LANG_JAPANESE(17, 67, "JA"),
	LANG_KOREAN(18, 68, "KO"),
	LANG_LATVIAN(38, 31, "LV"),
	LANG_LITHUANIAN(39, 32, "LT"),
	LANG_NORWEGIAN(20, 39, "NO"),
	LANG_POLISH(21, 43, "PL"),
	LANG_PORTUGUESE(22, 44, "PT"),
	LANG_ROMANIAN(24, 48, "RO"),
	LANG_RUSSIAN(25, 49, "RU"),
	/**
	 * Shares value 26 with LANG_CROATIAN, which is declared first, so fromInt(26) returns
	 * LANG_CROATIAN and getLangName(26) returns "HR".
	 */
	LANG_SERBIAN(26, "SR"),
	LANG_SLOVAK(27, 52, "SK"),
	LANG_SPANISH(10, 54, "ES"),
	LANG_SWEDISH(29, 56, "SV"),
	LANG_THAI(30, "TH"),
	LANG_TURKISH(31, 59, "TR"),
	LANG_UKRAINIAN(34, 60, "UK"),
	LANG_VIETNAMESE(42, "VI"),
	LANG_BOSNIAN(46, "BS"),
	/**
	 * This constant and LANG_JAPANESE_KANA reuse the name JA, so getLangCode("JA") returns
	 * LANG_JAPANESE's 17.
	 */
	LANG_JAPANESE_KANJI(50, 67, "JA"),
	LANG_JAPANESE_KANA(51, 67, "JA"),
	LANG_AFRIKAANS(54, 1),
	LANG_ASSAMESE(77),
	LANG_AZERI(44),
	LANG_BASQUE(45, 3),
	LANG_BELARUSIAN(35, 6),
	LANG_BENGALI(69),
	LANG_CATALAN(3, 7),
	LANG_FAEROESE(56),
	LANG_GEORGIAN(55),
	LANG_GUJARATI(71),
	LANG_ICELANDIC(15, 25),
	LANG_KANNADA(75),
	LANG_KASHMIRI(96),
	LANG_KAZAK(63),
	LANG_KONKANI(87),
	LANG_MACEDONIAN(47, 33),
	LANG_MALAY(62, 34),
	LANG_MALAYALAM(76),
	LANG_MANIPURI(88),
	LANG_MARATHI(78),
	LANG_NEPALI(97),
	LANG_ORIYA(72),
	LANG_PUNJABI(70),
	LANG_SANSKRIT(79),
	LANG_SINDHI(89),
	LANG_SLOVENIAN(36, 53),
	LANG_SWAHILI(65, 55),
	LANG_TAMIL(73),
	LANG_TATAR(68, 58),
	LANG_TELUGU(74),
	LANG_URDU(32),
	LANG_UZBEK(67),
	LANG_UNKNOWN(255),

	LANG_PUSHTO(23),
	LANG_DARI(40),
	LANG_YIDDISH(48, 62),
	LANG_CROATIAN_LATIN(49),
	LANG_JAPANESE_ROMANJI(52),
	LANG_TAGALOG(53, 57),
	LANG_CREOLE(58),
	LANG_SERBIAN_LATIN(66),
	LANG_KYRGYZ(64),
	LANG_MONGOLIAN(80),
	LANG_GALICIAN(86),
	LANG_SYRIAC(90),
	LANG_DIVEHI(101),
	LANG_ACHINESE(112),
	LANG_AKAN(113),
	LANG_ALABAMA(114),
	LANG_AYMARA(115),
	LANG_BALINESE(116),
	LANG_BARI(117),
	LANG_BATAK(118),
	LANG_BIKOL(119),
	LANG_BRETON(120, 4),
	LANG_BUGINESE(121),
	LANG_CEBUANO(122),
	LANG_CHOCTAW(123),
	LANG_CHORTI(124),
	LANG_CHUANG(125),
	LANG_DAKOTA(126),
	LANG_DYERMA(127),
	LANG_EFIK(128),
	LANG_ESPERANTO(129),
	LANG_EWE(130),
	LANG_FANG(131),
	LANG_FIJIAN(132),
	LANG_FOOCHOW(133),
	LANG_FRISIAN(134),
	LANG_FULANI(135),
	LANG_GAN(136),
	LANG_GANDA(137),
	LANG_GUARANI(138),
	LANG_HAINANESE(139),
	LANG_HAUSA(140),
	LANG_HILIGAYNON(141),
	LANG_HMONG(142),
	LANG_HUNANESE(143),
	LANG_IGBO(144),
	LANG_ILOCANO(145),
	LANG_JAVANESE(146),
	LANG_KALENJIN(147),
	LANG_KAMBA(148),
	LANG_KAQCHIKEL(149),
	LANG_KAREN(150),
	LANG_KIKUYU(151),
	LANG_KINYARWANDA(152),
	LANG_KISII(153),
	LANG_KUSAAL(154),
	LANG_LATIN(155),
	LANG_LINGALA(156),
	LANG_LUO(157),
	LANG_MADURESE(158),
	LANG_MAKASSAR(159),
	LANG_MALTESE(160),
	LANG_MANADO(161),
	LANG_MAORI(162, 25),
	LANG_MAPUDUNGUN(163),
	LANG_MAASAI(164),
	LANG_MEDANESE(165),
	LANG_MINANGKABAU(166),
	LANG_NAVAJO(167),
	LANG_NDEBELE(168),
	LANG_NINGLISH(169),
	LANG_NYANJA(170),
	LANG_OJIBWA(171),
	LANG_PANAY(172),
	LANG_PAPIAMENTO(173),
	LANG_PROVENCAL(174),
	LANG_QUECHUA(175),
	LANG_ROMANSH(176),
	LANG_RUNASIMI(177),
	LANG_RUNDI(178),
	LANG_SANGO(179),
	LANG_SARA(180),
	LANG_SCOTS(181),
	LANG_SEPEDI(182),
	LANG_SHONA(183),
	LANG_SICHUANESE(184),
	LANG_SIDAMO(185),
	LANG_SOMALI(186),
	LANG_SOTHO(187),
	LANG_SUNDANESE(188),
	LANG_SWATI(189),
	LANG_TEOCHEW(190),
	LANG_TESO(191),
	LANG_TSONGA(192),
	LANG_TSWANA(193),
	LANG_TUMBUKA(194),
	LANG_TURKMEN(195),
	LANG_VENDA(196),
	LANG_WINNEBAGO(197),
	LANG_WOLOF(198),
	LANG_XHOSA(199),
	LANG_YAO(200),
	LANG_YOLNGU(201),
	LANG_YUCATEC(202),
	LANG_ZULU(203),
	LANG_GAGAUZ(204),
	LANG_KARAKALPAK(205),
	LANG_KASHUBIAN(206),
	LANG_LOMBARD(207),
	LANG_SAMOAN(208, 50),
	LANG_SILESIAN(209),
	LANG_CRIMEAN(210),
	LANG_TONGA(211),
	LANG_BASHKIR(212),
	LANG_BURYAT(213),
	LANG_CHECHEN(214, 8),
	LANG_CHUKCHI(215),
	LANG_CHUVASH(216),
	LANG_DUNGAN(217),
	LANG_ERZYA(218),
	LANG_EVENKI(219),
	LANG_KHAKHAS(220),
	LANG_KHANTY(221),
	LANG_KORYAK(222),
	LANG_KRYMCHAK(223),
	LANG_KUMYK(224),
	LANG_MANSI(225),
	LANG_MARI(226),
	LANG_MOKSHA(227),
	LANG_NANAI(228),
	LANG_NIVKH(229),
	LANG_TAJIK(230),
	LANG_UIGHUR(231),
	LANG_YAKUT(232),
	LANG_KARAIM(233),
	LANG_KOMI(234),
	LANG_KURDISH(235),
	LANG_ENGLISH_UNI(236);

	public final int value;
	public final int CPen;
	/**
	 * Compared with equals in getLangCode, so case matters: "en" matches nothing and gives 0.
	 */
	public final String langName;

	
	
	eLang(int value, int charsetId)
	{
		this.value = value;
		this.CPen = charsetId;
		langName = "UN";
	}
	
	eLang(int value, String langName)
	{
		this.value = value;
		this.CPen = 0x24;
		this.langName = langName;
	}

	eLang(int value, int charsetId, String langName)
	{
		this.value = value;
		this.CPen = charsetId;
		this.langName = langName;
	}
	
	eLang(int value)
	{
		this.value = value;
		this.CPen = 0x24;
		this.langName = "UN";
	}
	
	/**
	 * Returns the first constant whose value matches, so fromInt(9) gives LANG_ENGLISH. An
	 * unmatched code, such as 300, raises an Exception that sneakyThrow rethrows without a throws
	 * clause.
	 */
	public static eLang fromInt(int value)
	{
		try
		{
			for (eLang type : eLang.values())
			{
				if (type.value == value) { return type; }
			}
			throw new Exception("Unknown language code " + value);
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Takes a long and compares it with the int values after widening. A code with no match,
	 * including any code outside int range, gets "UN".
	 */
	public static String getLangName(long value)
	{
		for (eLang type : eLang.values())
		{
			if (type.value == value) { return type.langName; }
		}
		return "UN";
	}
	
	/**
	 * Returns the value of the first constant with an equal name, or 0 when none matches; a null
	 * name also gives 0. The result 0 is also LANG_NEUTRAL's value, and getLangCode("UN") returns
	 * 0 because LANG_NEUTRAL is the first constant named UN.
	 */
	public static int getLangCode(String langName)
	{
		for (eLang type : eLang.values())
		{
			if (type.langName.equals(langName)) { return type.value; }
		}
		
		return 0;
	}
	
	public static String getFont(long value)
	{
		String strFontName = null;

        // Hindi is tested first, so it gets this font even when the device or store check below
        // would hold.
        if (LANG_HINDI.value == value)
        {
        	strFontName = "sanskrit2003.ttf";
        }
        else if (AppUtils.isSpecialDevice() || StoreVendor.NOOK == LanguageConfig.store || LANG_ARABIC.value == value
        		|| LANG_ARMENIAN.value == value || LANG_VIETNAMESE.value == value || LANG_FARSI.value == value
        		|| LANG_THAI.value == value
        		|| ((LANG_HEBREW.value == value || LANG_ARABIC.value == value)
               && Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1))
        {
        	// Any code reaches this branch when the special-device check holds or the store is
        	// NOOK. Otherwise only Arabic, Armenian, Vietnamese, Farsi and Thai reach it, plus
        	// Hebrew on SDK levels up to ECLAIR_MR1. Any other code returns null, for example
        	// getFont(9).
        	strFontName = "FreeSerif.ttf";
        }
        
        return strFontName;
    }
	
	/**
	 * Defaults to sildunir.ttf and switches to FreeSerif.ttf only for Arabic (value 1) and Farsi
	 * (value 41).
	 */
	public static String getIPAFont(long value)
    {
		String strFontName = "sildunir.ttf";
		
		if (LANG_ARABIC.value == value || LANG_FARSI.value == value)
		{
			strFontName = "FreeSerif.ttf";
		}
		
		return strFontName;
    }

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased at run time, so the original Throwable passes up unchanged. The
		// RuntimeException return type only lets callers write throw in front of the call.
		throw (T) thrown;
	}
}
