/*
 * Each thread gets its own Random, created the first time that thread calls getRandom, so no two
 * threads ever share an instance.
 */
package unnamed;

import java.util.Random;

/**
 * Random source for SDKs below 34: one java.util.Random per thread, kept in a ThreadLocal.
 */
public final class LegacySurfaceFactory extends RandomSource {
    public final ThreadLocal<Random> implStorage = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    @Override
    public Random getRandom() {
        return this.implStorage.get();
    }
}
