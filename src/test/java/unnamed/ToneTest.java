/*
 * Builds sound samples with ToneSynthesizer and checks their lengths, their loudness and their
 * first sample.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToneTest {
    static int peak(short[] samples) {
        int peak = 0;
        for (short sample : samples) {
            peak = Math.max(peak, Math.abs(sample));
        }
        return peak;
    }

    @Test
    public void aSoundLastsUntilItsLatestToneEndsPlusTheEchoTailAndStaysBelowFullScale() {
        short[] connected = ToneSynthesizer.buildSamples(SoundType.CONNECTED);
        // 740 ms at 48000 samples a second is 35520 samples, plus the 6720-sample tail, 42240 in
        // all; MESSAGE_OUT's 110 ms gives 5280 plus 6720, 12000.
        assertEquals(48000 * 740 / 1000 + 6720, connected.length);
        short[] sent = ToneSynthesizer.buildSamples(SoundType.MESSAGE_OUT);
        assertEquals(48000 * 110 / 1000 + 6720, sent.length);
        assertTrue(peak(connected) > 1000);
        // 0.7 of full scale is 22936.9, which the int cast cuts to 22936; the +1 allows one more.
        assertTrue(peak(connected) <= (int) (0.7 * 32767) + 1);
        assertEquals(0, connected[0]);
    }
}
