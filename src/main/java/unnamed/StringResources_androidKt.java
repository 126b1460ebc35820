/*
 * A second class name over the StringResources helpers, adding no members.
 */
package unnamed;

/**
 * Another name of the StringResources holder.
 */
public class StringResources_androidKt extends StringResources {
    protected StringResources_androidKt() {
    }
}
