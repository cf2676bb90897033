package com.velsazo.mijnstucommapp.data;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData object that notifies its observer only once for every value that is set.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Shared by all observers: the first one to see a pending value clears it, so the others skip
     * that value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false))  {
                observer.onChanged(t);
            }
        });
    }

    /**
     * Marks the value pending before passing it on, so a wrapped observer delivers it.
     */
    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Fires the event without data: sets the value to null, which observers receive once.
     */
    public void call() {
        // Goes through the same path, so one observer also receives the null.
        setValue(null);
    }
}
