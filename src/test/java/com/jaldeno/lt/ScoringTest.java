/*
 * Checks AudioDlgBase's static audio helpers directly. scoreRecording is tried at its three levels
 * against a word's reference sound, and clearSamples is tried on buffers of ones to see how far it
 * zeroes them.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class ScoringTest extends AppTestBase {
	@Test
	public void recordingsScoreZeroForTheirOwnReferenceOneWithAGapAndTwoForNothingSilenceOrAnotherItem() {
		startMain();
		long id = LTJNIInterface.wordsGetInfo(0, true).m_nSoundID;
		byte[] reference = LTJNIInterface.wordsGetSoundData(0);
		// a missing or one-byte recording is not compared at all
		assertEquals(2, AudioDlgBase.scoreRecording(id, null, null));
		assertEquals(2, AudioDlgBase.scoreRecording(id, new byte[1], null));
		assertEquals(0, AudioDlgBase.scoreRecording(id, reference, reference));
		assertEquals(2, AudioDlgBase.scoreRecording(id, new byte[32000], reference));
		assertEquals(2, AudioDlgBase.scoreRecording(id, LTJNIInterface.wordsGetSoundData(1), reference));
		// a recording that misses a sixth of the reference is only middling
		byte[] gap = reference.clone();
		// Zeroing from a third to a half of the length blanks a sixth; for 6000 bytes that is
		// indices 2000 to 2999.
		Arrays.fill(gap, gap.length / 3, gap.length / 2, (byte) 0);
		assertEquals(1, AudioDlgBase.scoreRecording(id, gap, reference));
	}

	private static byte[] ones(int n) {
		byte[] buf = new byte[n];
		Arrays.fill(buf, (byte) 1);
		return buf;
	}

	@Test
	public void clearSamplesZeroesTheTailBeforeTheLastByteAndLeavesTinyBuffers() {
		byte[] expected = ones(5000);
		// For 5000 bytes, indices 569 to 4998 become 0, while the first 569 bytes and the last
		// byte stay.
		Arrays.fill(expected, 569, 4999, (byte) 0);
		byte[] buf = ones(5000);
		AudioDlgBase.clearSamples(buf);
		assertArrayEquals(expected, buf);

		// At 100 bytes all but the last byte are zeroed. A one-byte buffer and null are left alone
		// without error.
		expected = new byte[100];
		expected[99] = 1;
		buf = ones(100);
		AudioDlgBase.clearSamples(buf);
		assertArrayEquals(expected, buf);

		buf = ones(1);
		AudioDlgBase.clearSamples(buf);
		assertArrayEquals(ones(1), buf);
		AudioDlgBase.clearSamples(null);
	}
}
