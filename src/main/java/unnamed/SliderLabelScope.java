package unnamed;

/**
 * The scope the value label of a slider is composed in, above the slider's thumb.
 */
public interface SliderLabelScope {
}
