/*
 * Dagger factory that builds a new ResourceManagerImpl on every get(), asking the Context provider
 * for a Context at that moment rather than when the factory is created.
 */
package ru.valvonex.appcore.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceManagerImpl_Factory implements Factory<ResourceManagerImpl> {
    private final Provider<Context> contextProvider;

    @Override
    public final ResourceManagerImpl get() {
        return new ResourceManagerImpl(this.contextProvider.get());
    }

    public ResourceManagerImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
