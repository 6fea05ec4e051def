/*
 * Dagger factory for ResourcesWrapperImpl that, unlike the other factories here, hands the Context
 * and Resources providers over unresolved instead of calling get() on them.
 */
package ru.valvonex.appcore.entity;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourcesWrapperImpl_Factory implements Factory<ResourcesWrapperImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<Resources> resourcesProvider;

  public ResourcesWrapperImpl_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final ResourcesWrapperImpl get() {
    // Neither provider is queried here, so get() itself cannot fail on them; when they get
    // resolved is up to ResourcesWrapperImpl.
    return new ResourcesWrapperImpl(contextProvider, resourcesProvider);
  }
}
