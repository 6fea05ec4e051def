/*
 * Dagger factory that creates FilterUtils from a StringResourceWrapper provider. Every get()
 * constructs a new FilterUtils and this factory keeps no instance, so reuse across calls depends
 * on how the component wraps it.
 */
package ru.valvonex.client.tv.presentation.presenter.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterUtils_Factory implements Factory<FilterUtils> {
  public final Provider<StringResourceWrapper> resourcesWrapperProvider;

  public FilterUtils_Factory(Provider<StringResourceWrapper> resourcesWrapperProvider) {
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public FilterUtils get() {
    return new FilterUtils(resourcesWrapperProvider.get());
  }
}
