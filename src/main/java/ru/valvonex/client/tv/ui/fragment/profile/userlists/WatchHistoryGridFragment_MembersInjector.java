/*
 * Supplies a WatchHistoryGridFragment with its watch-history presenter, string wrapper, loading
 * presenter selector and card presenter. The four providers are handed in once and kept in final
 * fields. Nothing is fetched until injectMembers, which pulls one value from each and stores it
 * straight into the fragment. Because the fragment's fields are written from this package, they
 * must not be made private.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchHistoryPresenter;
import ru.valvonex.client.tv.ui.components.presenter.userlists.WatchHistoryCardPresenter;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
public final class WatchHistoryGridFragment_MembersInjector implements MembersInjector<WatchHistoryGridFragment> {
  public final Provider<WatchHistoryPresenter> mPresenterProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public final Provider<WatchHistoryCardPresenter> mWatchHistoryCardPresenterProvider;

  public WatchHistoryGridFragment_MembersInjector(
      Provider<WatchHistoryPresenter> mPresenterProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider,
      Provider<WatchHistoryCardPresenter> mWatchHistoryCardPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mStringsProvider = mStringsProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
    this.mWatchHistoryCardPresenterProvider = mWatchHistoryCardPresenterProvider;
  }

  /**
   * Repeated calls fetch fresh values each time. Injecting the same fragment twice can therefore
   * replace its presenter with a different object if the binding is unscoped.
   */
  @Override
  public void injectMembers(WatchHistoryGridFragment instance) {
    instance.mPresenter = mPresenterProvider.get();
    instance.mStrings = mStringsProvider.get();
    instance.mLoadingPresenterSelector = mLoadingPresenterSelectorProvider.get();
    instance.mWatchHistoryCardPresenter = mWatchHistoryCardPresenterProvider.get();
  }
}
