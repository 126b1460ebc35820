/*
 * Feeds VelocityEstimator evenly spaced samples and checks the estimated velocity, its clamp to
 * the maximum given, the cases that give zero and the two argument errors.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class VelocityEstimatorTest {
    private static VelocityEstimator steady(VelocityEstimator estimator, int count, long step) {
        // Two units a millisecond: 2000 units a second.
        for (int i = 0; i < count; i++) {
            // Sample i is at time step * i; with 8 samples 10 ms apart that spans 0 to 70 ms and
            // positions 0 to 140.
            estimator.addSample(2f * step * i, step * i);
        }
        return estimator;
    }

    @Test
    public void steadyMovementGivesItsVelocityClampedToTheMaximum() {
        assertEquals(2000f, steady(new VelocityEstimator(), 8, 10).calculateVelocity(10000f), 1f);
        // The steady 2000 is above a maximum of 1500, so exactly 1500 comes back.
        assertEquals(1500f, steady(new VelocityEstimator(), 8, 10).calculateVelocity(1500f), 0f);
    }

    @Test
    public void tooFewOrTooSparseSamplesGiveNoVelocity() {
        // Two samples are too few for an estimate.
        assertEquals(0f, steady(new VelocityEstimator(), 2, 10).calculateVelocity(10000f), 0f);
        // Samples more than 40 ms apart are not read.
        assertEquals(0f, steady(new VelocityEstimator(), 8, 50).calculateVelocity(10000f), 0f);
    }

    @Test
    public void rejectsANonPositiveMaximumAndLsq2OnDifferentialAxes() {
        // A maximum of 0 throws, as does Lsq2 with the first argument true.
        assertThrows(IllegalStateException.class, () -> new VelocityEstimator().calculateVelocity(0f));
        assertThrows(IllegalStateException.class, () -> new VelocityEstimator(true, VelocityStrategy.Lsq2));
    }
}
