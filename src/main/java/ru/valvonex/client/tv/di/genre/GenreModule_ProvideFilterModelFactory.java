/*
 * Supplies the genre module's filter on each get() by calling provideFilterModel, and throws
 * NullPointerException if the module holds a null filter. It caches nothing itself; the component
 * wraps it in DoubleCheck, so the filter is read once per component.
 */
package ru.valvonex.client.tv.di.genre;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GenreModule_ProvideFilterModelFactory implements Factory<Filter> {
  private final GenreModule module;

  public GenreModule_ProvideFilterModelFactory(GenreModule module) {
    this.module = module;
  }

  @Override
  public Filter get() {
    return provideFilterModel(module);
  }

  public static GenreModule_ProvideFilterModelFactory create(GenreModule module) {
    return new GenreModule_ProvideFilterModelFactory(module);
  }

  public static Filter provideFilterModel(GenreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterModel());
  }
}
