/*
 * Predicts a distance and a duration from an input value: predict takes the log of 0.35 times the
 * input's magnitude over scale times baseRate, then distance is exp(log times d/(d-1)) times scale
 * times baseRate, and duration in milliseconds is 1000 times exp(log/(d-1)), with d being
 * DecayConstants.exponent.
 */
package unnamed;

public final class DecayCalculator {

    public final float scale;
    public final float baseRate;

    public DecayCalculator(float f, Density density) {
        this.scale = f;
        this.baseRate = 386.0878f * density.getDensity() * 160.0f * 0.84f;
    }

    public final DecayEstimate predict(float f) {
        double x = computeLog(f);
        double d = DecayConstants.exponent;
        double d2 = x * (d / (d - 1.0d));
        double distance = Math.exp(d2) * (this.scale * this.baseRate);
        double durationFactor = Math.exp(x / (d - 1.0d));
        return new DecayEstimate(f, (float) distance, (long) (1000.0d * durationFactor));
    }

    public final double computeLog(float f) {
        float[] table = LookupTable.values;
        float f2 = this.scale;
        return Math.log((double) (Math.abs(f) * 0.35f) / (f2 * this.baseRate));
    }
}
