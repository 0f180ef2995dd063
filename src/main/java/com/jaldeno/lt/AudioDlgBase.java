/*
 * Base activity for the audio lessons: it plays PCM through AudioPlayer, records the voice with a
 * VoiceRecorder on its own thread, scores a recording against a native reference and shows
 * feedback as a toast image plus a spoken phrase. Key A down starts recording when listening is
 * set; key A up stops it, zeroes the tail of the buffer and passes it to the subclass's
 * onRecorded. A single pending Handler lives in handler; scheduleMessage and postMessage replace
 * it through cancelPending, which also stops playback and removes the toast. buttonsEnabled is
 * static, so every screen reads the same flag. onCreate registers a screen-off receiver that
 * onDestroy unregisters, and onPause stops recording, re-enables the buttons and saves GameState.
 */
package com.jaldeno.lt;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Random;
import java.util.Timer;

public class AudioDlgBase extends Activity
{
	/**
	 * Static, so it holds whatever the last setButtonsEnabled call on any instance set;
	 * getButtonsEnabled exposes it without an activity reference.
	 */
	protected static boolean buttonsEnabled = true;
	/**
	 * The four buttons that setButtonsEnabled switches together.
	 */
	private static final int buttonIds[] = {R.id.speakerButton, R.id.micButton,
											R.id.nextButton, R.id.prevButton};
	/**
	 * Seven meter images, indexed in updateLevel by the recorder's input level scaled to 0..6.
	 */
	private static final int levelImages[] = { R.drawable.level0,
											   R.drawable.level1,
											   R.drawable.level2,
											   R.drawable.level3,
											   R.drawable.level4,
											   R.drawable.level5,
											   R.drawable.level6};
	/**
	 * Same amount as the 4430 bytes that clearSamples zeroes at the end of a recording.
	 */
	protected final int sampleTail = 4430;
	private final int sampleRate = 16000; /* Hz*/
	
	protected GestureDetector gestureDetector;
	Toast toast;
	private VoiceRecorder recorder;

	private Handler handler = null;
	
	private Thread recorderThread;
	protected boolean listening = false;
	private BroadcastReceiver screenOffReceiver;
	/**
	 * Delay in milliseconds for RecordTimerTask in onResume and RecordEnableTask in
	 * scheduleDelayed.
	 */
	protected int timerDelay = 1234;
	private boolean voiceSupported = false; 
	
	/**
	 * Returns 2 when there is no recording or it is one byte or shorter. Otherwise both the
	 * recording and the synthesised reference are compared with etalonId: a raw recording score
	 * below THRESHOLD gives 0, a recording score at least 1.5 times the reference's gives 2, and
	 * anything between gives 1.
	 */
	protected static int scoreRecording(long etalonId, byte[] recording, byte[] synthesised)
	{
		int level = 2;
		
		if(recording != null && recording.length > 1)
		{
			final int THRESHOLD = LTJNIInterface.SCORE_GOOD_EXCELLENT_TRESHOLD;
			final int SCORE = 1024;
			final int CRITICAL_SCORE = SCORE * 3 / 2;
			
			int score1 = LTJNIInterface.compareWithEtalon(etalonId, synthesised);
			int scoreR = LTJNIInterface.compareWithEtalon(etalonId, recording);
			// Fixed-point ratio with 1024 as 1.0; score1 1000 and scoreR 1600 give 1638, which is
			// at least 1536, so the level is 2.
			int relScore = (SCORE * scoreR) / score1;
			level = 1;
			
			if(scoreR < THRESHOLD)
			{
				level = 0;
			} else if(relScore >= CRITICAL_SCORE)
				level = 2;
		}
		
		return level;
	}

	/**
	 * For a buffer longer than 4430 bytes it zeroes the 4430 bytes before the last one; with
	 * length 10000 that is indices 5569 to 9998. A shorter buffer is zeroed except for its final
	 * byte, and a buffer that is null or at most one byte long is left alone.
	 */
	protected static void clearSamples(byte[] buf)
	{
		if(buf != null && buf.length > 1)
		{
			if( buf.length > 4430)
				Arrays.fill(buf, buf.length - 4430 - 1, buf.length - 1, (byte)0);
			else
				Arrays.fill(buf, 0, buf.length - 1, (byte)0);
		}
	}
	
	public static boolean getButtonsEnabled() 
	{
		return buttonsEnabled;
	}

	protected void onNext() {};

	protected final void enableButton(int buttonId)
	{
		// Puts the button back to full opacity, the opposite of the alpha 100 that
		// setButtonsEnabled(false) applies.
		View v = findViewById(buttonId);
		if(v != null || v instanceof ImageButton) 
		{
			ImageButton b = (ImageButton)v;
			b.setEnabled(true);
			b.setAlpha(255);
		}
	}

	//-------- Set spanned text for TextView
	protected final void setSpannedText(int textviewId, Spanned text, boolean IPA, boolean bold)
	{
		// A missing view is ignored. The typeface is rebuilt from the view's current style and the
		// IPA flag, and the bold flag then sets the style that is actually applied.
		TextView tv = findViewById(textviewId);
		if(tv == null)
			return;
		//
		tv.setText(text);
		//	
		final Typeface old = tv.getTypeface();
		tv.setTypeface(AppUtils.getTypeface(getAssets(), IPA, 
		old==null?android.graphics.Typeface.NORMAL:old.getStyle()), bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
		//
	}	
	
	//-------- set feedback toast
	protected final void showFeedback(int level, MarkerListener listener)
	{

		ImageView i = new ImageView(this);
		
		// Level 0 and level 1 have their own images; every other level, including 3, uses the
		// level 2 image.
		if(level == 0)
			i.setImageResource(R.drawable.feedbackLevel0);
		else 
			if(1 == level)
				i.setImageResource(R.drawable.feedbackLevel1);
			else
				i.setImageResource(R.drawable.feedbackLevel2);
		
		toast = new Toast(getBaseContext());
		toast.setView(i);
		toast.setGravity(Gravity.CENTER,0,0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
		
		// The caller's listener is wrapped so that it runs through the chained listener when the
		// feedback sound reaches its marker.
		MarkerListener chained = new ChainedMarkerListener(this, listener);
		int nSoundId = LTJNIInterface.smile_great;
		Random r = new Random();
		// rand is 0 to 2, so each level picks one of three sounds; level 3 always uses
		// smile_notthistime.
		int rand = r.nextInt(3);
		//
		switch( level )
		{
			case 0:
				if( 0 == rand )
					nSoundId = LTJNIInterface.smile_great;
				else if( 1 == rand )
					nSoundId = LTJNIInterface.smile_outstanding;
				else if( 2 == rand )	
					nSoundId = LTJNIInterface.smile_exellent;
				break;
			case 1:
				if( 0 == rand )
					nSoundId = LTJNIInterface.smile_notbad;
				else if( 1 == rand )
					nSoundId = LTJNIInterface.smile_nicetry;
				else if( 2 == rand )
					nSoundId = LTJNIInterface.smile_tryharder;
				break;
			case 2:
				if( 0 == rand )
					nSoundId = LTJNIInterface.smile_notquite;
				else if( 1 == rand )
					nSoundId = LTJNIInterface.smile_notthistime;
				else if( 2 == rand )
					nSoundId = LTJNIInterface.smile_notsogood;
				break;
			case 3:
				nSoundId = LTJNIInterface.smile_notthistime;
				break;
			default:
				break;
		}
		//
		byte[] sound = LTJNIInterface.auxSoundGetData(nSoundId);
		AudioPlayer.playPcm(sound, chained);
		//
	}
	
	//-------- play auxillary sound
    public final void playAuxSound(int nSoundId, MarkerListener listener, final boolean savehistory)
    {
	    byte[] tmp;
	    // The instruction is recorded before playback starts, so a later containsInstruction check
	    // in a subclass's onCreate already sees it, even if playback is cut short.
	    GameState.addInstruction(nSoundId);
	    tmp = LTJNIInterface.auxSoundGetData(nSoundId);
	    // With savehistory true, the buttons are disabled for the length of the instruction; the
	    // flag also goes to the listener.
	    if(savehistory)
	    	setButtonsEnabled(false);
	    AudioPlayer.playPcm(tmp, new ConditionalMarkerListener(this, savehistory, listener));
    }
	
	//-------- Set plain text for TextView
	protected final void setPlainText(int textviewId, String stringrs, boolean IPA, boolean bold)
	{
		TextView tv = findViewById(textviewId);
		if(tv== null)
			return;
		//
		tv.setText(stringrs);
		//	
		final Typeface old = tv.getTypeface();
		tv.setTypeface(AppUtils.getTypeface(getAssets(), IPA, 
		old==null?android.graphics.Typeface.NORMAL:old.getStyle()), bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
		//
	}
	
	protected final void scheduleMessage(Handler h, int delay)
	{
		// Any earlier handler message, playback and toast are dropped first, so only one scheduled
		// message is held in handler; it is sent with what 0.
		cancelPending();
		handler = h;
		handler.sendEmptyMessageDelayed(0, delay);
	}
	
	protected final void setViewSpannedText(View view, int TextViewID, Spanned text)
	{
		final TextView tv = view.findViewById(TextViewID);
		if(tv == null)
			return;
		tv.setText(text);
		final Typeface old = tv.getTypeface();
		tv.setTypeface(AppUtils.getTypeface(getAssets(), true, 
				old==null?android.graphics.Typeface.NORMAL:old.getStyle()), android.graphics.Typeface.BOLD);
	}
	
	protected final void setViewText(View view, int TextViewID, String text)
	{
		final TextView tv = view.findViewById(TextViewID);
		if(tv == null)
			return;
		tv.setText(text);
		final Typeface old = tv.getTypeface();
		tv.setTypeface(AppUtils.getTypeface(getAssets(), false, 
				old==null?android.graphics.Typeface.NORMAL:old.getStyle()), android.graphics.Typeface.NORMAL);
		
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target to the front and clears
	 * the activities above it.
	 */
	protected final void openActivity(Class<?> ct)
	{
		final Intent intent = new Intent(this, ct);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent); 
	}
	
	protected void onPrevious() {};
	
	protected void onRecorded(byte[] recorded) {};

	protected final void setLevelVisible(boolean yes)
	{
		View lev = findViewById(R.id.levelImage);
		if(lev != null)
			lev.setVisibility(yes ? View.VISIBLE : View.GONE);
	}
	
	//-------- play a sound
	public final void playSound(byte[] data, AudioTrack.OnPlaybackPositionUpdateListener listener, boolean saveHistory)
	{
		// Playback requests that arrive during recording are dropped rather than queued.
		if( !isRecording() )
		{
			if(saveHistory)
				setButtonsEnabled(false);
	    	AudioPlayer.playPcm(data, new StopOnMarkerListener(this, listener));
		}
	}

	protected final void disableListening()
	{
		listening = false;
	}

	protected final void enableListening()
	{
		listening = true;
	}

	protected final void postMessage(Handler h, int id)
	{
		cancelPending();
		handler = h;
		// Same replace-then-schedule pattern as scheduleMessage, but with a fixed 600 ms delay and
		// the caller's message id.
		handler.sendEmptyMessageDelayed(id, 600);
	}

	//-------- enable or disable buttons
	protected final void setButtonsEnabled(boolean enabled)
	{
		buttonsEnabled = enabled;
		for(int navButton : buttonIds)
		{
			View v = findViewById(navButton);
			if(v == null || !(v instanceof ImageButton))
				continue;
			ImageButton b = (ImageButton)v;
			b.setEnabled(enabled);
			int transparency = 100;
			// Disabled buttons are drawn at alpha 100 out of 255.
			b.setAlpha(enabled?255:transparency);
		}
	}
	
	//-------- start delayed timer task
	protected final void scheduleDelayed()
	{
		// Each call creates a new Timer, which runs RecordEnableTask once after timerDelay ms.
		Timer t = new Timer();
		t.schedule(new RecordEnableTask(this), timerDelay);	
	}
	
	//-------- cancel pending handlers
	protected final void cancelPending()
	{
		if(handler != null)
			handler.removeCallbacksAndMessages(null);
		handler = null;
		// Besides the handler, cancelPending also stops playback and removes the toast, so callers
		// get all three.
		AudioPlayer.stopPlayback();
		if(toast != null)
			toast.cancel();
		toast = null;
	}
	
	protected final void setupVoiceButton()
	{
		final ImageButton playBut = findViewById(R.id.micButton);
		// Without a microphone the mic button is hidden and voiceSupported stays false, which
		// makes the A-key handlers fall through to the default handling.
		if(!VoiceRecorder.isMicAvailable()) 
		{
			voiceSupported = false;
			playBut.setVisibility(View.GONE);
		} else 
		{
			voiceSupported = true;
			playBut.setOnKeyListener(new DialogKeyListener(this));
			playBut.setOnTouchListener(new DialogTouchListener(this));
			setLevelVisible(false);
		}
	}
	
	protected boolean startRecording()
	{
		// Only one recorder may exist; a second call returns false without changing anything.
		if(recorder != null)
			return false;
		if(toast != null)
			toast.cancel();
		toast = null;
		
		AudioPlayer.stopPlayback();
		// DialogRecordHandler is scheduled 10 seconds out, replacing any pending message.
		scheduleMessage(new DialogRecordHandler(this), 10000);
		setButtonsEnabled(false);
		// Every button is disabled and then the mic is enabled again, so it is the only control
		// that works while recording.
		enableButton(R.id.micButton);
		recorder = new VoiceRecorder();
		recorderThread = new Thread(recorder);
		recorderThread.start();
		// Recording is switched on after the thread has started.
		recorder.setRecording(true);
		NotificationManager notificationManager = (NotificationManager)  getSystemService(NOTIFICATION_SERVICE);
		//
		Notification notification = new Notification();

		notification.ledARGB = Color.RED;
		notification.flags = Notification.FLAG_SHOW_LIGHTS;
		notification.ledOnMS = 100; //Set led blink
		notification.ledOffMS = 100; //Set led blink
		// Notification id 0 makes the LED blink red, 100 ms on and 100 ms off; stopRecording
		// cancels the same id.
		notificationManager.notify(0 /* ID of notification */, notification);
		//
		updateLevel();
		setLevelVisible(true);
		
		return true;
	}
	
	protected final byte[] stopRecording()
	{		
		// The cleanup steps also run when nothing is recording; in that case the method returns
		// null.
		AudioPlayer.stopPlayback();
		cancelPending();
		NotificationManager notificationManager = (NotificationManager)  getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(0);
		setLevelVisible(false);
		
		byte[] buf = null;
		
		if(recorder != null && recorderThread != null)
		{
			recorder.setRecording(false);
			try 
			{
				// The join waits for the recorder thread to end before its data is read.
				recorderThread.join();	
			} catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
			buf = recorder.getRecordedData();
			recorder = null;
			recorderThread = null;
			// listening is cleared, so the next recording needs enableListening to be called
			// first.
			listening = false;
		}
		return buf;
	}
	
	protected final boolean isRecording()
	{
		return recorder != null; 
	}

	
	protected final void updateLevel()
	{
		if(recorder != null)
		{
			int workLev = recorder.getLevel();
			
			// The level is capped at 32768 and scaled to an image index: 16384 gives 16384*6/32768
			// = 3, and 32768 gives 6.
			if(workLev > 32768)
				workLev = 32768;
			ImageView v = findViewById(R.id.levelImage);
			if(v != null)
				v.setImageResource(levelImages[workLev * (levelImages.length - 1)/ 32768]);
			
			Handler h = new Handler();
			// The next update is scheduled 50 ms later; the loop stops once stopRecording clears
			// recorder.
			h.postDelayed(new LevelUpdateRunnable(this), 50);
		}
	}
	
	protected final int getImageSize()
	{
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		final boolean isLandscape = displayMetrics.widthPixels > displayMetrics.heightPixels;
		// Width is 80% of the screen width, or of half the width in landscape: 1080 portrait gives
		// 864, and 1920 by 1080 landscape gives 768, truncated by the compound assignment.
		int imageWidth = isLandscape ? displayMetrics.widthPixels / 2 : displayMetrics.widthPixels;
		imageWidth *= 0.8;	
		return imageWidth;
	}
	
	final Bitmap createBackground()
	{
		int height;
		int frame = 25;

		int imageWidth = getImageSize();

		// Height is a quarter of the width, so an 864 px image gives 864 by 216, white with a grey
		// bar 25 px wide at each side.
		Bitmap levelLine = Bitmap.createBitmap(imageWidth, height = imageWidth / 4, Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(levelLine);
		cv.drawRGB(255, 255, 255);
		Paint paint = new Paint();
		paint.setColor(0xFF969696);
		cv.drawRect(1, 1, frame + 1, height - 2 , paint);
		cv.drawRect(imageWidth - frame - 1, 1 , imageWidth - 1, height - 2 , paint);
		return levelLine;
	}
	
	@Override
	public void onBackPressed() 
	{
		// Back returns to Main with CLEAR_TOP instead of only finishing this screen; above
		// ECLAIR_MR1 a fade transition is also set.
		final Intent intent = new Intent(this, Main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent); 
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			new DialogHolder(this).dialog.overridePendingTransition(
			android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// State is saved before the configuration change, and any recording in progress is stopped
		// because subclasses inflate their layout again.
		GameState.saveState(getSharedPreferences(SettingsLocal.getPreferencesName(), MODE_PRIVATE), LangSelect.gameMode);
		super.onConfigurationChanged(newConfig);
		if(isRecording())
			stopRecording();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		// The detector is fed by dispatchTouchEvent, so a gesture it consumes never reaches the
		// views.
		gestureDetector = new GestureDetector(new DialogGestureListener(this));
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		screenOffReceiver = new ScreenOffReceiver(this);
		registerReceiver(screenOffReceiver, filter);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	protected void onDestroy() 
	{
	    super.onDestroy();
	    unregisterReceiver(screenOffReceiver);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		// NOTE: This override is added for 1.6 compatibility
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
			if(keyCode == KeyEvent.KEYCODE_BACK && msg.getRepeatCount() == 0)
				onBackPressed();

		// When voice is supported, key A is consumed even when listening is off, so it never
		// reaches the default handling.
		if(keyCode == KeyEvent.KEYCODE_BUTTON_A && voiceSupported)
		{
			if(listening)
				startRecording();
			return true;
		} else
			return super.onKeyDown(keyCode, msg);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg)
	{
		if(keyCode == KeyEvent.KEYCODE_BUTTON_A && voiceSupported)
		{
			if(listening)
			{
				// The order is stop, clear the tail, then deliver; the buffer can be null, and
				// subclasses check for that.
				byte[] buf = stopRecording();
				clearSamples(buf);
				onRecorded(buf);
			}
			return true;
		} else
			return super.onKeyUp(keyCode, msg);
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		// Recording and pending work are stopped before state is saved, so nothing keeps playing
		// or recording after the screen leaves.
		stopRecording(); 
		cancelPending();
		AudioPlayer.stopPlayback();
	    setButtonsEnabled(true);
	    GameState.saveState(getSharedPreferences(SettingsLocal.getPreferencesName(), MODE_PRIVATE), LangSelect.gameMode);  
	}	

	@Override 
	protected void onResume()
	{
		super.onResume();
		// Volume control of the Activity
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setLevelVisible(false);
		Timer t= new Timer();
		// A new Timer runs RecordTimerTask once, timerDelay ms after every resume.
		t.schedule(new RecordTimerTask(this), timerDelay);	
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// dispatchTouchEvent has already fed the event to the gesture detector.
		return super.onTouchEvent(event);
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) 
	{
		// The gesture detector sees every event first, and only events it does not consume are
		// dispatched normally.
		if ((gestureDetector != null) && gestureDetector.onTouchEvent(event) != false)
	       	return true;
		else
	       	return super.dispatchTouchEvent(event);
	}
}
