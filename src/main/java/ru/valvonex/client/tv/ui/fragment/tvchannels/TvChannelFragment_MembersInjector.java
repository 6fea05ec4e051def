/*
 * Implements Dagger's MembersInjector for TvChannelFragment: the constructor stores two Providers,
 * and injectMembers writes a TvChannelPresenter and an ActivityCallbacksProvider into the
 * fragment's fields.
 */
package ru.valvonex.client.tv.ui.fragment.tvchannels;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenter;

@QualifierMetadata
@DaggerGenerated
public final class TvChannelFragment_MembersInjector implements MembersInjector<TvChannelFragment> {
  public final Provider<TvChannelPresenter> mTvChannelPresenterProvider;

  /**
   * Despite its name, this is a Provider of ActivityCallbacksProvider, not the callbacks provider
   * itself; the fragment's field of the same name receives the object it yields.
   */
  public final Provider<ActivityCallbacksProvider> mActivityCallbacksProvider;

  public TvChannelFragment_MembersInjector(
      Provider<TvChannelPresenter> mTvChannelPresenterProvider,
      Provider<ActivityCallbacksProvider> mActivityCallbacksProvider) {
    this.mTvChannelPresenterProvider = mTvChannelPresenterProvider;
    this.mActivityCallbacksProvider = mActivityCallbacksProvider;
  }

  @Override
  public void injectMembers(TvChannelFragment instance) {
    instance.mTvChannelPresenter = mTvChannelPresenterProvider.get();
    instance.mActivityCallbacksProvider = mActivityCallbacksProvider.get();
  }
}
