/*
 * Declares invokeSuspend on one value and create from a Continuation plus a value.
 */
package unnamed;

public interface Resumable {
     Object invokeSuspend(Object obj);

     Object create(Continuation continuation, Object obj);
}
