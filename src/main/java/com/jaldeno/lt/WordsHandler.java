/*
 * Handles every message it receives by playing the ABCWords letter sound, ignoring the message's
 * contents.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class WordsHandler extends Handler {
   final ABCWords words;

   WordsHandler(ABCWords abcwords) {
      super();
      words = abcwords;
   }

   @Override
   public final void handleMessage(Message msg) {
      words.playLetterSound();
   }
}
