package unnamed;

/**
 * Another name for the result helpers of ComposerUtils.
 */
public class ResultKt extends ComposerUtils {
}
