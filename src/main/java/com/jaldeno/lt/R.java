package com.jaldeno.lt;

public final class R {
    public static final class drawable {
        public static final int done_mark;
        public static final int iconLang1;
        public static final int iconLang4;
        public static final int iconLang5;
        public static final int iconLang7;
        public static final int iconLang9;
        public static final int iconLang10;
        public static final int iconLang12;
        public static final int iconLang16;
        public static final int iconLang17;
        public static final int iconLang18;
        public static final int iconLang21;
        public static final int iconLang22;
        public static final int iconLang25;
        public static final int iconLang41;
        public static final int imageLang1;
        public static final int imageLang4;
        public static final int imageLang5;
        public static final int imageLang7;
        public static final int imageLang9;
        public static final int imageLang10;
        public static final int imageLang12;
        public static final int imageLang16;
        public static final int imageLang17;
        public static final int imageLang18;
        public static final int imageLang21;
        public static final int imageLang22;
        public static final int imageLang25;
        public static final int imageLang41;
        public static final int mutedBackground;
        public static final int placeholder;
        public static final int soundIcon;
        public static final int feedbackLevel0;
        public static final int feedbackLevel1;
        public static final int feedbackLevel2;
        public static final int level0;
        public static final int level1;
        public static final int level2;
        public static final int level3;
        public static final int level4;
        public static final int level5;
        public static final int level6;
        static {
            done_mark = 2130837504;
            iconLang1 = 2130837505;
            iconLang4 = 2130837506;
            iconLang5 = 2130837507;
            iconLang7 = 2130837508;
            iconLang9 = 2130837509;
            iconLang10 = 2130837510;
            iconLang12 = 2130837511;
            iconLang16 = 2130837512;
            iconLang17 = 2130837513;
            iconLang18 = 2130837514;
            iconLang21 = 2130837515;
            iconLang22 = 2130837516;
            iconLang25 = 2130837517;
            iconLang41 = 2130837518;
            imageLang1 = 2130837519;
            imageLang4 = 2130837520;
            imageLang5 = 2130837521;
            imageLang7 = 2130837522;
            imageLang9 = 2130837523;
            imageLang10 = 2130837524;
            imageLang12 = 2130837525;
            imageLang16 = 2130837526;
            imageLang17 = 2130837527;
            imageLang18 = 2130837528;
            imageLang21 = 2130837529;
            imageLang22 = 2130837530;
            imageLang25 = 2130837531;
            imageLang41 = 2130837532;
            mutedBackground = 2130837533;
            placeholder = 2130837534;
            soundIcon = 2130837535;
            feedbackLevel0 = 2130837536;
            feedbackLevel1 = 2130837537;
            feedbackLevel2 = 2130837538;
            level0 = 2130837539;
            level1 = 2130837540;
            level2 = 2130837541;
            level3 = 2130837542;
            level4 = 2130837543;
            level5 = 2130837544;
            level6 = 2130837545;
        }
    }

    public static final class layout {
        public static final int dialogsListen;
        public static final int dialogsPractice;
        public static final int langPairSelect;
        public static final int langSelect;
        public static final int lang_pair_item;
        public static final int mainLayout;
        public static final int menu_item;
        public static final int phraseItem;
        public static final int phrasesLayout;
        public static final int wordsRepeat;
        public static final int abcWords;
        public static final int abc_alphabet;
        public static final int abc_game;
        public static final int dialogsLT2You;
        public static final int settings;
        public static final int popup;
        public static final int phrasesVariants;
        public static final int wordsRecognize;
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

    /**
     * Holds the integer IDs of the app's string resources, used with Resources.getString and similar
     * calls. Each value has the standard Android resource ID layout: package 0x7F in the top byte,
     * resource type in the next, entry index in the low 16 bits. All values here sit on the base
     * 2130968576 (0x7F040000), so check_license, at exactly that value, is entry 0, and settings at
     * 2130968589 is entry 13.
     */
    public static final class string {

        /**
         * This and the other fields declared without an initializer are blank finals set once in the
         * static block. That makes them runtime constants, not compile-time constants. Callers read
         * them from this class at run time, and they cannot be used as case labels in a switch.
         */
        public static final int app_name_language_teacher;

        public static final int buy_button;

        public static final int quit_button;

        public static final int unlicensed_dialog_body;

        public static final int unlicensed_dialog_title;

        public static final int Languages_s_s;

        public static final int Learn;

        public static final int Promo;

        public static final int Restart;

        public static final int Go;

        public static final int Continue;

        public static final int Alphabet;

        public static final int words;

        public static final int Phrases;

        public static final int Dialogs;

        public static final int Variants;

        public static final int yes;

        public static final int no;

        public static final int data_not_available;

        public static final int retry;

        public static final int keyDlgTitle;

        public static final int keyWrongDlgTitle;

        public static final int DownloadTarget;
        /**
         * Blank final like the fields above it; its value, 2130968633, is assigned in the static block
         * right after DownloadTarget's 2130968632.
         */
        public static final int DownloadTargetMem;

        public static final int ConfirmRestart;

        public static final int TimeLeft;

        public static final int LblYou;

        public static final int LblLT;

        public static final int LblA;

        public static final int LblB;

        public static final int use_external;

        public static final int ConfirmRestartStep;

        public static final int ABCGameEnd;

        public static final int exit;

        public static final int LblMicRepeat;
        public static final int LblMicReply;
        public static final int LblRepeat;
        public static final int LblSpeakerListenAgain;
        public static final int about_app_copyright;
        public static final int jaldeno_r;

        /**
         * Fields from here on have constant initializers, so they are compile-time constants. The
         * compiler copies their values into every class that uses them. If a value here changes, every
         * user must be recompiled, or it keeps the old ID and may show the wrong string.
         */
        public static final int DeleteSnd = 2130968619;
        public static final int DownloadNoSpace = 2130968631;
        public static final int LANG_ACHINESE = 2130968727;
        public static final int LANG_AFRIKAANS = 2130968640;
        public static final int LANG_AKAN = 2130968728;
        public static final int LANG_ALABAMA = 2130968729;
        public static final int LANG_ALBANIAN = 2130968641;
        public static final int LANG_ARABIC = 2130968642;
        public static final int LANG_ARMENIAN = 2130968643;
        public static final int LANG_ASSAMESE = 2130968644;
        public static final int LANG_AYMARA = 2130968730;
        public static final int LANG_AZERI = 2130968645;
        public static final int LANG_BALINESE = 2130968731;
        public static final int LANG_BARI = 2130968732;
        public static final int LANG_BASHKIR = 2130968827;
        public static final int LANG_BASQUE = 2130968646;
        public static final int LANG_BATAK = 2130968733;
        public static final int LANG_BELARUSIAN = 2130968647;
        public static final int LANG_BENGALI = 2130968648;
        public static final int LANG_BIKOL = 2130968734;
        public static final int LANG_BOSNIAN = 2130968713;
        public static final int LANG_BRETON = 2130968735;
        public static final int LANG_BUGINESE = 2130968736;
        public static final int LANG_BULGARIAN = 2130968649;
        public static final int LANG_BURYAT = 2130968828;
        public static final int LANG_CATALAN = 2130968650;
        public static final int LANG_CEBUANO = 2130968737;
        public static final int LANG_CHECHEN = 2130968829;
        public static final int LANG_CHINESE = 2130968651;
        public static final int LANG_CHOCTAW = 2130968738;
        public static final int LANG_CHORTI = 2130968739;
        public static final int LANG_CHUANG = 2130968740;
        public static final int LANG_CHUKCHI = 2130968830;
        public static final int LANG_CHUVASH = 2130968831;
        public static final int LANG_CREOLE = 2130968720;
        public static final int LANG_CRIMEAN = 2130968825;
        public static final int LANG_CROATIAN = 2130968652;
        public static final int LANG_CROATIAN_LATIN = 2130968715;
        public static final int LANG_CZECH = 2130968653;
        public static final int LANG_DAKOTA = 2130968741;
        public static final int LANG_DANISH = 2130968654;
        public static final int LANG_DARI = 2130968712;
        public static final int LANG_DIVEHI = 2130968726;
        public static final int LANG_DUNGAN = 2130968832;
        public static final int LANG_DUTCH = 2130968655;
        public static final int LANG_DYERMA = 2130968742;
        public static final int LANG_EFIK = 2130968743;
        public static final int LANG_ENGLISH = 2130968656;
        public static final int LANG_ENGLISH_UNI = 2130968851;
        public static final int LANG_ERZYA = 2130968833;
        public static final int LANG_ESPERANTO = 2130968744;
        public static final int LANG_ESTONIAN = 2130968657;
        public static final int LANG_EVENKI = 2130968834;
        public static final int LANG_EWE = 2130968745;
        public static final int LANG_FAEROESE = 2130968658;
        public static final int LANG_FANG = 2130968746;
        public static final int LANG_FARSI = 2130968659;
        public static final int LANG_FIJIAN = 2130968747;
        public static final int LANG_FINNISH = 2130968660;
        public static final int LANG_FOOCHOW = 2130968748;
        public static final int LANG_FRENCH = 2130968661;
        public static final int LANG_FRISIAN = 2130968749;
        public static final int LANG_FULANI = 2130968750;
        public static final int LANG_GAGAUZ = 2130968819;
        public static final int LANG_GALICIAN = 2130968724;
        public static final int LANG_GAN = 2130968751;
        public static final int LANG_GANDA = 2130968752;
        public static final int LANG_GEORGIAN = 2130968662;
        public static final int LANG_GERMAN = 2130968663;
        public static final int LANG_GREEK = 2130968664;
        public static final int LANG_GUARANI = 2130968753;
        public static final int LANG_GUJARATI = 2130968665;
        public static final int LANG_HAINANESE = 2130968754;
        public static final int LANG_HAUSA = 2130968755;
        public static final int LANG_HEBREW = 2130968666;
        public static final int LANG_HILIGAYNON = 2130968756;
        public static final int LANG_HINDI = 2130968667;
        public static final int LANG_HMONG = 2130968757;
        public static final int LANG_HUNANESE = 2130968758;
        public static final int LANG_HUNGARIAN = 2130968668;
        public static final int LANG_ICELANDIC = 2130968669;
        public static final int LANG_IGBO = 2130968759;
        public static final int LANG_ILOCANO = 2130968760;
        public static final int LANG_INDONESIAN = 2130968670;
        public static final int LANG_ITALIAN = 2130968671;
        public static final int LANG_JAPANESE = 2130968672;
        public static final int LANG_JAPANESE_KANA = 2130968717;
        public static final int LANG_JAPANESE_KANJI = 2130968716;
        public static final int LANG_JAPANESE_ROMANJI = 2130968718;
        public static final int LANG_JAVANESE = 2130968761;
        public static final int LANG_KALENJIN = 2130968762;
        public static final int LANG_KAMBA = 2130968763;
        public static final int LANG_KANNADA = 2130968673;
        public static final int LANG_KAQCHIKEL = 2130968764;
        public static final int LANG_KARAIM = 2130968848;
        public static final int LANG_KARAKALPAK = 2130968820;
        public static final int LANG_KAREN = 2130968765;
        public static final int LANG_KASHMIRI = 2130968674;
        public static final int LANG_KASHUBIAN = 2130968821;
        public static final int LANG_KAZAK = 2130968675;
        public static final int LANG_KHAKHAS = 2130968835;
        public static final int LANG_KHANTY = 2130968836;
        public static final int LANG_KIKUYU = 2130968766;
        public static final int LANG_KINYARWANDA = 2130968767;
        public static final int LANG_KISII = 2130968768;
        public static final int LANG_KOMI = 2130968849;
        public static final int LANG_KONKANI = 2130968676;
        public static final int LANG_KOREAN = 2130968677;
        public static final int LANG_KORYAK = 2130968837;
        public static final int LANG_KRYMCHAK = 2130968838;
        public static final int LANG_KUMYK = 2130968839;
        public static final int LANG_KURDISH = 2130968850;
        public static final int LANG_KUSAAL = 2130968769;
        public static final int LANG_KYRGYZ = 2130968722;
        public static final int LANG_LATIN = 2130968770;
        public static final int LANG_LATVIAN = 2130968678;
        public static final int LANG_LINGALA = 2130968771;
        public static final int LANG_LITHUANIAN = 2130968679;
        public static final int LANG_LOMBARD = 2130968822;
        public static final int LANG_LUO = 2130968772;
        public static final int LANG_MAASAI = 2130968779;
        public static final int LANG_MACEDONIAN = 2130968680;
        public static final int LANG_MADURESE = 2130968773;
        public static final int LANG_MAKASSAR = 2130968774;
        public static final int LANG_MALAY = 2130968681;
        public static final int LANG_MALAYALAM = 2130968682;
        public static final int LANG_MALTESE = 2130968775;
        public static final int LANG_MANADO = 2130968776;
        public static final int LANG_MANIPURI = 2130968683;
        public static final int LANG_MANSI = 2130968840;
        public static final int LANG_MAORI = 2130968777;
        public static final int LANG_MAPUDUNGUN = 2130968778;
        public static final int LANG_MARATHI = 2130968684;
        public static final int LANG_MARI = 2130968841;
        public static final int LANG_MEDANESE = 2130968780;
        public static final int LANG_MINANGKABAU = 2130968781;
        public static final int LANG_MOKSHA = 2130968842;
        public static final int LANG_MONGOLIAN = 2130968723;
        public static final int LANG_NANAI = 2130968843;
        public static final int LANG_NAVAJO = 2130968782;
        public static final int LANG_NDEBELE = 2130968783;
        public static final int LANG_NEPALI = 2130968685;
        /**
         * LANG_NEUTRAL, at 2130968639, is the lowest of the LANG_ IDs. The rest run from 2130968640 up
         * to LANG_ENGLISH_UNI at 2130968851, but not in the alphabetical order shown. Any code that
         * maps a language to its name must look up the named field rather than add an offset to a base
         * ID.
         */
        public static final int LANG_NEUTRAL = 2130968639;
        public static final int LANG_NINGLISH = 2130968784;
        public static final int LANG_NIVKH = 2130968844;
        public static final int LANG_NORWEGIAN = 2130968686;
        public static final int LANG_NYANJA = 2130968785;
        public static final int LANG_OJIBWA = 2130968786;
        public static final int LANG_ORIYA = 2130968687;
        public static final int LANG_PANAY = 2130968787;
        public static final int LANG_PAPIAMENTO = 2130968788;
        public static final int LANG_POLISH = 2130968688;
        public static final int LANG_PORTUGUESE = 2130968689;
        public static final int LANG_PROVENCAL = 2130968789;
        public static final int LANG_PUNJABI = 2130968690;
        public static final int LANG_PUSHTO = 2130968711;
        public static final int LANG_QUECHUA = 2130968790;
        public static final int LANG_ROMANIAN = 2130968691;
        public static final int LANG_ROMANSH = 2130968791;
        public static final int LANG_RUNASIMI = 2130968792;
        public static final int LANG_RUNDI = 2130968793;
        public static final int LANG_RUSSIAN = 2130968692;
        public static final int LANG_SAMOAN = 2130968823;
        public static final int LANG_SANGO = 2130968794;
        public static final int LANG_SANSKRIT = 2130968693;
        public static final int LANG_SARA = 2130968795;
        public static final int LANG_SCOTS = 2130968796;
        public static final int LANG_SEPEDI = 2130968797;
        public static final int LANG_SERBIAN = 2130968694;
        public static final int LANG_SERBIAN_LATIN = 2130968721;
        public static final int LANG_SHONA = 2130968798;
        public static final int LANG_SICHUANESE = 2130968799;
        public static final int LANG_SIDAMO = 2130968800;
        public static final int LANG_SILESIAN = 2130968824;
        public static final int LANG_SINDHI = 2130968695;
        public static final int LANG_SLOVAK = 2130968696;
        public static final int LANG_SLOVENIAN = 2130968697;
        public static final int LANG_SOMALI = 2130968801;
        public static final int LANG_SOTHO = 2130968802;
        public static final int LANG_SPANISH = 2130968698;
        public static final int LANG_SUNDANESE = 2130968803;
        public static final int LANG_SWAHILI = 2130968699;
        public static final int LANG_SWATI = 2130968804;
        public static final int LANG_SWEDISH = 2130968700;
        public static final int LANG_SYRIAC = 2130968725;
        public static final int LANG_TAGALOG = 2130968719;
        public static final int LANG_TAJIK = 2130968845;
        public static final int LANG_TAMIL = 2130968701;
        public static final int LANG_TATAR = 2130968702;
        public static final int LANG_TELUGU = 2130968703;
        public static final int LANG_TEOCHEW = 2130968805;
        public static final int LANG_TESO = 2130968806;
        public static final int LANG_THAI = 2130968704;
        public static final int LANG_TONGA = 2130968826;
        public static final int LANG_TSONGA = 2130968807;
        public static final int LANG_TSWANA = 2130968808;
        public static final int LANG_TUMBUKA = 2130968809;
        public static final int LANG_TURKISH = 2130968705;
        public static final int LANG_TURKMEN = 2130968810;
        public static final int LANG_UIGHUR = 2130968846;
        public static final int LANG_UKRAINIAN = 2130968706;
        /**
         * LANG_UNKNOWN is its own entry, 2130968710, separate from LANG_NEUTRAL; the two are different
         * strings.
         */
        public static final int LANG_UNKNOWN = 2130968710;
        public static final int LANG_URDU = 2130968707;
        public static final int LANG_UZBEK = 2130968708;
        public static final int LANG_VENDA = 2130968811;
        public static final int LANG_VIETNAMESE = 2130968709;
        public static final int LANG_WINNEBAGO = 2130968812;
        public static final int LANG_WOLOF = 2130968813;
        public static final int LANG_XHOSA = 2130968814;
        public static final int LANG_YAKUT = 2130968847;
        public static final int LANG_YAO = 2130968815;
        public static final int LANG_YIDDISH = 2130968714;
        public static final int LANG_YOLNGU = 2130968816;
        public static final int LANG_YUCATEC = 2130968817;
        public static final int LANG_ZULU = 2130968818;
        public static final int LblSpeakerListenReply = 2130968605;
        public static final int SelectLanguage = 2130968618;
        public static final int StrBtnDownload = 2130968627;
        public static final int StrBtnDownloading = 2130968630;
        public static final int StrDownloadFailed = 2130968635;
        public static final int StrDownloadSucceed = 2130968634;
        public static final int StrSDcard = 2130968621;
        public static final int StrSDcardInsert = 2130968622;
        public static final int StrSDcardPath = 2130968624;
        public static final int StrSDcardReadOnly = 2130968623;
        public static final int StrTVStatusLoc = 2130968626;
        public static final int StrTVStatusSize = 2130968625;
        public static final int TrueVoice = 2130968588;
        public static final int app_name_language_teacher_source = 2130968584;
        public static final int application_error = 2130968578;
        /**
         * check_license is 2130968576, the lowest ID in this class, with entry index 0.
         */
        public static final int check_license = 2130968576;
        public static final int checking_license = 2130968577;
        public static final int settings = 2130968589;
        /**
         * The header and sub-topic IDs are numbered by topic, not in the order the names sort here.
         * Header N comes first, then its sub-topics in order. For example, header 1 is 2130968852,
         * sub-topics 1_1 to 1_5 are 2130968853 to 2130968857, and header 2 follows at 2130968858.
         * Topic 22 ends the run: header 2130969008, then 22_1 and 22_2 at 2130969009 and 2130969010.
         */
        public static final int str_header_label_1 = 2130968852;
        /**
         * Label 10 is 2130968921, one past sub-topic 9_9 at 2130968920; the fields are listed by name,
         * and "10" sorts before "2".
         */
        public static final int str_header_label_10 = 2130968921;
        public static final int str_header_label_11 = 2130968926;
        public static final int str_header_label_12 = 2130968930;
        public static final int str_header_label_13 = 2130968933;
        public static final int str_header_label_14 = 2130968943;
        public static final int str_header_label_15 = 2130968948;
        public static final int str_header_label_16 = 2130968957;
        public static final int str_header_label_17 = 2130968970;
        public static final int str_header_label_18 = 2130968976;
        public static final int str_header_label_19 = 2130968985;
        public static final int str_header_label_2 = 2130968858;
        public static final int str_header_label_20 = 2130968993;
        public static final int str_header_label_21 = 2130968999;
        public static final int str_header_label_22 = 2130969008;
        public static final int str_header_label_3 = 2130968864;
        public static final int str_header_label_4 = 2130968875;
        public static final int str_header_label_5 = 2130968882;
        public static final int str_header_label_6 = 2130968890;
        public static final int str_header_label_7 = 2130968899;
        public static final int str_header_label_8 = 2130968906;
        public static final int str_header_label_9 = 2130968911;
        public static final int str_learn = 2130968585;
        /**
         * Sub-topic IDs for one header are consecutive. Here 10_1 to 10_4 are 2130968922 to
         * 2130968925. Deriving a sub-topic ID as header ID plus index matches these numbers, but it
         * holds only while the resource build keeps this ordering.
         */
        public static final int str_sub_topic_label_10_1 = 2130968922;
        public static final int str_sub_topic_label_10_2 = 2130968923;
        public static final int str_sub_topic_label_10_3 = 2130968924;
        public static final int str_sub_topic_label_10_4 = 2130968925;
        public static final int str_sub_topic_label_11_1 = 2130968927;
        public static final int str_sub_topic_label_11_2 = 2130968928;
        public static final int str_sub_topic_label_11_3 = 2130968929;
        public static final int str_sub_topic_label_12_1 = 2130968931;
        public static final int str_sub_topic_label_12_2 = 2130968932;
        public static final int str_sub_topic_label_13_1 = 2130968934;
        public static final int str_sub_topic_label_13_2 = 2130968935;
        public static final int str_sub_topic_label_13_3 = 2130968936;
        public static final int str_sub_topic_label_13_4 = 2130968937;
        public static final int str_sub_topic_label_13_5 = 2130968938;
        public static final int str_sub_topic_label_13_6 = 2130968939;
        public static final int str_sub_topic_label_13_7 = 2130968940;
        public static final int str_sub_topic_label_13_8 = 2130968941;
        public static final int str_sub_topic_label_13_9 = 2130968942;
        public static final int str_sub_topic_label_14_1 = 2130968944;
        public static final int str_sub_topic_label_14_2 = 2130968945;
        public static final int str_sub_topic_label_14_3 = 2130968946;
        public static final int str_sub_topic_label_14_4 = 2130968947;
        public static final int str_sub_topic_label_15_1 = 2130968949;
        public static final int str_sub_topic_label_15_2 = 2130968950;
        public static final int str_sub_topic_label_15_3 = 2130968951;
        public static final int str_sub_topic_label_15_4 = 2130968952;
        public static final int str_sub_topic_label_15_5 = 2130968953;
        public static final int str_sub_topic_label_15_6 = 2130968954;
        public static final int str_sub_topic_label_15_7 = 2130968955;
        public static final int str_sub_topic_label_15_8 = 2130968956;
        public static final int str_sub_topic_label_16_1 = 2130968958;
        /**
         * 16_10 to 16_12 are 2130968967 to 2130968969, after 16_9 at 2130968966, even though they are
         * listed before 16_2.
         */
        public static final int str_sub_topic_label_16_10 = 2130968967;
        public static final int str_sub_topic_label_16_11 = 2130968968;
        public static final int str_sub_topic_label_16_12 = 2130968969;
        public static final int str_sub_topic_label_16_2 = 2130968959;
        public static final int str_sub_topic_label_16_3 = 2130968960;
        public static final int str_sub_topic_label_16_4 = 2130968961;
        public static final int str_sub_topic_label_16_5 = 2130968962;
        public static final int str_sub_topic_label_16_6 = 2130968963;
        public static final int str_sub_topic_label_16_7 = 2130968964;
        public static final int str_sub_topic_label_16_8 = 2130968965;
        public static final int str_sub_topic_label_16_9 = 2130968966;
        public static final int str_sub_topic_label_17_1 = 2130968971;
        public static final int str_sub_topic_label_17_2 = 2130968972;
        public static final int str_sub_topic_label_17_3 = 2130968973;
        public static final int str_sub_topic_label_17_4 = 2130968974;
        public static final int str_sub_topic_label_17_5 = 2130968975;
        public static final int str_sub_topic_label_18_1 = 2130968977;
        public static final int str_sub_topic_label_18_2 = 2130968978;
        public static final int str_sub_topic_label_18_3 = 2130968979;
        public static final int str_sub_topic_label_18_4 = 2130968980;
        public static final int str_sub_topic_label_18_5 = 2130968981;
        public static final int str_sub_topic_label_18_6 = 2130968982;
        public static final int str_sub_topic_label_18_7 = 2130968983;
        public static final int str_sub_topic_label_18_8 = 2130968984;
        public static final int str_sub_topic_label_19_1 = 2130968986;
        public static final int str_sub_topic_label_19_2 = 2130968987;
        public static final int str_sub_topic_label_19_3 = 2130968988;
        public static final int str_sub_topic_label_19_4 = 2130968989;
        public static final int str_sub_topic_label_19_5 = 2130968990;
        public static final int str_sub_topic_label_19_6 = 2130968991;
        public static final int str_sub_topic_label_19_7 = 2130968992;
        public static final int str_sub_topic_label_1_1 = 2130968853;
        public static final int str_sub_topic_label_1_2 = 2130968854;
        public static final int str_sub_topic_label_1_3 = 2130968855;
        public static final int str_sub_topic_label_1_4 = 2130968856;
        public static final int str_sub_topic_label_1_5 = 2130968857;
        public static final int str_sub_topic_label_20_1 = 2130968994;
        public static final int str_sub_topic_label_20_2 = 2130968995;
        public static final int str_sub_topic_label_20_3 = 2130968996;
        public static final int str_sub_topic_label_20_4 = 2130968997;
        public static final int str_sub_topic_label_20_5 = 2130968998;
        public static final int str_sub_topic_label_21_1 = 2130969000;
        public static final int str_sub_topic_label_21_2 = 2130969001;
        public static final int str_sub_topic_label_21_3 = 2130969002;
        public static final int str_sub_topic_label_21_4 = 2130969003;
        public static final int str_sub_topic_label_21_5 = 2130969004;
        public static final int str_sub_topic_label_21_6 = 2130969005;
        public static final int str_sub_topic_label_21_7 = 2130969006;
        public static final int str_sub_topic_label_21_8 = 2130969007;
        public static final int str_sub_topic_label_22_1 = 2130969009;
        public static final int str_sub_topic_label_22_2 = 2130969010;
        public static final int str_sub_topic_label_2_1 = 2130968859;
        public static final int str_sub_topic_label_2_2 = 2130968860;
        public static final int str_sub_topic_label_2_3 = 2130968861;
        public static final int str_sub_topic_label_2_4 = 2130968862;
        public static final int str_sub_topic_label_2_5 = 2130968863;
        public static final int str_sub_topic_label_3_1 = 2130968865;
        /**
         * 3_10 is 2130968874, the last of topic 3, one below header 4 at 2130968875.
         */
        public static final int str_sub_topic_label_3_10 = 2130968874;
        public static final int str_sub_topic_label_3_2 = 2130968866;
        public static final int str_sub_topic_label_3_3 = 2130968867;
        public static final int str_sub_topic_label_3_4 = 2130968868;
        public static final int str_sub_topic_label_3_5 = 2130968869;
        public static final int str_sub_topic_label_3_6 = 2130968870;
        public static final int str_sub_topic_label_3_7 = 2130968871;
        public static final int str_sub_topic_label_3_8 = 2130968872;
        public static final int str_sub_topic_label_3_9 = 2130968873;
        public static final int str_sub_topic_label_4_1 = 2130968876;
        public static final int str_sub_topic_label_4_2 = 2130968877;
        public static final int str_sub_topic_label_4_3 = 2130968878;
        public static final int str_sub_topic_label_4_4 = 2130968879;
        public static final int str_sub_topic_label_4_5 = 2130968880;
        public static final int str_sub_topic_label_4_6 = 2130968881;
        public static final int str_sub_topic_label_5_1 = 2130968883;
        public static final int str_sub_topic_label_5_2 = 2130968884;
        public static final int str_sub_topic_label_5_3 = 2130968885;
        public static final int str_sub_topic_label_5_4 = 2130968886;
        public static final int str_sub_topic_label_5_5 = 2130968887;
        public static final int str_sub_topic_label_5_6 = 2130968888;
        public static final int str_sub_topic_label_5_7 = 2130968889;
        public static final int str_sub_topic_label_6_1 = 2130968891;
        public static final int str_sub_topic_label_6_2 = 2130968892;
        public static final int str_sub_topic_label_6_3 = 2130968893;
        public static final int str_sub_topic_label_6_4 = 2130968894;
        public static final int str_sub_topic_label_6_5 = 2130968895;
        public static final int str_sub_topic_label_6_6 = 2130968896;
        public static final int str_sub_topic_label_6_7 = 2130968897;
        public static final int str_sub_topic_label_6_8 = 2130968898;
        public static final int str_sub_topic_label_7_1 = 2130968900;
        public static final int str_sub_topic_label_7_2 = 2130968901;
        public static final int str_sub_topic_label_7_3 = 2130968902;
        public static final int str_sub_topic_label_7_4 = 2130968903;
        public static final int str_sub_topic_label_7_5 = 2130968904;
        public static final int str_sub_topic_label_7_6 = 2130968905;
        public static final int str_sub_topic_label_8_1 = 2130968907;
        public static final int str_sub_topic_label_8_2 = 2130968908;
        public static final int str_sub_topic_label_8_3 = 2130968909;
        public static final int str_sub_topic_label_8_4 = 2130968910;
        public static final int str_sub_topic_label_9_1 = 2130968912;
        public static final int str_sub_topic_label_9_2 = 2130968913;
        public static final int str_sub_topic_label_9_3 = 2130968914;
        public static final int str_sub_topic_label_9_4 = 2130968915;
        public static final int str_sub_topic_label_9_5 = 2130968916;
        public static final int str_sub_topic_label_9_6 = 2130968917;
        public static final int str_sub_topic_label_9_7 = 2130968918;
        public static final int str_sub_topic_label_9_8 = 2130968919;
        public static final int str_sub_topic_label_9_9 = 2130968920;
        public static final int str_upload_file_request = 2130968628;
        public static final int str_upload_request = 2130968629;

        static {
            // The static block runs once, when the class is initialized, before any of these fields
            // can be read from outside. The order of the assignments does not matter, because no field
            // here depends on another. Each blank final must be assigned exactly once. Leaving one
            // out, or assigning it twice, is a compile error.
            LblA = 2130968611;
            LblB = 2130968612;
            LblLT = 2130968610;
            DownloadTarget = 2130968632;
            DownloadTargetMem = 2130968633;
            // ABCGameEnd is 2130968600; the blank-final IDs fill the range 2130968579 to 2130968638,
            // mixed in with constant-initialized ones such as TrueVoice at 2130968588.
            ABCGameEnd = 2130968600;
            Alphabet = 2130968596;
            app_name_language_teacher = 2130968583;
            buy_button = 2130968581;
            ConfirmRestart = 2130968606;
            ConfirmRestartStep = 2130968608;
            Continue = 2130968595;
            Dialogs = 2130968599;
            data_not_available = 2130968617;
            exit = 2130968638;
            Go = 2130968594;
            keyDlgTitle = 2130968636;
            keyWrongDlgTitle = 2130968637;
            // Languages_s_s is 2130968590.
            Languages_s_s = 2130968590;
            Learn = 2130968591;
            LblYou = 2130968609;
            no = 2130968616;
            Phrases = 2130968598;
            Promo = 2130968592;
            quit_button = 2130968582;
            Restart = 2130968593;
            retry = 2130968620;
            TimeLeft = 2130968607;
            unlicensed_dialog_body = 2130968580;
            unlicensed_dialog_title = 2130968579;
            use_external = 2130968613;
            Variants = 2130968614;
            words = 2130968597;
            yes = 2130968615;
            LblMicRepeat = 2130968601;
            LblMicReply = 2130968602;
            LblRepeat = 2130968603;
            LblSpeakerListenAgain = 2130968604;
            // about_app_copyright (2130968587) and jaldeno_r (2130968586) sit just below TrueVoice
            // (2130968588) and settings (2130968589).
            about_app_copyright = 2130968587;
            jaldeno_r = 2130968586;
        }
    }

    public static final class id {
        public static final int alphabetBar;
        public static final int alphabetText;
        public static final int alphabetView;
        public static final int buttonAction;
        public static final int buttonNext;
        public static final int buttonPrev;
        public static final int chartImage;
        public static final int chartImageSecond;
        public static final int continueButton;
        public static final int dialogImage;
        public static final int dialogsBar;
        public static final int dialogsText;
        public static final int dialogsView;
        public static final int grid;
        public static final int labeledPhrase;
        public static final int langGrid;
        public static final int langPairList;
        public static final int lang_pair_divider;
        public static final int lang_pair_name;
        public static final int levelImage;
        public static final int listenButton;
        public static final int lt2YouButton;
        public static final int m_check;
        public static final int m_image;
        public static final int m_text;
        public static final int mainText;
        public static final int menuGoContinue;
        public static final int menuSettings;
        public static final int micButton;
        public static final int micLabel;
        public static final int nextButton;
        public static final int phraseButton;
        public static final int phraseChartView;
        public static final int phraseList;
        public static final int phraseTextView;
        public static final int phrasesBar;
        public static final int phrasesText;
        public static final int phrasesView;
        public static final int pictureImage;
        public static final int plainPhrase;
        public static final int playButton;
        public static final int playPhraseButton;
        public static final int prevButton;
        public static final int promoBanner;
        public static final int promoButton;
        public static final int promoText;
        public static final int repeatButton;
        public static final int replayButton;
        public static final int resetButton;
        public static final int romanizationText;
        public static final int secondText;
        public static final int sourceText;
        public static final int speakerButton;
        public static final int speakerLabel;
        public static final int stopButton;
        public static final int targetText;
        public static final int userChartView;
        public static final int wordImage;
        public static final int wordSoundText;
        public static final int wordText;
        public static final int wordsBar;
        public static final int wordsText;
        public static final int wordsView;
        public static final int you2LtButton;
        public static final int languagesText;
        public static final int settingsSwap;
        public static final int settingsReset;
        public static final int settingsClose;
        public static final int popupText;
        public static final int popupNever;
        public static final int popupOk;
        public static final int popupCancel;
        public static final int variantsList;
        static {
            alphabetBar = 2131034112;
            alphabetText = 2131034113;
            alphabetView = 2131034114;
            buttonAction = 2131034115;
            buttonNext = 2131034116;
            buttonPrev = 2131034117;
            chartImage = 2131034118;
            chartImageSecond = 2131034119;
            continueButton = 2131034120;
            dialogImage = 2131034121;
            dialogsBar = 2131034122;
            dialogsText = 2131034123;
            dialogsView = 2131034124;
            grid = 2131034125;
            labeledPhrase = 2131034126;
            langGrid = 2131034127;
            langPairList = 2131034128;
            lang_pair_divider = 2131034129;
            lang_pair_name = 2131034130;
            levelImage = 2131034131;
            listenButton = 2131034132;
            lt2YouButton = 2131034133;
            m_check = 2131034134;
            m_image = 2131034135;
            m_text = 2131034136;
            mainText = 2131034137;
            menuGoContinue = 2131034138;
            menuSettings = 2131034139;
            micButton = 2131034140;
            micLabel = 2131034141;
            nextButton = 2131034142;
            phraseButton = 2131034143;
            phraseChartView = 2131034144;
            phraseList = 2131034145;
            phraseTextView = 2131034146;
            phrasesBar = 2131034147;
            phrasesText = 2131034148;
            phrasesView = 2131034149;
            pictureImage = 2131034150;
            plainPhrase = 2131034151;
            playButton = 2131034152;
            playPhraseButton = 2131034153;
            prevButton = 2131034154;
            promoBanner = 2131034155;
            promoButton = 2131034156;
            promoText = 2131034157;
            repeatButton = 2131034158;
            replayButton = 2131034159;
            resetButton = 2131034160;
            romanizationText = 2131034161;
            secondText = 2131034162;
            sourceText = 2131034163;
            speakerButton = 2131034164;
            speakerLabel = 2131034165;
            stopButton = 2131034166;
            targetText = 2131034167;
            userChartView = 2131034168;
            wordImage = 2131034169;
            wordSoundText = 2131034170;
            wordText = 2131034171;
            wordsBar = 2131034172;
            wordsText = 2131034173;
            wordsView = 2131034174;
            you2LtButton = 2131034175;
            languagesText = 2131034176;
            settingsSwap = 2131034177;
            settingsReset = 2131034178;
            settingsClose = 2131034179;
            popupText = 2131034180;
            popupNever = 2131034181;
            popupOk = 2131034182;
            popupCancel = 2131034183;
            variantsList = 2131034184;
        }
    }

    public static final class menu {
        public static final int main;
        static {
            main = 2131099648;
        }
    }
}
