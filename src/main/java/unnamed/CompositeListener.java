package unnamed;

public interface CompositeListener extends StreamSource, StreamCollector {
}
