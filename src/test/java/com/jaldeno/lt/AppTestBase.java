package com.jaldeno.lt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldeno.lt.stubs.LessonFiles;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts every test as a fresh install: the lesson files on storage, the engine stopped and the
 * app's static state as at process start. Screens are opened as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/** The sounds written to the speaker, in order. */
	protected final List<byte[]> played = new ArrayList<>();

	@Before
	public final void freshInstall() {
		// Each buffer is copied, so a later write into the same array cannot change what a test
		// compares.
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data.clone()));
		// Static fields keep their values between tests in one run, so the engine and the statics
		// below are set back here before each test.
		LTJNIInterface.release();
		GameState.resetState();
		LanguageConfig.primaryLang = LangSelect.primaryLang = 9;
		LanguageConfig.secondaryLang = LangSelect.secondaryLang = 41;
		LangSelect.gameMode = false;
		AudioDlgBase.buttonsEnabled = true;
		DialogsListen.phraseIndex = DialogsRepeat.phraseIndex = DialogsLT2You.phraseIndex = DialogsYou2LT.phraseIndex = 0;
		// This runs after the state is reset, so every test starts from the same lesson files.
		LessonFiles.install();
	}

	/** Opens Main as after a choice in LangSelect: the engine set up for English from Farsi. */
	protected static Main startMain() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Creates and resumes the activity that {@code from} started last, with its intent. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from) {
		// This takes the intent off the queue of started activities, so a second call sees the one
		// started after it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null)
			throw new AssertionError("nothing was started from " + from.getClass().getSimpleName());
		try {
			// The cast is unchecked: if the caller's T is not the started class, the assignment at
			// the call site throws ClassCastException.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected byte[] lastPlayed() {
		// This throws IndexOutOfBoundsException when nothing has been played yet.
		return played.get(played.size() - 1);
	}

	/** Lets the posted and delayed messages of the next {@code ms} milliseconds run. */
	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs all sounds and pending messages to their end. */
	protected static void playAll() {
		// Sixty seconds is taken as longer than any sound plus its delays in these tests.
		idle(60000);
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	protected static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/**
	 * Holds the microphone button while the microphone hears {@code pcm}, as the learner does, and
	 * returns when the recording has been handed to the screen.
	 */
	protected static void record(AudioDlgBase screen, byte[] pcm) {
		// A one-element array lets the reader lambda update the count, and it also serves as the
		// lock both threads share.
		int[] read = {0};
		ShadowAudioRecord.setSourceProvider(audioRecord -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				synchronized (read) {
					// Once all of pcm has been handed out, n is 0, so later reads return no data.
					int n = Math.min(size, pcm.length - read[0]);
					System.arraycopy(pcm, read[0], data, offset, n);
					read[0] += n;
					read.notifyAll();
					return n;
				}
			}
		});
		screen.listening = true;
		View mic = screen.findViewById(R.id.micButton);
		touch(mic, MotionEvent.ACTION_DOWN);
		synchronized (read) {
			// Waits at most five seconds of real time for the recording thread to read all of pcm,
			// then lets go of the button anyway.
			long end = System.currentTimeMillis() + 5000;
			while (read[0] < pcm.length && System.currentTimeMillis() < end) {
				try {
					// wait releases the lock so the reader can enter; the 100 ms timeout lets the
					// deadline be checked again.
					read.wait(100);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		touch(mic, MotionEvent.ACTION_UP);
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same, at (1, 1) with no meta keys.
		MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
