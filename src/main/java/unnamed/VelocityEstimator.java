/*
 * Estimates velocity from up to 20 timed samples kept in a ring buffer. addSample writes the
 * newest sample. calculateVelocity walks back through recent samples, then either fits a
 * polynomial or applies an impulse estimate, converts per-millisecond values to per-second, and
 * clamps the result. Each estimator reuses its arrays on every call, so it is not meant to be
 * shared between threads while calculating.
 */
package unnamed;

public final class VelocityEstimator {
    public final boolean differential;
    public final VelocityStrategy axesType;
    public final int minSamples;
    public final TimedSample[] samples;
    public final float[] samplePositions;
    public final float[] sampleTimes;
    public final float[] solverCoefficients;
    /**
     * Slot of the newest sample. It starts at 0, so the first sample lands in slot 1.
     */
    public int sampleIndex;

    public VelocityEstimator(boolean differential, VelocityStrategy axesType) {
        this.differential = differential;
        this.axesType = axesType;
        // Differential axes support only the Impulse strategy.
        if (differential && axesType.equals(VelocityStrategy.Lsq2)) {
            Failures.throwWithMessage("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        // Ordinal 0 needs at least 3 samples and ordinal 1 needs 2. Any other ordinal fails.
        int ordinal = axesType.ordinal();
        int minSamples;
        if (ordinal != 0) {
            if (ordinal != 1) {
                Failures.throwUnexpected();
                throw null;
            }
            minSamples = 2;
        } else {
            minSamples = 3;
        }
        this.minSamples = minSamples;
        this.samples = new TimedSample[20];
        this.samplePositions = new float[20];
        this.sampleTimes = new float[20];
        this.solverCoefficients = new float[3];
    }

    public VelocityEstimator() {
        this(false, VelocityStrategy.Lsq2);
    }

    /**
     * The int argument is not read. It always builds a differential Impulse estimator.
     */
    public VelocityEstimator(int k) {
        this(true, VelocityStrategy.Impulse);
    }

    public final void addSample(float dataPoint, long millis) {
        // Advances before writing, wrapping from slot 19 to 0. Existing sample objects are
        // overwritten in place rather than reallocated.
        int size = (this.sampleIndex + 1) % 20;
        this.sampleIndex = size;
        TimedSample entry = this.samples[size];
        if (entry == null) {
            entry = new TimedSample();
            entry.time = millis;
            entry.dataPoint = dataPoint;
            this.samples[size] = entry;
            return;
        }
        entry.time = millis;
        entry.dataPoint = dataPoint;
    }

    public final float calculateVelocity(float maximumVelocity) {
        float velocity;
        float af2;
        // The negated comparison also rejects NaN.
        if (!(maximumVelocity > 0.0f)) {
            Checks.failCheck("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int index = this.sampleIndex;
        TimedSample newestSample = this.samples[index];
        float calculatedVelocity = 0.0f;
        // With no samples yet, the velocity stays 0.
        if (newestSample != null) {
            TimedSample fallbackNewest = newestSample;
            int timesLen = 0;
            boolean differential;
            VelocityStrategy axesType;
            float[] dataSamples;
            float[] timeSamples;
            do {
                TimedSample olderSample = this.samples[index];
                differential = this.differential;
                axesType = this.axesType;
                dataSamples = this.samplePositions;
                timeSamples = this.sampleTimes;
                if (olderSample == null) {
                    break;
                }
                float ageFromNewest = newestSample.time - olderSample.time;
                float ageFromPrevious = Math.abs(olderSample.time - fallbackNewest.time);
                // For a non-differential Impulse estimator the gap check stays relative to the
                // newest sample. Otherwise each gap is measured from the previously kept sample.
                fallbackNewest = axesType != VelocityStrategy.Lsq2 && !differential ? newestSample : olderSample;
                // Collection stops at the first sample older than 100 ms, or one more than 40 ms
                // away from its comparison point.
                if (ageFromNewest > 100.0f || ageFromPrevious > 40.0f) {
                    break;
                }
                dataSamples[timesLen] = olderSample.dataPoint;
                // Times are stored as ages made negative, so the newest sample sits at index 0
                // with time 0.
                timeSamples[timesLen] = -ageFromNewest;
                // Steps backward through the ring, wrapping from slot 0 to 19.
                index = (index == 0 ? 20 : index) - 1;
            } while (++timesLen < 20);
            // Too few samples in the window leaves the velocity at 0.
            if (timesLen >= this.minSamples) {
                switch (axesType.ordinal()) {
                    case 0:
                        af2 = 0.0f;
                        try {
                            float[] coefficients = this.solverCoefficients;
                            FileUtil.fitPolynomial(timeSamples, dataSamples, timesLen, coefficients);
                            // Coefficient 1 of the fit is taken as the velocity in units per
                            // millisecond.
                            af2 = coefficients[1];
                        } catch (IllegalArgumentException e) {
                            // a failed fit leaves the velocity at zero
                        }
                        break;
                    case 1:
                        // Walks from the oldest kept sample toward the newest and accumulates
                        // signSum, from which a velocity of sign(signSum)·√(2·|signSum|) is taken.
                        // Pairs with equal times are skipped.
                        int timesLen2 = timesLen - 1;
                        float prevTime = timeSamples[timesLen2];
                        float signSum = 0.0f;
                        int si2 = timesLen2;
                        while (si2 > 0) {
                            int newerIndex = si2 - 1;
                            float time = timeSamples[newerIndex];
                            if (prevTime != time) {
                                // For a differential axis the newer sample's value is used on its
                                // own, negated; otherwise the difference of the two positions is
                                // used.
                                float leadVelocity = (differential ? -dataSamples[newerIndex] : dataSamples[si2] - dataSamples[newerIndex]) / (prevTime - time);
                                float velocityChange = leadVelocity - (Math.signum(signSum) * ((float) Math.sqrt(Math.abs(signSum) * 2)));
                                signSum += Math.abs(leadVelocity) * velocityChange;
                                // The first segment counts half. For example, samples at (−10 ms,
                                // 0) and (0 ms, 10) give a velocity of 1, so signSum becomes 1 and
                                // then 0.5, and the result is √1 = 1 per ms, or 1000 per second.
                                if (si2 == timesLen2) {
                                    signSum *= 0.5f;
                                }
                            }
                            si2--;
                            prevTime = time;
                        }
                        af2 = Math.signum(signSum) * ((float) Math.sqrt(Math.abs(signSum) * 2));
                        break;
                    default:
                        Failures.throwUnexpected();
                        return 0.0f;
                }
                // Converts per millisecond to per second.
                calculatedVelocity = af2 * 1000.0f;
            }
        }
        // NaN and 0 both give 0. Any other value is clamped to the range −maximumVelocity to
        // +maximumVelocity.
        if (calculatedVelocity == 0.0f || Float.isNaN(calculatedVelocity)) {
            velocity = 0.0f;
        } else if (calculatedVelocity > 0.0f) {
            velocity = calculatedVelocity > maximumVelocity ? maximumVelocity : calculatedVelocity;
        } else {
            velocity = calculatedVelocity < -maximumVelocity ? -maximumVelocity : calculatedVelocity;
        }
        return velocity;
    }
}
