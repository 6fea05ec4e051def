/*
 * Supplies a GenrePresenter by getting a GenrePresenterImpl from the given provider and passing it
 * to GenreModule.provideGenrePresenter, which returns it under the interface type. Each get() asks
 * the impl provider again, so a single presenter per component comes only from the DoubleCheck
 * wrapper the component adds around this factory.
 */
package ru.valvonex.client.tv.di.genre;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.genre.GenrePresenter;
import ru.valvonex.client.tv.presentation.presenter.genre.GenrePresenterImpl;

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
public final class GenreModule_ProvideGenrePresenterFactory implements Factory<GenrePresenter> {
  private final GenreModule module;

  private final Provider<GenrePresenterImpl> genrePresenterProvider;

  public GenreModule_ProvideGenrePresenterFactory(GenreModule module,
      Provider<GenrePresenterImpl> genrePresenterProvider) {
    this.module = module;
    this.genrePresenterProvider = genrePresenterProvider;
  }

  @Override
  public GenrePresenter get() {
    return provideGenrePresenter(module, genrePresenterProvider.get());
  }

  public static GenreModule_ProvideGenrePresenterFactory create(GenreModule module,
      Provider<GenrePresenterImpl> genrePresenterProvider) {
    return new GenreModule_ProvideGenrePresenterFactory(module, genrePresenterProvider);
  }

  public static GenrePresenter provideGenrePresenter(GenreModule instance,
      GenrePresenterImpl genrePresenter) {
    // A null impl or a null module result throws NullPointerException here, and the static form
    // lets callers that already hold an impl skip the factory.
    return Preconditions.checkNotNullFromProvides(instance.provideGenrePresenter(genrePresenter));
  }
}
