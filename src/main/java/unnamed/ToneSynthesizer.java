/*
 * Builds short UI tones as 48 kHz mono 16-bit PCM and plays them through an AudioTrack on one
 * background thread. buildSamples picks a list of ToneStep notes by SoundType ordinal. It mixes
 * their gliding, decaying voices into one buffer, adds a single echo and normalizes the peak.
 * playBuffer applies the user's UI volume, plays the clip and blocks until it should have
 * finished. playSound filters requests on the settings and hands accepted ones to the shared
 * executor through a PlaybackTask.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ToneSynthesizer {
    public static final HashMap cache = new HashMap();
    /**
     * One thread runs every queued task in submission order, so tasks never run at the same time.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 8));

    public static short[] buildSamples(SoundType soundType) {
        List steps;
        switch (soundType.ordinal()) {
            case 0:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 261.6d, 380, 0.0d, 0.0d, 52), new ToneStep(110, 329.6d, 380, 0.0d, 0.0d, 52), new ToneStep(220, 392.0d, 520, 0.0d, 0.0d, 52)});
                break;
            case 1:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 392.0d, 380, 0.0d, 0.0d, 52), new ToneStep(110, 329.6d, 380, 0.0d, 0.0d, 52), new ToneStep(220, 261.6d, 520, 0.0d, 0.0d, 52)});
                break;
            case 2:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 329.6d, 320, 0.0d, 0.0d, 52), new ToneStep(200, 261.6d, 320, 0.0d, 0.0d, 52), new ToneStep(400, 220.0d, 560, 0.0d, 0.0d, 48)});
                break;
            case 3:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 220.0d, 360, 0.6d, 3.0d, 4), new ToneStep(240, 174.6d, 560, 0.6d, 3.0d, 4)});
                break;
            case 4:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 261.6d, 180, 0.42d, 6.0d, 4), new ToneStep(110, 392.0d, 300, 0.36d, 5.0d, 4)});
                break;
            case 5:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 392.0d, 150, 0.4d, 6.0d, 4), new ToneStep(110, 261.6d, 150, 0.4d, 6.0d, 4), new ToneStep(220, 392.0d, 260, 0.34d, 5.0d, 4)});
                break;
            case 6:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 220.0d, 140, 0.38d, 7.0d, 4), new ToneStep(100, 329.6d, 240, 0.36d, 6.0d, 4)});
                break;
            case 7:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 329.6d, 140, 0.38d, 7.0d, 4), new ToneStep(100, 220.0d, 260, 0.36d, 6.0d, 4)});
                break;
            case 8:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 329.6d, 150, 0.36d, 8.0d, 4), new ToneStep(80, 440.0d, 240, 0.32d, 7.0d, 4)});
                break;
            case 9:
                steps = Button.singletonList(new ToneStep(0, 293.7d, 110, 0.24d, 10.0d, 4));
                break;
            case 10:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 523.3d, 150, 0.0d, 6.0d, 20), new ToneStep(110, 659.3d, 200, 0.0d, 6.0d, 20), new ToneStep(330, 523.3d, 150, 0.0d, 6.0d, 20), new ToneStep(440, 659.3d, 280, 0.0d, 6.0d, 20)});
                break;
            case 11:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 392.0d, 90, 0.45d, 9.0d, 4), new ToneStep(80, 293.7d, 140, 0.45d, 9.0d, 4)});
                break;
            case 12:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 293.7d, 90, 0.45d, 9.0d, 4), new ToneStep(80, 392.0d, 140, 0.45d, 9.0d, 4)});
                break;
            case 13:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 329.6d, 90, 0.45d, 9.0d, 4), new ToneStep(80, 246.9d, 150, 0.45d, 9.0d, 4)});
                break;
            case 14:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 246.9d, 90, 0.45d, 9.0d, 4), new ToneStep(80, 329.6d, 150, 0.45d, 9.0d, 4)});
                break;
            case 15:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 196.0d, 170, 0.36d, 6.0d, 4), new ToneStep(120, 293.7d, 170, 0.34d, 6.0d, 4), new ToneStep(240, 392.0d, 320, 0.3d, 4.0d, 4)});
                break;
            case 16:
                steps = Button.listOf(new ToneStep[]{new ToneStep(0, 392.0d, 170, 0.34d, 6.0d, 4), new ToneStep(120, 293.7d, 170, 0.34d, 6.0d, 4), new ToneStep(240, 196.0d, 340, 0.32d, 4.0d, 4)});
                break;
            default:
                // Ordinals outside 0 to 16 report through Failures.noWhenBranchMatched and return
                // null.
                Failures.noWhenBranchMatched();
                return null;
        }
        Iterator iterator = steps.iterator();
        if (iterator.hasNext()) {
            Object next = iterator.next();
            // Tracks the latest end time over all steps; for example, a step at offset 220 ms
            // lasting 520 ms ends at 740 ms.
            int endMs = ((ToneStep) next).offsetMs + ((ToneStep) next).durationMs;
            while (iterator.hasNext()) {
                ToneStep toneStep = (ToneStep) iterator.next();
                int stepEndMs = toneStep.offsetMs + toneStep.durationMs;
                if (endMs < stepEndMs) {
                    endMs = stepEndMs;
                }
            }
            // Converts milliseconds to samples at exactly 48 samples per ms, so 740 ms gives 35520
            // samples; the 6720 added next is 140 ms of tail.
            int toneSamples = (48000 * endMs) / 1000;
            // extra room after the last tone for the echo tail
            int totalSamples = toneSamples + 6720;
            double[] mixed = new double[totalSamples];
            Iterator stepIterator = steps.iterator();
            while (stepIterator.hasNext()) {
                ToneStep toneStep = (ToneStep) stepIterator.next();
                // Each step writes into a window that starts at its own offset, and overlapping
                // steps add into mixed instead of replacing each other.
                int start = (toneStep.offsetMs * 48000) / 1000;
                int duration = (toneStep.durationMs * 48000) / 1000;
                double phase = 0.0d;
                for (int i = 0; i < duration; i++) {
                    int index = start + i;
                    if (index >= totalSamples) {
                        break;
                    }
                    double startFreq = toneStep.startFreq;
                    // progress runs from 0 up to just under 1 across the step and drives both the
                    // pitch glide and the decay.
                    double progress = (double) i / duration;
                    // Frequency eases from startFreq to endFreq along 1-(1-p)^2, moving fast at
                    // first; at p=0.5 it is three quarters of the way there. Each sample advances
                    // the phase by 2*pi*f/48000 radians.
                    phase += ((startFreq + ((toneStep.endFreq - startFreq) * (1.0d - ((1.0d - progress) * (1.0d - progress))))) * 6.283185307179586d) / 48000.0d;
                    // The attack ramps over 576 samples (12 ms) and the release over the last 960
                    // samples (20 ms), so each step starts at zero amplitude and ends near zero.
                    double fadeIn = Math.min(1.0d, i / 576.0d);
                    // The final amplitude is volume times exp(-decay*progress) times this
                    // envelope; a decay of 0 keeps the level flat apart from the edges.
                    double envelope = Math.min(1.0d, (duration - i) / 960.0d) * fadeIn;
                    // fundamental plus quieter octave above and below
                    mixed[index] = ((Math.sin(phase / 2.0d) * 0.12d) + ((Math.sin(phase * 2.0d) * 0.1d) + Math.sin(phase))) * (toneStep.volume * (Math.exp((-toneStep.decay) * progress) * envelope)) + mixed[index];
                }
            }
            double[] echoed = new double[totalSamples];
            for (int i = 0; i < totalSamples; i++) {
                // Single echo: each sample gains 0.22 of the mix from 4320 samples (90 ms)
                // earlier, so the first 90 ms carries no echo.
                echoed[i] = mixed[i] + (i >= 4320 ? mixed[i - 4320] * 0.22d : 0.0d);
            }
            // totalSamples is never below 6720, so this check always passes.
            if (totalSamples != 0) {
                double peak = Math.abs(echoed[0]);
                // last equals totalSamples - 1, so the scan covers the whole echoed buffer.
                int last = toneSamples + 6719;
                for (int i = 1; i <= last; i++) {
                    peak = Math.max(peak, Math.abs(echoed[i]));
                }
                // Dividing by at least 1 only scales loud mixes down. Output peaks at 0.7 of full
                // scale: a peak of 2.0 maps to 22936, while a quieter peak of 0.5 is not boosted
                // and maps to 11468.
                double max = Math.max(1.0d, peak);
                short[] pcm = new short[totalSamples];
                for (int i = 0; i < totalSamples; i++) {
                    // Since the absolute value of echoed/max is at most 1, the value stays inside
                    // short range, and the cast truncates toward zero.
                    pcm[i] = (short) (int) (echoed[i] / max * 0.7d * 32767.0d);
                }
                return pcm;
            }
            Failures.noSuchElement();
            return null;
        }
        Failures.noSuchElement();
        return null;
    }

    /**
     * Blocks the calling thread for the length of the clip, then releases the track even if write,
     * play or sleep throws.
     */
    public static void playBuffer(short[] samples, VoiceSettings voiceSettings) throws InterruptedException {
        float volume = voiceSettings.uiSoundVolume;
        int length = samples.length;
        // Scaling writes into a new array, so the samples passed in are left unchanged.
        short[] scaled = new short[length];
        for (int i = 0; i < length; i++) {
            scaled[i] = (short) (int) (samples[i] * volume);
        }
        AudioTrack.Builder builder = new AudioTrack.Builder();
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        // Usage is voice communication when echo cancellation is on and media otherwise; the
        // content type is sonification.
        attributesBuilder.setUsage(voiceSettings.echoCancellation ? 2 : 1);
        attributesBuilder.setContentType(4);
        builder.setAudioAttributes(attributesBuilder.build());
        // 48 kHz, mono channel mask and 16-bit PCM, matching the output of buildSamples.
        builder.setAudioFormat(new AudioFormat.Builder().setSampleRate(48000).setChannelMask(4).setEncoding(2).build());
        // Static mode writes the whole clip once before play, so the buffer holds two bytes per
        // sample.
        builder.setTransferMode(0);
        builder.setBufferSizeInBytes(length * 2);
        AudioTrack track = builder.build();
        track.getClass();
        try {
            track.write(scaled, 0, length);
            track.play();
            // The sleep covers the clip plus 60 ms; for example, 42240 samples sleep 880 + 60 =
            // 940 ms.
            Thread.sleep(length * 1000L / 48000L + 60L);
        } finally {
            track.release();
        }
    }

    public static void playSound(SoundType soundType, VoiceSettings voiceSettings, boolean z) {
        // The getClass calls act as null checks on both arguments.
        soundType.getClass();
        voiceSettings.getClass();
        // Returns without playing when UI sounds are off, when volume is zero or below, or when z
        // is set and the sound is anything but SOUND_OFF. An accepted request is queued on the
        // executor, so the caller never waits.
        if (!voiceSettings.uiSounds) {
            return;
        }
        if (voiceSettings.uiSoundVolume <= 0.0f) {
            return;
        }
        if (z && soundType != SoundType.SOUND_OFF) {
            return;
        }
        executor.execute(new PlaybackTask(voiceSettings, soundType, (byte) 9));
    }
}
