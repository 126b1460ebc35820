package unnamed;

/**
 * Another name for the MapUtils helpers.
 */
public class MapsJVM extends MapUtils {
}
