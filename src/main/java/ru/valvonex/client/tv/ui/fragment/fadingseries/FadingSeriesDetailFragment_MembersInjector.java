/*
 * Dagger members injector for FadingSeriesDetailFragment. The constructor stores six providers,
 * one for each injected field: the detail presenter, string resources, poster and loading
 * presenter selectors, a column count helper and a long-tap guide controller. injectMembers asks
 * each provider for a value and assigns it directly to the fragment's field, so those fields hold
 * injected values only after this call. The providers are fixed after construction and can be
 * reused for any number of fragments.
 */
package ru.valvonex.client.tv.ui.fragment.fadingseries;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenter;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
public final class FadingSeriesDetailFragment_MembersInjector implements MembersInjector<FadingSeriesDetailFragment> {
  public final Provider<MovieDetailPresenter> mPresenterProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public final Provider<ColumnsCountHelper> mColumnsHelperProvider;

  public final Provider<LongTapGuideController> mLongTapGuideControllerProvider;

  /**
   * The parameter order matches both the field order and the order in which injectMembers assigns
   * the fields.
   */
  public FadingSeriesDetailFragment_MembersInjector(
      Provider<MovieDetailPresenter> mPresenterProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider,
      Provider<ColumnsCountHelper> mColumnsHelperProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mStringsProvider = mStringsProvider;
    this.mPosterPresenterSelectorProvider = mPosterPresenterSelectorProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
    this.mColumnsHelperProvider = mColumnsHelperProvider;
    this.mLongTapGuideControllerProvider = mLongTapGuideControllerProvider;
  }

  @Override
  public void injectMembers(FadingSeriesDetailFragment instance) {
    // These are plain field writes, so every target field must be non-private and visible from
    // this package. Each provider's get() runs once per injection.
    instance.mPresenter = mPresenterProvider.get();
    instance.mStrings = mStringsProvider.get();
    instance.mPosterPresenterSelector = mPosterPresenterSelectorProvider.get();
    instance.mLoadingPresenterSelector = mLoadingPresenterSelectorProvider.get();
    instance.mColumnsHelper = mColumnsHelperProvider.get();
    instance.mLongTapGuideController = mLongTapGuideControllerProvider.get();
  }
}
