/*
 * Plays the ABCWords letter sound on every touch event, not just once per gesture.
 */
package com.jaldeno.lt;

import android.view.MotionEvent;
import android.view.View;

final class WordsTouchListener implements View.OnTouchListener {
    final ABCWords words;

    WordsTouchListener(ABCWords abcwords) {
        words = abcwords;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        words.playLetterSound();
        // False leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
