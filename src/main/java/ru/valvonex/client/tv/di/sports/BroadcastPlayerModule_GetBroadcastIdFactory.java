/*
 * Exposes the int broadcast id held by a BroadcastPlayerModule as a Factory of Integer.
 */
package ru.valvonex.client.tv.di.sports;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BroadcastPlayerModule_GetBroadcastIdFactory implements Factory<Integer> {
    private final BroadcastPlayerModule module;

    public BroadcastPlayerModule_GetBroadcastIdFactory(BroadcastPlayerModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        // The int from the static helper is autoboxed to Integer here, because Factory works with
        // object types.
        return getBroadcastId(module);
    }

    public static BroadcastPlayerModule_GetBroadcastIdFactory create(BroadcastPlayerModule module) {
        return new BroadcastPlayerModule_GetBroadcastIdFactory(module);
    }

    /**
     * Unlike the presenter factories, this has no null check, because an int cannot be null.
     */
    public static int getBroadcastId(BroadcastPlayerModule instance) {
        return instance.getBroadcastId();
    }
}
