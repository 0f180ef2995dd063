/*
 * Records 16 kHz mono 16-bit PCM from the microphone into an in-memory buffer on the thread that
 * runs it. run blocks until setRecording(true), then reads chunks until setRecording(false),
 * writing each one to the buffer and updating a level estimate; getLevel and getRecordedData read
 * under the same lock. run has no outer loop, so each recording needs a new run. isMicAvailable
 * probes the microphone once and caches the answer in a static field.
 */
package com.jaldeno.lt;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class VoiceRecorder implements Runnable {
	/**
	 * Builds older than Eclair use the older mono constant.
	 */
	private static final int    channelConfig    = Build.VERSION_CODES.ECLAIR > Build.VERSION.SDK_INT //
	                                                     ? AudioFormat.CHANNEL_CONFIGURATION_MONO //
	                                                     : AudioFormat.CHANNEL_IN_MONO;

	private ByteArrayOutputStream buffer           = new ByteArrayOutputStream();
	private final Object          lock             = new Object();
	private volatile boolean      paused;
	/**
	 * -1 means not yet probed, 0 no microphone and 1 available.
	 */
	private static int            micAvailability  = -1;
	private volatile boolean      recording;
	private int                   level;

	public VoiceRecorder() {
		synchronized (lock) {
			paused = false;
		}
	}

	public static boolean isMicAvailable() {
		if (-1 == micAvailability) {
			int bufferSize;

			bufferSize = AudioRecord.getMinBufferSize( //
					16000, //
					channelConfig, //
					AudioFormat.ENCODING_PCM_16BIT //
			);

			if (   -1 == bufferSize //
				|| AudioRecord.ERROR_BAD_VALUE == bufferSize) {
				// A bad buffer size returns false without caching, so the next call probes again.
				return false;
			}

			try {
				AudioRecord rec = new AudioRecord(MediaRecorder.AudioSource.MIC, //
						16000, //
						channelConfig, //
						AudioFormat.ENCODING_PCM_16BIT, //
						bufferSize //
				);
				micAvailability = AudioRecord.STATE_INITIALIZED != rec.getState() ? 0 : 1;
				rec.release();
			} catch (Exception e) {
				micAvailability = 0;
			}
		}
		return 1 == micAvailability;
	}

	public final void setRecording(boolean enabled) {
		synchronized (lock) {
			recording = enabled;
			if (recording) {
				// Wakes run waiting in lock.wait; turning recording off sends no notify, and the
				// read loop sees the flag on its next pass.
				lock.notify();
			}
		}
	}

	public final byte[] getRecordedData() {
		synchronized (lock) {
			return buffer.toByteArray();
		}
	}

	public final int getLevel() {
		synchronized (lock) {
			return level;
		}
	}

	@Override
	public final void run() {
		synchronized (lock) {
			// The loop rechecks the flag because wait can return without a notify.
			while (!recording) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					// An interrupt is turned into an unchecked exception that ends the thread.
					throw new IllegalStateException("Wait() interrupted!", e);
				}
			}
		}

		// start data store
		buffer.reset();
		int bufferSize;

		// Data reaches the shared buffer only when the buffered stream flushes, so getRecordedData
		// may miss the last bytes until close.
		BufferedOutputStream   bos = new BufferedOutputStream(buffer);
		DataOutputStream dosInstance = new DataOutputStream(bos);

		// Urgent audio priority helps keep reads from dropping samples.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		bufferSize = AudioRecord.getMinBufferSize( //
				16000, //
				channelConfig, //
				AudioFormat.ENCODING_PCM_16BIT //
		);

		AudioRecord recInstance = new AudioRecord( //
				MediaRecorder.AudioSource.MIC, //
				16000, //
				channelConfig, //
				AudioFormat.ENCODING_PCM_16BIT, //
				bufferSize //
		);

		// If the recorder fails to initialize, run returns with the buffer just reset, so the
		// recording is empty.
		if (AudioRecord.STATE_INITIALIZED != recInstance.getState()) {
			recInstance.release();
			return;
		}

		byte[] bufferByteArray = new byte[bufferSize];
		recInstance.startRecording();

		// recording cycle
		while (recording) {
			synchronized (lock) {
				// While paused, the loop checks every 250 ms without reading audio.
				if (paused) {
					try {
						lock.wait(250);
					} catch (InterruptedException e) {
						throw new IllegalStateException("Wait() interrupted!", e);
					}
					continue;
				}
			}
			int readSize = recInstance.read(bufferByteArray, 0, bufferSize);
			if (AudioRecord.ERROR_INVALID_OPERATION == readSize) {
				throw new IllegalStateException("read() returned AudioRecord.ERROR_INVALID_OPERATION");
			} else if (AudioRecord.ERROR_BAD_VALUE == readSize) {
				throw new IllegalStateException("read() returned AudioRecord.ERROR_BAD_VALUE");
			} else if (readSize < 0) {
				throw new IllegalStateException("read() returned error " + readSize);
			} else if (readSize <= 100) {
				// do not calculate level, just write data
			} else {
				// window is at most 250 samples, step is 1/20 * window
				int windowLen = readSize > 500 //
						? 250 //
						: readSize / 2;

				ByteBuffer buf = ByteBuffer.wrap(bufferByteArray, 0, windowLen * 2);
				buf.order(ByteOrder.LITTLE_ENDIAN);
				long   v   = 0;
				int    s   = windowLen / 20;
				int    cur = 0;
				short val = 0;
				// Example: 1280 bytes give a 250-sample window and a step of 12, so samples 0, 12,
				// ..., 240 (21 values) are summed and divided by 20.
				while (windowLen > cur) {
					val = buf.getShort(cur * 2);
					v += Math.abs(val);
					cur += s;
				}
				int raw = (int) (v / 20);
				synchronized (lock) {
					// Curves the level up, so quiet input rises fast: raw 0 gives 0, raw 16384
					// gives 24576 and raw 32768 gives 32768; the square is at most 2^30, which
					// fits in an int.
					level = 32768 - (32768 - raw) * (32768 - raw) / 32768;
				}
			}
			try {
				// Each chunk is written, including short ones that skip the level step.
				dosInstance.write(bufferByteArray, 0, readSize);
			} catch (IOException e) {
				throw new IllegalStateException("dataOutputStreamInstance.writeShort(curVal)");
			}
		}
		// end cycle

		// stop recording
		recInstance.stop();
		try {
			// Closing flushes the remaining buffered bytes into the shared buffer.
			bos.close();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot close buffered writer.");
		}
		recInstance.release();
	}
}
