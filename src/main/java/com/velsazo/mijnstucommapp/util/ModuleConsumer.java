package com.velsazo.mijnstucommapp.util;

import com.velsazo.mijnstucommapp.models.config.Module;

import java8.util.function.Consumers;
import java8.util.function.Consumer;

/**
 * Stateless shared instance. accept casts its argument to Module, so any other type throws
 * ClassCastException.
 */
public final class ModuleConsumer implements Consumer {

    public static final ModuleConsumer instance = new ModuleConsumer();

    private ModuleConsumer() {}

    @Override
    public final void accept(Object object) {
        ModuleVisibilityFilter.filterModule((Module)object);
    }

    public Consumer andThen(Consumer after) {
        return Consumers.andThen(this, after);
    }
}
