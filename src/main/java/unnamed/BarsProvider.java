/*
 * Holds the process-wide bars strategy in one mutable static field that every caller shares.
 */
package unnamed;

/**
 * The bars strategy of this process, chosen by API level on first use.
 */
public abstract class BarsProvider {
    public static BarsStrategy strategy;
}
