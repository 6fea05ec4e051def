/*
 * Sets nine fields of a MovieDetailFragment from nine providers handed over once, at construction.
 * The constructor only keeps the providers. injectMembers calls get() on each provider and writes
 * the result straight into the matching field of the fragment passed in, from the presenter first
 * to the payment tip controller last. Calling injectMembers again, or on another fragment, asks
 * every provider again.
 */
package ru.valvonex.client.tv.ui.fragment.moviedetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenter;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.tv.ui.utils.PaymentExplanationTipGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
public final class MovieDetailFragment_MembersInjector implements MembersInjector<MovieDetailFragment> {
  /**
   * Each provider is final and public, and only injectMembers reads it, once for each fragment
   * injected.
   */
  public final Provider<MovieDetailPresenter> mPresenterProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<DrawableResourceWrapper> mDrawablesProvider;

  public final Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public final Provider<ColumnsCountHelper> mColumnsHelperProvider;

  public final Provider<LongTapGuideController> mLongTapGuideControllerProvider;

  public final Provider<PaymentExplanationTipGuideController> mPaymentExplanationTipGuideControllerProvider;

  /**
   * Stores the providers as given without calling get(), so building the injector resolves
   * nothing; a null provider would only fail once injectMembers reaches it.
   */
  public MovieDetailFragment_MembersInjector(Provider<MovieDetailPresenter> mPresenterProvider,
      Provider<TimeProvider> mTimeProvider, Provider<StringResourceWrapper> mStringsProvider,
      Provider<DrawableResourceWrapper> mDrawablesProvider,
      Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider,
      Provider<ColumnsCountHelper> mColumnsHelperProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<PaymentExplanationTipGuideController> mPaymentExplanationTipGuideControllerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTimeProvider = mTimeProvider;
    this.mStringsProvider = mStringsProvider;
    this.mDrawablesProvider = mDrawablesProvider;
    this.mPosterPresenterSelectorProvider = mPosterPresenterSelectorProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
    this.mColumnsHelperProvider = mColumnsHelperProvider;
    this.mLongTapGuideControllerProvider = mLongTapGuideControllerProvider;
    this.mPaymentExplanationTipGuideControllerProvider = mPaymentExplanationTipGuideControllerProvider;
  }

  /**
   * Assigns directly to the fragment's fields, so they must be writable from this package; the
   * instance must not be null, since the first assignment dereferences it.
   */
  @Override
  public void injectMembers(MovieDetailFragment instance) {
    // Whether these objects are shared with other screens depends only on how each provider was
    // built, because this code takes whatever get() returns.
    instance.mPresenter = mPresenterProvider.get();
    instance.mTime = mTimeProvider.get();
    instance.mStrings = mStringsProvider.get();
    instance.mDrawables = mDrawablesProvider.get();
    instance.mPosterPresenterSelector = mPosterPresenterSelectorProvider.get();
    instance.mLoadingPresenterSelector = mLoadingPresenterSelectorProvider.get();
    instance.mColumnsHelper = mColumnsHelperProvider.get();
    instance.mLongTapGuideController = mLongTapGuideControllerProvider.get();
    instance.mPaymentExplanationTipGuideController = mPaymentExplanationTipGuideControllerProvider.get();
  }
}
