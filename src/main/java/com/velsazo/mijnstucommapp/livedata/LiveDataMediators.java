/*
 * Builds derived LiveData values that are recomputed whenever any of two or three LiveData sources
 * changes. Each method creates a MediatorLiveData and registers one observer per source. That
 * observer reads the other sources' current values with getValue, so the combiner always gets the
 * latest value of every source. The "Latest" variants pass null for any source that has no value
 * yet, while the "NonNull" variants wait until every source holds a non-null value.
 * MediatorLiveData observes its sources only while the returned LiveData has an active observer,
 * so nothing is combined until something observes it.
 */
package com.velsazo.mijnstucommapp.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java8.util.function.BiFunction;

public class LiveDataMediators {

    /**
     * Observe two sources and emit the combination of their latest values.
     */
    public static <X, Y, O> LiveData<O> combineLatest(final LiveData<X> src1,
                                                      final LiveData<Y> src2,
                                                      final BiFunction<X, Y, O> fct2) {
        final MediatorLiveData<O> result = new MediatorLiveData<>();

        // When src1 changes, src2's value is read at that moment, and it is null if src2 was never
        // set; for example, src1 emitting 3 first calls fct2(3, null).
        result.addSource(src1, x -> result.setValue(fct2.apply(x, src2.getValue())));

        // This mirrors the src1 observer. When the result becomes active and both sources already
        // hold values, each observer fires once, so fct2 runs twice and the second result is the
        // one kept.
        result.addSource(src2, y -> result.setValue(fct2.apply(src1.getValue(), y)));

        return result;
    }

    /**
     * Observe two sources and emit the combination of their latest values. Only emits when both
     * sources hold a non-null value.
     */
    public static <X, Y, O> LiveData<O> combineNonNull(final LiveData<X> src1,
                                                       final LiveData<Y> src2,
                                                       final BiFunction<X, Y, O> fct2) {
        final MediatorLiveData<O> result = new MediatorLiveData<>();

        result.addSource(src1, x -> {
            // Both the new value and the other source's current value must be non-null, otherwise
            // the update is dropped. The result then keeps what it last emitted, so a source
            // turning null does not clear the result.
            if (x == null || src2.getValue() == null) {
                return;
            }
            result.setValue(fct2.apply(x, src2.getValue()));
        });

        result.addSource(src2, y -> {
            // This is the same guard from src2's side, so the combiner only ever receives two
            // non-null arguments.
            if (src1.getValue() == null || y == null) {
                return;
            }
            result.setValue(fct2.apply(src1.getValue(), y));
        });

        return result;
    }

    /**
     * Three-argument function that the triple variants call with the current value of each source,
     * in source order.
     */
    public interface TripleCombiner<T, U, V, R> {
        R combine(T t, U u, V v);
    }

    /**
     * Observe three sources and emit the combination of their latest values.
     */
    public static <X, Y, Z, O> LiveData<O> combineLatestTriple(final LiveData<X> src1,
                                                               final LiveData<Y> src2,
                                                               final LiveData<Z> src3,
                                                               final TripleCombiner<X, Y, Z, O> fct3) {
        final MediatorLiveData<O> result = new MediatorLiveData<>();

        // Each of the three observers reads the other two sources at call time, so until every
        // source has a value the combiner receives null in those positions.
        result.addSource(src1, x -> result.setValue(fct3.combine(x, src2.getValue(), src3.getValue())));

        result.addSource(src2, y -> result.setValue(fct3.combine(src1.getValue(), y, src3.getValue())));

        result.addSource(src3, z -> result.setValue(fct3.combine(src1.getValue(), src2.getValue(), z)));

        return result;
    }

    /**
     * Observe three sources and emit the combination of their latest values. Only emits when all
     * three sources hold a non-null value.
     */
    public static <X, Y, Z, O> LiveData<O> combineNonNullTriple(final LiveData<X> src1,
                                                                final LiveData<Y> src2,
                                                                final LiveData<Z> src3,
                                                                final TripleCombiner<X, Y, Z, O> fct3) {
        final MediatorLiveData<O> result = new MediatorLiveData<>();

        result.addSource(src1, x -> {
            // All three values are checked on every update from any source; a single null
            // suppresses emission and leaves the previous result in place.
            if (x == null || src2.getValue() == null || src3.getValue() == null) {
                return;
            }
            result.setValue(fct3.combine(x, src2.getValue(), src3.getValue()));
        });

        result.addSource(src2, y -> {
            if (src1.getValue() == null || y == null || src3.getValue() == null) {
                return;
            }
            result.setValue(fct3.combine(src1.getValue(), y, src3.getValue()));
        });

        result.addSource(src3, z -> {
            if (src1.getValue() == null || src2.getValue() == null || z == null) {
                return;
            }
            result.setValue(fct3.combine(src1.getValue(), src2.getValue(), z));
        });

        return result;
    }
}
