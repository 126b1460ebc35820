/*
 * Builds an ImageLoaderWrapper from a Context in one of two setups chosen by the variant byte.
 * Variant 0 fills a fresh five-list registry with a Sampler and an Encoder tied to PictureRequest
 * plus two decoder wrappers and sets it as the builder's processor; any other variant keeps the
 * default registry and only puts one placeholder entry into the builder's store.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ServiceBuilder {
    public final byte variant;

    public ServiceBuilder(byte variant) {
        this.variant = variant;
    }

    public final ImageLoaderWrapper build(Context context) {
        switch (this.variant) {
            case 0:
                context.getClass();
                ServiceCallerBuilder newBuilder = new ServiceCallerBuilder(context);
                // The five lists become the registry's slots in this order: the first two stay
                // empty, the third gets the Encoder, the fourth the Sampler and the fifth both
                // decoder wrappers.
                List arrayList = new ArrayList();
                List arrayList2 = new ArrayList();
                List arrayList3 = new ArrayList();
                List arrayList4 = new ArrayList();
                List arrayList5 = new ArrayList();
                Sampler keyer = new Sampler((byte) 10);
                KClass type = Reflection.kotlinClass(PictureRequest.class);
                // The Sampler and the Encoder are both registered with PictureRequest's Kotlin
                // class as their type.
                arrayList4.add(new TaskRunner(keyer, type, (byte) 21));
                Encoder mapper = new Encoder();
                KClass type2 = Reflection.kotlinClass(PictureRequest.class);
                arrayList3.add(new Pair(mapper, type2));
                DecoderFactory factory = new DecoderFactory();
                // DecoderFactory is added before Fallback, so it comes first in the fifth list.
                arrayList5.add(new Wrapper(factory, (byte) 1));
                Fallback coroutine = new Fallback();
                arrayList5.add(new Wrapper(coroutine, (byte) 1));
                ProcessorState registry2 = new ProcessorState(
                        Objects2.toUnmodifiable(arrayList),
                        Objects2.toUnmodifiable(arrayList2),
                        Objects2.toUnmodifiable(arrayList3),
                        Objects2.toUnmodifiable(arrayList4),
                        Objects2.toUnmodifiable(arrayList5)
                );
                // The registry replaces the builder's processor before build reads it.
                newBuilder.processor = registry2;
                return newBuilder.build();
            default:
                // The builder's store is cast to RequestExtras, so any other store type throws
                // ClassCastException; Placeholders.emptyValue is mapped to Unit.
                ServiceCallerBuilder newBuilder2 = new ServiceCallerBuilder(context);
                ((RequestExtras) newBuilder2.store).entries.put(
                        Placeholders.emptyValue, Unit.INSTANCE
                );
                return newBuilder2.build();
        }
    }
}
