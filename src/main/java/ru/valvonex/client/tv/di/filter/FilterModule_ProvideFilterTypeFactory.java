/*
 * Supplies the FilterType held by the given FilterModule, calling provideFilterType on every
 * request, with no caching and no null check.
 */
package ru.valvonex.client.tv.di.filter;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.filter.FilterType;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FilterModule_ProvideFilterTypeFactory implements Factory<FilterType> {
  private final FilterModule module;

  public FilterModule_ProvideFilterTypeFactory(FilterModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public FilterType get() {
    return provideFilterType(module);
  }

  public static FilterModule_ProvideFilterTypeFactory create(FilterModule module) {
    return new FilterModule_ProvideFilterTypeFactory(module);
  }

  @Nullable
  public static FilterType provideFilterType(FilterModule instance) {
    // Null passes through unchanged, as both this method and get() are marked @Nullable, so
    // consumers must handle a missing type.
    return instance.provideFilterType();
  }
}
