package unnamed;

public interface MutableState extends ReadableState {
    void setValue(Object value);
}
