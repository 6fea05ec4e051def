/*
 * Builds TvChannelIsPurchasedInteractor instances for Dagger. get() asks the held provider for a
 * TvChannelProductOptionsInteractor on every call and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory, and newInstance lets a caller that
 * already holds the dependency skip the provider.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.interactor.TvChannelProductOptionsInteractor;

public final class TvChannelIsPurchasedInteractor_Factory implements Factory<TvChannelIsPurchasedInteractor> {
  private final Provider<TvChannelProductOptionsInteractor> interactorProvider;

  public TvChannelIsPurchasedInteractor_Factory(
      Provider<TvChannelProductOptionsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public final TvChannelIsPurchasedInteractor get() {
    return newInstance(interactorProvider.get());
  }

  public static TvChannelIsPurchasedInteractor_Factory create(
      Provider<TvChannelProductOptionsInteractor> interactorProvider) {
    return new TvChannelIsPurchasedInteractor_Factory(interactorProvider);
  }

  public static TvChannelIsPurchasedInteractor newInstance(
      TvChannelProductOptionsInteractor interactor) {
    return new TvChannelIsPurchasedInteractor(interactor);
  }
}
