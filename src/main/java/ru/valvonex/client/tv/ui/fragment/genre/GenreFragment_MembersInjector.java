/*
 * Fills a GenreFragment's presenter, string-resource, poster selector, loading selector, long-tap
 * guide and column helper fields by calling get() on providers handed to the constructor. The
 * providers sit in public final fields, so one injector can serve many fragments. Each
 * injectMembers call asks the providers afresh, so whether two fragments share an instance depends
 * on how each provider is scoped. The fragment must be injected before it reads any of these
 * fields.
 */
package ru.valvonex.client.tv.ui.fragment.genre;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.genre.GenrePresenter;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
public final class GenreFragment_MembersInjector implements MembersInjector<GenreFragment> {
  public final Provider<GenrePresenter> mPresenterProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public final Provider<LongTapGuideController> mLongTapGuideControllerProvider;

  public final Provider<ColumnsCountHelper> mColumnsHelperProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so building the
   * injector creates no dependency.
   */
  public GenreFragment_MembersInjector(Provider<GenrePresenter> mPresenterProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<ColumnsCountHelper> mColumnsHelperProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mStringsProvider = mStringsProvider;
    this.mPosterPresenterSelectorProvider = mPosterPresenterSelectorProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
    this.mLongTapGuideControllerProvider = mLongTapGuideControllerProvider;
    this.mColumnsHelperProvider = mColumnsHelperProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public void injectMembers(GenreFragment instance) {
    // Assignments run in this order. If a provider throws, the fields before it are already set
    // and the ones after it stay unset.
    instance.mPresenter = mPresenterProvider.get();
    instance.mStrings = mStringsProvider.get();
    instance.mPosterPresenterSelector = mPosterPresenterSelectorProvider.get();
    instance.mLoadingPresenterSelector = mLoadingPresenterSelectorProvider.get();
    instance.mLongTapGuideController = mLongTapGuideControllerProvider.get();
    instance.mColumnsHelper = mColumnsHelperProvider.get();
    // The fragment keeps no subscription controller (as in DaggerGenreComponent).
  }
}
