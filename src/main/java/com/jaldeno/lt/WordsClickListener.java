package com.jaldeno.lt;

import android.view.View;

/**
 * Each click advances the words screen.
 */
final class WordsClickListener implements View.OnClickListener {
   final ABCWords words;

   WordsClickListener(ABCWords abcwords) {
      words = abcwords;
   }

   @Override
   public final void onClick(View view) {
      words.onNext();
   }
}
