package unnamed;

/**
 * Random source for SDK 34 and later (and off Android): the per-thread ThreadLocalRandom that
 * RandomSource hands out.
 */
public final class ModernSurfaceFactory extends RandomSource {
}
