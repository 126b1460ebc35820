/*
 * Duration units ordered from nanoseconds to days, so their ordinal order is their size order;
 * each unit carries its matching java.util.concurrent.TimeUnit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The units of a duration, from the finest, each with the TimeUnit it stands for.
 */
public enum DurationScale {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    DurationScale(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
