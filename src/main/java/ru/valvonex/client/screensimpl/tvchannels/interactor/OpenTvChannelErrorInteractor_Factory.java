/*
 * Dagger factory that builds a new OpenTvChannelErrorInteractor on each get() call, pulling a
 * TvChannelsNavigationInteractor from its provider at that moment and passing it to the
 * constructor.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenTvChannelErrorInteractor_Factory implements Factory<OpenTvChannelErrorInteractor> {
  /**
   * This provider is queried once per get(). Whether every interactor gets the same navigation
   * instance depends on the scope that backs this provider.
   */
  public final Provider<TvChannelsNavigationInteractor> mTvChannelsNavigationInteractorProvider;

  public OpenTvChannelErrorInteractor_Factory(
      Provider<TvChannelsNavigationInteractor> mTvChannelsNavigationInteractorProvider) {
    this.mTvChannelsNavigationInteractorProvider = mTvChannelsNavigationInteractorProvider;
  }

  @Override
  public OpenTvChannelErrorInteractor get() {
    return new OpenTvChannelErrorInteractor(mTvChannelsNavigationInteractorProvider.get());
  }
}
