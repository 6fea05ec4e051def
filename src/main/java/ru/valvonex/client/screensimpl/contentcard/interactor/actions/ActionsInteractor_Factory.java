/*
 * Builds an ActionsInteractor from five providers covering content-card info, product options,
 * watch-later data, subscription data and the actions state interactor. WatchLaterDataInteractor,
 * SubscribeDataInteractor and ActionsStateInteractor are the types produced by sibling factories
 * in this package. The resulting ActionsInteractor is itself one input to
 * ActionsBlockInteractor_Factory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionsInteractor_Factory implements Factory<ActionsInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public final Provider<WatchLaterDataInteractor> mWatchLaterDataInteractorProvider;

  public final Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider;

  public final Provider<ActionsStateInteractor> mStateInteractorProvider;

  /**
   * Only records the providers; nothing is resolved at construction, so this factory can exist
   * before its dependencies are ready.
   */
  public ActionsInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<WatchLaterDataInteractor> mWatchLaterDataInteractorProvider,
      Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider,
      Provider<ActionsStateInteractor> mStateInteractorProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
    this.mWatchLaterDataInteractorProvider = mWatchLaterDataInteractorProvider;
    this.mSubscribeDataInteractorProvider = mSubscribeDataInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
  }

  @Override
  public ActionsInteractor get() {
    // Each call resolves all five providers once, in the listed order, and returns a fresh
    // ActionsInteractor; the factory holds no reference to it afterwards.
    return new ActionsInteractor(mContentCardInfoInteractorProvider.get(), mProductOptionsDataInteractorProvider.get(), mWatchLaterDataInteractorProvider.get(), mSubscribeDataInteractorProvider.get(), mStateInteractorProvider.get());
  }
}
