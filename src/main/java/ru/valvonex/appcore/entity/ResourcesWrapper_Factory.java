/*
 * Dagger factory that builds a ResourcesWrapper on each get() call. It takes a Resources and a
 * Context from its two providers, in that order, and passes them to the wrapper's constructor.
 */
package ru.valvonex.appcore.entity;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResourcesWrapper_Factory implements Factory<ResourcesWrapper> {
  public final Provider<Resources> mResourcesProvider;

  public final Provider<Context> mContextProvider;

  public ResourcesWrapper_Factory(Provider<Resources> mResourcesProvider,
      Provider<Context> mContextProvider) {
    this.mResourcesProvider = mResourcesProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public final ResourcesWrapper get() {
    // Nothing is cached here: every call makes a new wrapper and asks both providers again.
    return new ResourcesWrapper(mResourcesProvider.get(), mContextProvider.get());
  }
}
