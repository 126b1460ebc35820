/*
 * Holds five lists by reference without copying them, so a change made to a list after
 * construction is seen by every reader of this state. Each list's order is the order in which its
 * entries are tried.
 */
package unnamed;

import java.util.List;

/**
 * The parts an image loader runs a request through, each list in the order they are tried:
 * interceptors, mappers of the request's data, keyers of the memory cache, fetcher factories and
 * decoder factories.
 */
public final class ProcessorState {
    public final List interceptors;
    public final List mappers;
    public final List keyers;
    public final List fetcherFactories;
    public final List decoderFactories;

    public ProcessorState(List interceptors, List mappers, List keyers, List fetcherFactories, List decoderFactories) {
        this.interceptors = interceptors;
        this.mappers = mappers;
        this.keyers = keyers;
        this.fetcherFactories = fetcherFactories;
        this.decoderFactories = decoderFactories;
    }
}
