/*
 * Bridges the app to the native engine. The static block loads the native libraries, and native
 * methods cover loading letters, words, phrases and dialogs, recognition, scoring and flags. init
 * must run before the content calls: it stores the AssetManager and the two languages, calls
 * edc_init, and then loads the four content sets. g_sourceLang equal to -1 marks the engine as
 * uninitialised; release frees the four sets and then the engine and restores that mark. The asset
 * helpers read files through the stored AssetManager after replacing ".bin" with ".mp3" in the
 * path.
 */
package com.jaldeno.lt;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.jaldeno.edc.DialogInfo;
import com.jaldeno.edc.LetterInfo;
import com.jaldeno.edc.PhraseInfo;
import com.jaldeno.edc.WordInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LTJNIInterface {
    /**
     * Created lazily by get; the private constructor leaves get as the only way to obtain an
     * instance.
     */
    private static LTJNIInterface instance = null;

    public final static String LOGTAG = "LTJNIInterface";

    public native String GetShortLngName(int langId);
    public native static Bitmap getInterfaceImage(int imageId);

    public native static boolean setRecognitionMode(int recMode);
    public native static int recognize(byte[] pData);
    public native static int compareWithEtalon(long id, short[] rec);
    public native static int compareWithEtalon(long id, byte[] rec);
    public native static boolean isRLT(boolean primary);
    
    public native static void initialize(int[] langIDs);
    public native static Bitmap getFlag(boolean primary);

    private native static boolean edc_init(String LTdir, int pLang, int sLang, boolean merriam);

    private static AssetManager assetManager;
    /**
     * -1 means not initialised; initialized and release test only g_sourceLang.
     */
    private static int g_sourceLang = -1, g_targetLang = -1;

    public final static int
       iface_bkg_1st = 0
     , iface_bkg_last = 1
     , iface_bkg_all = 2

     , iface_button_back = 5
     , iface_button_continue = 6
     , iface_button_go = 4
     , iface_button_restart = 3
     , iface_button_sound = 7
     , iface_button_sound_pressed = 8
     , iface_button_stop = 9
     , iface_pict_unknown = -1
    ;

    public final static int
       intro_abc0 = 0
     , intro_abc1 = 1
     , intro_abc2 = 2

     , intro_words1_1 = 3
     , intro_words1_2 = 4
     , intro_words1_3 = 5
     , intro_words2 = 6

     , intro_phrases1 = 7
     , intro_phrases2 = 24

     , intro_dialogs1 = 8
     , intro_dialogs2_1 = 9
     , intro_dialogs2_2 = 10
     , intro_dialogs2_3 = 11

     , intro_final = 19
    ;

    public final static int
       record_beep = 20

     , smile_outstanding = 13
     , smile_great = 12
     , smile_exellent = 14
     , smile_notbad = 15
     , smile_notquite = 16
     , smile_notthistime = 17
     , smile_tryharder = 18
     , smile_nicetry = 22
     , smile_notsogood = 23
    ;

    public final static int
       aux_sounds_num = 25

     , aux_ABC_start = 10
     , aux_ABC_samples = 12
     , aux_ABC_repeat1 = 11
     , aux_ABC_repeat2 = 13

     , aux_WORDS_start = 14
     , aux_WORDS_prompt = 15
     , aux_WORDS_word = 16

     // WORDS specific
     , aux_WORDS_means = 17
     , aux_WORDS_game1 = 18
     , aux_WORDS_game2 = 19
     , aux_WORDS_game3 = 20
     , aux_WORDS_game4 = 21

     , aux_words_tryagain = 21
     , aux_WORDS_continue = 22

     , aux_phrases_start = 23
     , aux_phrases_prompt1 = 24
     , aux_phrases_train = 25
     , aux_phrases_continue = 26

     // Universals
     , aux_sound_unknown = -1

     , aux_chapter_name_abc = 0
     , aux_chapter_name_words = 1
     , aux_chapter_name_phrases = 2
     , aux_chapter_name_dialogs = 3
     , aux_chapter_completed = 4
     , aux_start_education = 5
     , aux_continue_edication = 6
     , aux_interchapter_tune = 7
     , aux_HF_beep = 8
     , aux_HF_nosound = 9
    ;
    public static final int
       SCORE_POOR_GOOD_TRESHOLD = 1536
     , SCORE_GOOD_EXCELLENT_TRESHOLD = 320
     , SCORE_POOR_GOOD_TRESHOLD_ARABIC = 1200
     , SCORE_GOOD_EXCELLENT_TRESHOLD_ARABIC = 512
    ;

    private static native void edc_release();

    private native static Bitmap edc_abcWordGetImage(int i);
    private native static Bitmap edc_dialogsGetImage(int i);

    // Generics
    public native static void reset();
    public native static boolean checkKey(String key, long part1, long part2);

    // ABC
    public native static boolean abcLoad();
    public native static void abcRelease();
    public native static int abcLetterGetCount();
    public native static Bitmap abcLetterGetImage(int i);
    public native static byte[] abcLetterSoundGetData(int i);
    public native static LetterInfo abcLetterGetInfo(int i);

    public static Bitmap abcWordGetImage(int i) {
        return adjust(edc_abcWordGetImage(i), new int[] {0xFF, 0, 0}, 0xFFFFFF);
    }
    public native static int abcWordGetCount();
    public native static byte[] abcWordGetSoundData(int i);
    public native static WordInfo abcWordGetInfo(int i, boolean src);

    // Words
    public native static boolean wordsLoad();
    public native static void wordsRelease();
    public native static int wordsGetCount(); 
    public native static byte[] wordsGetSoundData(int i);
    public native static Bitmap wordsGetImage(int i);
    public native static WordInfo wordsGetInfo(int index, boolean target);
    
    // Phrases
    public native static boolean phrasesLoad();
    public native static void phrasesRelease();
    public native static int phrasesGetCount();
    public native static byte[] phrasesGetSoundData(int index);
    public native static PhraseInfo phrasesGetInfo(int index, boolean target);
    
    // Dialogs
    public native static boolean dialogsLoad();
    public native static void dialogsRelease();
    public native static int dialogsGetCount();
    public static Bitmap dialogsGetImage(int i) {
        return adjust(edc_dialogsGetImage(i), new int[] {0xFF, 0, 0}, 0xffffffff);
    }
    public native static DialogInfo dialogsGetInfo(int index, boolean target);
    public native static byte[] dialogsGetSoundData(int i);
    
    // Auxiliary
    public native static byte[] auxSoundGetData(int nSound);
    
    private static Bitmap adjust(Bitmap input, int[] source_color, int repl_color) {
        return input;
    }
    
    private static boolean match(int argb, int[] source_color) {
        if (
            (Math.abs(Color.red(argb)   - source_color[0]) <= 0)
          &&
            (Math.abs(Color.green(argb) - source_color[1]) <= 0)
          &&
            (Math.abs(Color.blue(argb)  - source_color[2]) <= 0)
            ) {
            return true;
        }
        return false;
    }
    
    public native static boolean isLangWithRomanization(boolean primary);

    public static int langID(boolean primary)
    {
    	// primary maps to the target language and otherwise to the source language; both are -1
    	// before init succeeds.
    	return primary ? g_targetLang : g_sourceLang;
    }

    /**
     * Reads the whole asset into memory in 1024-byte chunks and returns null on IOException.
     * String.replace changes every ".bin" in the path, so "d/a.bin" opens "d/a.mp3". init must
     * have stored an AssetManager first; if none is stored, open throws a NullPointerException
     * that this catch does not handle.
     */
    public static byte[] getData(String path) {
        byte[] buffer = null;
        InputStream is;
        try {
            String mp3Path = path.replace(".bin", ".mp3");   // map .bin names to .mp3 assets
            is = assetManager.open(mp3Path);
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int nRead;
            byte[] data = new byte[1024];
            // The loop stops on a read of 0 or -1.
            while ((nRead = is.read(data, 0, data.length)) > 0) {
                byteBuffer.write(data, 0, nRead);
            }
            is.close();
            buffer = byteBuffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    public static Bitmap chart(byte[] data, int max, int rec) {
        // buildChart works on a copy, so whatever it does to its array leaves the caller's data as
        // it was.
        byte[] tmp = new byte[data.length];
        System.arraycopy(data, 0, tmp, 0, data.length);
        int colors[] = buildChart(tmp, max, rec);
        // The result is read as max × rec ARGB pixels, width max and height rec; for example, max
        // 100 and rec 40 need at least 4000 ints.
        return (colors == null) ? null : Bitmap.createBitmap(colors, max, rec, Bitmap.Config.ARGB_8888);
    }

    private static native int[] buildChart(byte[] data, int max, int rec);

    public native static short[] genAMR(byte[] data);
    
    /**
     * Returns 0 if the asset cannot be opened; AssetManager.openFd works only for assets stored
     * uncompressed.
     */
    public static long getFileSize(String path) {
        long fLen = 0;
        try {
            String mp3Path = path.replace(".bin", ".mp3");   // map .bin names to .mp3 assets
            AssetFileDescriptor afd = assetManager.openFd(mp3Path);
            fLen = afd.getLength();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fLen;    
    }

    /**
     * Returns -1 on failure; otherwise the start offset is the asset's position inside the file
     * that the descriptor refers to.
     */
    public static long getFileOffset(String path) {
        long offLen = -1;
        try {
            String mp3Path = path.replace(".bin", ".mp3");   // map .bin names to .mp3 assets
            AssetFileDescriptor afd = assetManager.openFd(mp3Path);
            offLen = afd.getStartOffset();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return offLen;    
    }    

    @Override
    protected void finalize() {
        try {
            System.out.println("Engine.finalize");
            release();
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    static void release() {
    	// Calls made before init or after a release do nothing.
    	if (-1 != g_sourceLang)
    	{
            abcRelease();
            wordsRelease();
            phrasesRelease();
            dialogsRelease();
            edc_release();
            
            g_sourceLang = -1;
            g_targetLang = -1;
    	}
    }

    private LTJNIInterface() {
    }

    public static boolean initialized() {
        return (-1 != g_sourceLang);
    }

    public static boolean init(AssetManager assetManager, String path, int targetLang, int sourceLang, boolean merriam) {
        boolean retVal = true;
        // When already initialised, init changes nothing and returns true, even if it is given
        // other languages.
        if (-1 == g_sourceLang) {
            // A null manager keeps the one stored before.
            if (assetManager != null) LTJNIInterface.assetManager = assetManager;
            // The languages are set before edc_init; a failed init clears them again, so the engine
            // is not taken as initialised and the next init tries again.
            g_sourceLang = sourceLang;
            g_targetLang = targetLang;
            // The target language is passed first, then the source language.
            if (!edc_init(path, targetLang, sourceLang, merriam)) {
                retVal = false;
                g_sourceLang = g_targetLang = -1;
            } else {
                // The content sets are loaded only after the engine has initialised successfully.
                abcLoad();
                wordsLoad();
                phrasesLoad();
                dialogsLoad();
            }
        }
        return retVal;
    }

    public static LTJNIInterface get() {
        if (instance == null) {
            instance = new LTJNIInterface();
        }
        return instance;
    }

    static {
        // Runs when the class is first initialised, so the libraries are loaded before any native
        // method is called; a library that cannot be found raises UnsatisfiedLinkError here.
        Log.i(LOGTAG, "Loading native library");
        System.loadLibrary("locale");
        System.loadLibrary("dbplus");
        System.loadLibrary("amr");

        System.loadLibrary("asr");
        System.loadLibrary("lt-jni");
    }
}
