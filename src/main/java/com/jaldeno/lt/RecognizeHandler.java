/*
 * Sends every message it receives, whatever its content, to the WordsRecognize instance's
 * recognition handler.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class RecognizeHandler extends Handler {
	final WordsRecognize wordsrecognize;

	RecognizeHandler(WordsRecognize wr) {
		wordsrecognize = wr;
	}

	@Override
	public final void handleMessage(Message msg) {
		wordsrecognize.handleRecognizeMessage();
	}
}
