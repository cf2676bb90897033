package com.velsazo.mijnstucommapp.util;

import com.velsazo.mijnstucommapp.models.config.Module;

import g.b.u0.f_2;
import g.b.u0.g_2;

/**
 * Stateless shared instance. o casts its argument to Module, so any other type throws
 * ClassCastException.
 */
public final class ModuleConsumer implements g_2 {

    public static final ModuleConsumer instance = new ModuleConsumer();

    private ModuleConsumer() {}

    @Override
    public final void o(Object object) {
        ModuleVisibilityFilter.access$3100((Module)object);
    }

    @Override
    public g_2 u(g_2 after) {
        return f_2.a(this, after);
    }
}
