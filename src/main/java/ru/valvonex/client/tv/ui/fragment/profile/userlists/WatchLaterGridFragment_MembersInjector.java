/*
 * Fills a WatchLaterGridFragment's presenter, user controller, strings, loading selector and card
 * presenter fields from providers given to the constructor, with one get() per field on each
 * injectMembers call. The fragment's onAttach and createAdapter rely on these fields, so injection
 * must finish before the presenter is bound or the adapter is built. How often a new object is
 * created depends on each provider's scope, not on this class.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchLaterPresenter;
import ru.valvonex.client.tv.ui.components.presenter.userlists.WatchLaterCardPresenter;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
public final class WatchLaterGridFragment_MembersInjector implements MembersInjector<WatchLaterGridFragment> {
  public final Provider<WatchLaterPresenter> mPresenterProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public final Provider<WatchLaterCardPresenter> mPosterPresenterProvider;

  /**
   * Stores providers only; nothing is created until injectMembers runs.
   */
  public WatchLaterGridFragment_MembersInjector(Provider<WatchLaterPresenter> mPresenterProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider,
      Provider<WatchLaterCardPresenter> mPosterPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
    this.mPosterPresenterProvider = mPosterPresenterProvider;
  }

  @Override
  public void injectMembers(WatchLaterGridFragment instance) {
    // Fields are set in this order, so if a provider throws, the later fields remain unset.
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserController = mUserControllerProvider.get();
    instance.mStrings = mStringsProvider.get();
    instance.mLoadingPresenterSelector = mLoadingPresenterSelectorProvider.get();
    instance.mPosterPresenter = mPosterPresenterProvider.get();
  }
}
