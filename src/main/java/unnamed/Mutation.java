/*
 * An immutable pair of a mutation's priority and the job that runs it, so the two can be compared
 * and cancelled together.
 */
package unnamed;

/**
 * A mutation waiting for or holding a MutationCoordinator: its priority and the job that runs it,
 * which is cancelled when a mutation of higher or equal priority replaces it.
 */
public final class Mutation {
    public final InputMode priority;
    public final Job completion;

    public Mutation(InputMode priority, Job completion) {
        this.priority = priority;
        this.completion = completion;
    }
}
