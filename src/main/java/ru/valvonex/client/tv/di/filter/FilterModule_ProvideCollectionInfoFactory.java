/*
 * Adapts FilterModule.provideCollectionInfo to a Factory: get() forwards to the static helper,
 * which calls the module on each request. It does no null check, because the binding is @Nullable
 * and constructors without collection info store null.
 */
package ru.valvonex.client.tv.di.filter;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.content.CollectionInfo;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterModule_ProvideCollectionInfoFactory implements Factory<CollectionInfo> {
  private final FilterModule module;

  public FilterModule_ProvideCollectionInfoFactory(FilterModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public CollectionInfo get() {
    return provideCollectionInfo(module);
  }

  // Only stores the module; nothing is read until get() is called.
  public static FilterModule_ProvideCollectionInfoFactory create(FilterModule module) {
    return new FilterModule_ProvideCollectionInfoFactory(module);
  }

  @Nullable
  public static CollectionInfo provideCollectionInfo(FilterModule instance) {
    return instance.provideCollectionInfo();
  }
}
