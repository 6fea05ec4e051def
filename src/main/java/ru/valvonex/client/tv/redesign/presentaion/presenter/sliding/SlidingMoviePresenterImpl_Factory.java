/*
 * Dagger Factory that builds a new SlidingMoviePresenterImpl on each get(). It passes in the
 * CollectionUseCase and the CollectionInfo that picks which collection the presenter loads.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.sliding;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase;
import ru.valvonex.models.content.CollectionInfo;

public final class SlidingMoviePresenterImpl_Factory implements Factory<SlidingMoviePresenterImpl> {
  private final Provider<CollectionUseCase> getCollectionUseCaseProvider;

  private final Provider<CollectionInfo> collectionInfoProvider;

  public SlidingMoviePresenterImpl_Factory(
      Provider<CollectionUseCase> getCollectionUseCaseProvider,
      Provider<CollectionInfo> collectionInfoProvider) {
    this.getCollectionUseCaseProvider = getCollectionUseCaseProvider;
    this.collectionInfoProvider = collectionInfoProvider;
  }

  @Override
  public SlidingMoviePresenterImpl get() {
    // Argument order must match the presenter constructor: use case first, then collection info.
    return new SlidingMoviePresenterImpl(getCollectionUseCaseProvider.get(), collectionInfoProvider.get());
  }
}
