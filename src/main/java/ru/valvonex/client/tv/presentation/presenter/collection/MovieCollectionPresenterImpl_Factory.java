/*
 * Dagger factory that builds a MovieCollectionPresenterImpl from three providers. It calls each
 * provider once per get(), so every call yields a new presenter holding whatever each provider
 * returns at that moment.
 */
package ru.valvonex.client.tv.presentation.presenter.collection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.tv.domain.usecase.content.CollectionUseCase;
import ru.valvonex.client.tv.presentation.navigation.moviecollection.MovieCollectionNavigator;

public final class MovieCollectionPresenterImpl_Factory implements Factory<MovieCollectionPresenterImpl> {
  private final Provider<MovieCollectionNavigator> navigatorProvider;
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  private final Provider<CollectionUseCase> collectionUseCaseProvider;

  @Override
  public MovieCollectionPresenterImpl get() {
    // The argument order must match the constructor: navigator, runner, then use case.
    return new MovieCollectionPresenterImpl(
        navigatorProvider.get(), runnerProvider.get(), collectionUseCaseProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public MovieCollectionPresenterImpl_Factory(
      Provider<MovieCollectionNavigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<CollectionUseCase> collectionUseCaseProvider) {
    this.navigatorProvider =
        navigatorProvider;
    this.runnerProvider =
        runnerProvider;
    this.collectionUseCaseProvider =
        collectionUseCaseProvider;
  }
}
