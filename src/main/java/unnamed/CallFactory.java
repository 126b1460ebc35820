package unnamed;

public interface CallFactory extends BaseFactory {

    PendingCall newCall(RequestInput input);
}
