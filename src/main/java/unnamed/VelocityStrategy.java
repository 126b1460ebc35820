/*
 * A plain enum of two constants, with no fields or methods of its own.
 */
package unnamed;

/**
 * How a velocity is estimated from samples: a least-squares fit of a second-degree polynomial, or
 * the kinetic energy of the impulses between samples.
 */
public enum VelocityStrategy {
    Lsq2,
    Impulse
}
