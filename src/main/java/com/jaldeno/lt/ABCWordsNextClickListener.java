/*
 * Click listener that forwards a tap on its view to the ABC words screen's onNext.
 */
package com.jaldeno.lt;

import android.view.View;

final class ABCWordsNextClickListener implements View.OnClickListener {
   final ABCWords words;

   ABCWordsNextClickListener(ABCWords abcwords) {
      words = abcwords;
   }

   @Override
   public final void onClick(View view) {
      words.onNext();
   }
}
