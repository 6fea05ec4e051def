/*
 * Supplies the Filter held by CollectionModule, reading it on each get() and throwing
 * NullPointerException if the module returns null.
 */
package ru.valvonex.client.tv.di.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.content.Filter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionModule_ProvideFilterModelFactory implements Factory<Filter> {
  private final CollectionModule module;

  public CollectionModule_ProvideFilterModelFactory(CollectionModule module) {
    this.module = module;
  }

  // Returns the filter that was passed to the module's constructor, since that field is final.
  @Override
  public Filter get() {
    return provideFilterModel(module);
  }

  public static CollectionModule_ProvideFilterModelFactory create(CollectionModule module) {
    return new CollectionModule_ProvideFilterModelFactory(module);
  }

  // Static, so a module's filter can be read and checked without a factory instance.
  public static Filter provideFilterModel(CollectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterModel());
  }
}
