/*
 * Factory whose get builds a new CollectionItemStatePresenter on each call, passing the Context
 * taken from contextProvider at that moment. Nothing is cached, so the provider is asked for a
 * Context on every call.
 */
package ru.valvonex.client.arch.uicomponent.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionItemStatePresenter_Factory implements Factory {
    public final Provider contextProvider;

    @Override
    public final Object get() {
        return new CollectionItemStatePresenter((Context) this.contextProvider.get());
    }

    public CollectionItemStatePresenter_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }
}
