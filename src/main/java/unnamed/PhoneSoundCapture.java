/*
 * Captures the sound that other apps play on the phone through an AudioRecord built on the given
 * MediaProjection, rebuilding it when the wanted format changes. restart stops and releases any
 * old recorder and its thread, then builds a recorder, resets the shared buffer under lock and
 * starts a daemon PieceReader thread holding this object. lock guards the buffer, writePos, queued
 * and droppedBytes, which that thread can reach through this object. recordPiece gathers per-piece
 * counts into a summary logged about every ten seconds.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.os.Debug;
import android.util.Log;

import java.util.Arrays;

public final class PhoneSoundCapture {
   public final MediaProjection projection;
   public AudioFormatSpec format;
   public final Object lock;
   /**
    * Sized to 25 pieces by restart.
    */
   public byte[] buffer;
   public final FrameRateLimiter pieceQueue;
   public int writePos;
   public int queued;
   public boolean failed;
   public volatile boolean running;
   public volatile AudioRecord recorder;
   public Thread captureThread;
   public int pieceCount;
   public long bytesHeard;
   public int shortCount;
   public int peakSample;
   public long logStartNanos;
   public long droppedBytes;
   public int chunkSize;

   public PhoneSoundCapture(MediaProjection projection) {
      this.projection = projection;
      this.format = new AudioFormatSpec(0, 0, 0);
      this.lock = new Object();
      this.buffer = new byte[0];
      this.pieceQueue = new FrameRateLimiter();
   }

   /**
    * Counts one piece of bytesRead bytes out of the requested amount; a read shorter than
    * requested is counted as short.
    */
   public final void recordPiece(int bytesRead, int requested) {
      ++this.pieceCount;
      this.bytesHeard += (long)bytesRead;
      if (bytesRead < requested) {
         ++this.shortCount;
      }

      long now = System.nanoTime();
      long start = this.logStartNanos;
      // The first piece starts the clock, so the first summary comes at least ten seconds after
      // it.
      if (start == 0L) {
         this.logStartNanos = now;
         start = now;
      }

      // Logs a summary about every ten seconds.
      if (now - start >= 10000000000L) {
         int waiting;
         long dropped;
         // queued and droppedBytes are read under the same lock that restart uses to reset the
         // queue; dropped bytes are zeroed so that each summary reports only its own window.
         synchronized (this.lock) {
            waiting = this.queued;
            dropped = this.droppedBytes;
            this.droppedBytes = 0L;
         }

         int logLevel = AppConstants.logLevel;
         // Elapsed time is shown in seconds, for example 10.2; the loudest sample is shown as a
         // percentage of 32768, so 16384 shows as 50; heap sizes are whole MB.
         Log.i(
            "PocketTS",
            String.format(
               NumberFormatter.format(
                  this.pieceCount,
                  "[Streams] Phone sound: ",
                  " pieces in %.1f s, %d short, %d bytes heard (loudest %d %%), %d dropped, %d waiting; memory %d MB native, %d MB Java"
               ),
               Arrays.copyOf(
                  new Object[]{
                     (double)(now - this.logStartNanos) / 1.0E9,
                     this.shortCount,
                     this.bytesHeard,
                     this.peakSample * 100 / 32768,
                     dropped,
                     waiting,
                     Debug.getNativeHeapAllocatedSize() / 1048576L,
                     (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576L
                  },
                  8
               )
            )
         );
         // Resetting the counters and restarting the clock at now opens the next ten-second
         // window.
         this.pieceCount = 0;
         this.bytesHeard = 0L;
         this.shortCount = 0;
         this.peakSample = 0;
         this.logStartNanos = now;
      }
   }

   /**
    * Does nothing when the requested format equals the current one or while failed is set;
    * otherwise it tears down the old recorder and builds a new one.
    */
   public final void restart(int encoding, int channels, int sampleRate, int pieceSize) {
      try {
         AudioFormatSpec requested = new AudioFormatSpec(encoding, channels, sampleRate);
         if (!this.format.equals(requested) && !this.failed) {
            AudioRecord previous = this.recorder;
            if (previous != null) {
               // The field is cleared before stopping, and release comes only after the reader
               // thread has been joined for up to 500 ms.
               this.recorder = null;

               try {
                  previous.stop();
               } catch (Exception ignored) {
               }

               Thread thread = this.captureThread;
               if (thread != null) {
                  thread.join(500L);
               }

               this.captureThread = null;
               previous.release();
            }

            this.format = requested;

            try {
               // Captures playback for usage values 1, 14 and 0, and excludes this process's own
               // uid so the app's own output is left out.
               AudioPlaybackCaptureConfiguration config = new AudioPlaybackCaptureConfiguration.Builder(this.projection)
                  .addMatchingUsage(1)
                  .addMatchingUsage(14)
                  .addMatchingUsage(0)
                  .excludeUid(android.os.Process.myUid())
                  .build();
               config.getClass();
               int channelMask;
               // Two channels select mask 12; any other count selects 16.
               if (channels == 2) {
                  channelMask = 12;
               } else {
                  channelMask = 16;
               }

               AudioFormat audioFormat = new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(channelMask).build();
               int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelMask, encoding);
               AudioRecord.Builder builder = new AudioRecord.Builder().setAudioFormat(audioFormat);
               // The recorder buffer is ten pieces or the platform minimum, whichever is larger,
               // and the shared buffer holds 25 pieces; with pieceSize 3840 that is 38400 and
               // 96000 bytes.
               int chunk = pieceSize * 10;
               AudioRecord record = builder
                  .setBufferSizeInBytes(Math.max(minBufferSize, chunk))
                  .setAudioPlaybackCaptureConfig(config)
                  .build();
               synchronized (this.lock) {
                  this.buffer = new byte[pieceSize * 25];
                  this.writePos = 0;
                  this.queued = 0;
               }

               this.chunkSize = chunk;
               record.startRecording();
               this.recorder = record;
               Thread reader = new Thread(new PieceReader((byte)2, pieceSize, this, record), "phone-sound");
               reader.setDaemon(true);
               reader.start();
               this.captureThread = reader;
               int logLevel = AppConstants.logLevel;
               // The sample rate is shown in whole kHz by integer division, so 44100 appears as
               // 44.
               Log.i("PocketTS", "[Streams] Phone sound: " + sampleRate / 1000 + " kHz, " + channels + " channel(s)");
            } catch (Exception e) {
               // Any error while building or starting sets failed, which blocks later restarts for
               // as long as it stays set.
               this.failed = true;
               int logLevel = AppConstants.logLevel;
               Log.i("PocketTS", "[Streams] The phone's sound can't be recorded: " + e);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions, such as an interrupted join, without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
