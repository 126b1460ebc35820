package unnamed;

/**
 * The state of an image painter's load: each state carries the painter to draw meanwhile, null
 * when there is none.
 */
public interface PainterLoadState {
    kh1 getPainter();
}
