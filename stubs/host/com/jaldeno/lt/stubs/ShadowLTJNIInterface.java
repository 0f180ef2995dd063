// Stands in for the native engine behind LTJNIInterface (libraries locale, dbplus, amr, asr and
// lt-jni): replaces the natives the app calls and works from the lesson files in stubs/data.
package com.jaldeno.lt.stubs;

import android.graphics.Bitmap;

import com.jaldeno.edc.DialogInfo;
import com.jaldeno.edc.DialogPhrase;
import com.jaldeno.edc.LetterInfo;
import com.jaldeno.edc.PhraseInfo;
import com.jaldeno.edc.PhraseVariant;
import com.jaldeno.edc.WordInfo;
import com.jaldeno.lt.LTJNIInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sound ids are 10000 * section + 100 * item + part, sections 1 letters, 2 alphabet words, 3 words,
 * 4 phrases (part = variant) and 5 dialogs (part = phrase); pictures use the same ids. Sounds are
 * 16 kHz mono 16-bit PCM made from the target text, 80 ms per character.
 */
@Implements(LTJNIInterface.class)
public class ShadowLTJNIInterface {
	private static final String[] SECTIONS = {"letter", "word", "phrase", "dialog"};
	private static final int FRAME = 320, SIZE = 128, SILENT = 500, TAIL = 2216;

	/** The course (target language), its texts in the source language, and shared data. */
	private static Map<String, List<String[]>> course, source, sourceCourse, common, targetIface, sourceIface;
	private static final boolean[] loaded = new boolean[4];

	@Implementation
	protected static boolean edc_init(String dir, int pLang, int sLang, boolean merriam) {
		edc_release();
		String t = String.format(Locale.US, "%02d", pLang), s = String.format(Locale.US, "%02d", sLang);
		course = read(dir, t + ".bin", merriam);
		source = read(dir, t + "_" + s + ".bin", merriam);
		sourceCourse = read(dir, s + ".bin", merriam);
		common = read(dir, "comndata.bin", merriam);
		targetIface = read(dir, t + "iface.bin", merriam);
		sourceIface = read(dir, s + "iface.bin", merriam);
		if (course == null || source == null || sourceCourse == null || common == null) {
			edc_release();
			return false;
		}
		return true;
	}

	@Implementation
	protected static void edc_release() {
		course = source = sourceCourse = common = targetIface = sourceIface = null;
		Arrays.fill(loaded, false);
	}

	@Implementation
	protected static boolean abcLoad() { return load(0); }
	@Implementation
	protected static boolean wordsLoad() { return load(1); }
	@Implementation
	protected static boolean phrasesLoad() { return load(2); }
	@Implementation
	protected static boolean dialogsLoad() { return load(3); }
	@Implementation
	protected static void abcRelease() { loaded[0] = false; }
	@Implementation
	protected static void wordsRelease() { loaded[1] = false; }
	@Implementation
	protected static void phrasesRelease() { loaded[2] = false; }
	@Implementation
	protected static void dialogsRelease() { loaded[3] = false; }
	@Implementation
	protected static int abcLetterGetCount() { return count(0); }
	@Implementation
	protected static int abcWordGetCount() { return count(0); }
	@Implementation
	protected static int wordsGetCount() { return count(1); }
	@Implementation
	protected static int phrasesGetCount() { return count(2); }
	@Implementation
	protected static int dialogsGetCount() { return count(3); }

	@Implementation
	protected static LetterInfo abcLetterGetInfo(int i) {
		String[] f = rows(course, "letter").get(i);
		LetterInfo info = new LetterInfo();
		info.m_nID = i;
		info.m_tLetter = f[0];
		info.m_nWordID = i;
		info.m_nPositionInWord = Short.parseShort(f[2]);
		info.m_nNumSymbols = Short.parseShort(f[3]);
		return info;
	}

	@Implementation
	protected static WordInfo abcWordGetInfo(int i, boolean target) {
		return word(i, target ? rows(course, "letter").get(i)[1] : rows(source, "letter").get(i)[0], 20000 + 100 * i);
	}

	@Implementation
	protected static WordInfo wordsGetInfo(int i, boolean target) {
		return word(i, rows(target ? course : source, "word").get(i)[0], 30000 + 100 * i);
	}

	@Implementation
	protected static PhraseInfo phrasesGetInfo(int i, boolean target) {
		String[] f = rows(target ? course : source, "phrase").get(i);
		PhraseInfo info = new PhraseInfo();
		info.m_pPhraseHead = f[0];
		info.m_pPhraseTail = f[1];
		info.m_pVariants = new PhraseVariant[f.length - 2];
		for (int v = 0; v < info.m_pVariants.length; v++) {
			info.m_pVariants[v] = new PhraseVariant();
			info.m_pVariants[v].m_pPhraseVariant = f[2 + v];
			info.m_pVariants[v].m_nSoundID = 40000 + 100 * i + v;
		}
		return info;
	}

	@Implementation
	protected static DialogInfo dialogsGetInfo(int i, boolean target) {
		String[] f = rows(target ? course : source, "dialog").get(i);
		DialogInfo info = new DialogInfo();
		info.m_pTitle = f[0];
		info.m_pPhrases = new DialogPhrase[f.length - 1];
		for (int p = 0; p < info.m_pPhrases.length; p++) {
			info.m_pPhrases[p] = new DialogPhrase();
			info.m_pPhrases[p].m_pPhrase = f[1 + p];
			info.m_pPhrases[p].m_nSoundID = 50000 + 100 * i + p;
		}
		return info;
	}

	@Implementation
	protected static byte[] abcLetterSoundGetData(int i) { return pcm(text(10000 + 100 * i)); }
	@Implementation
	protected static byte[] abcWordGetSoundData(int i) { return pcm(text(20000 + 100 * i)); }
	@Implementation
	protected static byte[] wordsGetSoundData(int i) { return pcm(text(30000 + 100 * i)); }
	@Implementation
	protected static byte[] phrasesGetSoundData(int id) { return pcm(text(id)); }
	@Implementation
	protected static byte[] dialogsGetSoundData(int id) { return pcm(text(id)); }

	@Implementation
	protected static byte[] auxSoundGetData(int n) {
		List<String[]> aux = rows(common, "aux");
		return pcm(n >= 0 && n < aux.size() ? aux.get(n)[0] : "aux " + n);
	}

	@Implementation
	protected static Bitmap abcLetterGetImage(int i) { return picture(10000 + 100 * i); }
	@Implementation
	protected static Bitmap edc_abcWordGetImage(int i) { return picture(20000 + 100 * i); }
	@Implementation
	protected static Bitmap wordsGetImage(int i) { return picture(30000 + 100 * i); }
	@Implementation
	protected static Bitmap edc_dialogsGetImage(int i) { return picture(50000 + 100 * i); }

	@Implementation
	protected static Bitmap getFlag(boolean primary) {
		Map<String, List<String[]>> iface = primary ? targetIface : sourceIface;
		return plain(iface == null ? 0xFF808080 : 0xFF000000 | Integer.parseInt(rows(iface, "flag").get(0)[0].substring(1), 16), 30, 20);
	}

	@Implementation
	protected static boolean isLangWithRomanization(boolean primary) {
		return "1".equals(rows(primary ? course : sourceCourse, "roman").get(0)[0]);
	}

	@Implementation
	protected static boolean setRecognitionMode(int mode) {
		return true;
	}

	/** No key is ever made for this build, so every key is refused. */
	@Implementation
	protected static boolean checkKey(String key, long part1, long part2) {
		return false;
	}

	/**
	 * 250 + 400 * the share of the reference's 20 ms frames that the recording does not match (by
	 * loudness and zero crossings), both taken from their first sound; the last 4431 bytes of the
	 * recording, which AudioDlgBase.clearSamples may zero, are not held against it.
	 */
	@Implementation
	protected static int compareWithEtalon(long id, byte[] rec) {
		short[] ref = trim(pcm(text(id))), got = trim(rec);
		int usable = Math.max(0, got.length - TAIL) / FRAME, recorded = got.length / FRAME, counted = 0, missed = 0;
		for (int f = 0; f < ref.length / FRAME; f++) {
			if (f >= usable && f < recorded)
				continue;
			counted++;
			if (f >= recorded || Math.abs(feature(ref, f) - feature(got, f)) > 2)
				missed++;
		}
		return counted == 0 ? 500 : 250 + 400 * missed / counted;
	}

	/** The waveform as w * h colours: a bar per column as high as the loudest sample under it. */
	@Implementation
	protected static int[] buildChart(byte[] data, int w, int h) {
		int[] colors = new int[w * h];
		Arrays.fill(colors, 0xFFFFFFFF);
		int n = data.length / 2;
		for (int x = 0; x < w; x++) {
			int peak = 0;
			for (int i = x * n / w; i < (x + 1) * n / w; i++)
				peak = Math.max(peak, Math.abs(sample(data, i)));
			for (int y = h / 2 - peak * (h / 2) / 32768; y <= h / 2 + peak * (h / 2) / 32768 && y < h; y++)
				colors[y * w + x] = 0xFF2050A0;
		}
		return colors;
	}

	private static Map<String, List<String[]>> read(String dir, String name, boolean fromDir) {
		byte[] data;
		try {
			data = fromDir ? Files.readAllBytes(Paths.get(dir, name)) : LTJNIInterface.getData(name);
		} catch (IOException e) {
			return null;
		}
		if (data == null)
			return null;
		Map<String, List<String[]>> items = new HashMap<>();
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			String[] f = line.split("\t", -1);
			items.computeIfAbsent(f[0], k -> new ArrayList<>()).add(Arrays.copyOfRange(f, 1, f.length));
		}
		return items;
	}

	private static List<String[]> rows(Map<String, List<String[]>> items, String tag) {
		return items.getOrDefault(tag, Collections.emptyList());
	}

	private static boolean load(int section) {
		return loaded[section] = course != null && !rows(course, SECTIONS[section]).isEmpty();
	}

	private static int count(int section) {
		return loaded[section] ? rows(course, SECTIONS[section]).size() : 0;
	}

	private static WordInfo word(int i, String text, long id) {
		WordInfo info = new WordInfo();
		info.m_nID = i;
		info.m_pWord = text;
		info.m_nSoundID = id;
		info.m_nPictureID = id;
		return info;
	}

	/** The target text a sound id names, without its romanization. */
	private static String text(long id) {
		int item = (int) (id % 10000 / 100), part = (int) (id % 100);
		switch ((int) (id / 10000)) {
		case 1:
			return rows(course, "letter").get(item)[0];
		case 2:
			return rows(course, "letter").get(item)[1].split("\\|")[0];
		case 3:
			return rows(course, "word").get(item)[0].split("\\|")[0];
		case 4:
			String[] f = rows(course, "phrase").get(item);
			return f[0] + f[2 + part] + f[1];
		default:
			return rows(course, "dialog").get(item)[1 + part].split("\\|")[0];
		}
	}

	/** Four 20 ms tones of 300..2600 Hz per character (32 at least), picked by it, its place and the text. */
	private static byte[] pcm(String text) {
		int tones = Math.max(32, 4 * text.length());
		byte[] out = new byte[tones * FRAME * 2];
		double phase = 0;
		for (int j = 0; j < tones; j++) {
			int x = (text.charAt(j * text.length() / tones) * 31 + j) * 0x9E3779B1 ^ text.hashCode();
			x = (x ^ x >>> 15) * 0x2C1B3C6D;
			for (int i = 0; i < FRAME; i++) {
				phase += 2 * Math.PI * (300 + 100 * ((x >>> 8) % 24)) / 16000;
				short v = (short) (8000 * Math.sin(phase));
				out[2 * (j * FRAME + i)] = (byte) v;
				out[2 * (j * FRAME + i) + 1] = (byte) (v >> 8);
			}
		}
		return out;
	}

	private static short sample(byte[] data, int i) {
		return (short) (data[2 * i] & 0xFF | data[2 * i + 1] << 8);
	}

	/** The samples from the first one that is not quiet. */
	private static short[] trim(byte[] data) {
		int start = 0, n = data.length / 2;
		while (start < n && Math.abs(sample(data, start)) < SILENT)
			start++;
		short[] s = new short[n - start];
		for (int i = 0; i < s.length; i++)
			s[i] = sample(data, start + i);
		return s;
	}

	/** The zero crossings of a frame, or -100 when it is quiet. */
	private static int feature(short[] s, int f) {
		long level = 0;
		int crossings = 0;
		for (int i = f * FRAME; i < (f + 1) * FRAME; i++) {
			level += Math.abs(s[i]);
			if (i > f * FRAME && (s[i] < 0) != (s[i - 1] < 0))
				crossings++;
		}
		return level / FRAME < SILENT ? -100 : crossings;
	}

	/** A colour per picture id. */
	private static Bitmap picture(int id) {
		return plain(0xFF000000 | id * 0x9E3779B1 >>> 8, SIZE, SIZE);
	}

	private static Bitmap plain(int color, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}
}
