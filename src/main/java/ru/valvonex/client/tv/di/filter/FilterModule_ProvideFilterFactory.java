/*
 * Adapts FilterModule.provideFilter to a Factory: get() and the static provideFilter both call the
 * module. checkNotNullFromProvides turns a null filter into a NullPointerException, so a
 * FilterModule built with a null filter fails once this binding is used.
 */
package ru.valvonex.client.tv.di.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.content.Filter;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterModule_ProvideFilterFactory implements Factory<Filter> {
  private final FilterModule module;

  public FilterModule_ProvideFilterFactory(FilterModule module) {
    this.module = module;
  }

  @Override
  public Filter get() {
    return provideFilter(module);
  }

  // Only wraps the module; the filter is read only when get() runs.
  public static FilterModule_ProvideFilterFactory create(FilterModule module) {
    return new FilterModule_ProvideFilterFactory(module);
  }

  public static Filter provideFilter(FilterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilter());
  }
}
