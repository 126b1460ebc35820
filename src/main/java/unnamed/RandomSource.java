/*
 * Supplies the calling thread's ThreadLocalRandom, which should not be handed to other threads.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSource extends SurfaceFactoryHolder {
   public Random getRandom() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      return random;
   }

   public RandomSource() {
      super(0);
   }
}
