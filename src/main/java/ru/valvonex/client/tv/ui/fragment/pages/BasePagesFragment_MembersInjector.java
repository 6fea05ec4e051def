/*
 * Fills the dependency fields of an already constructed BasePagesFragment through Dagger's
 * MembersInjector contract. The constructor only stores the providers it is given and resolves
 * nothing. Each injectMembers call then asks the providers for values and writes them straight
 * into the fragment's fields. Because those writes reach the fields directly from this package,
 * the fields cannot be private, and renaming one breaks the matching line here. One injector can
 * fill many fragments; whether they share an object depends on how each binding is scoped, not on
 * this class.
 */
package ru.valvonex.client.tv.ui.fragment.pages;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesPresenter;
import ru.valvonex.client.tv.ui.components.presenter.common.ShowAllViewPresenter;
import ru.valvonex.client.tv.ui.components.presenter.myivi.WatchLaterViewPresenter;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The empty qualifier list records that no injected field carries a qualifier annotation, so each
 * dependency is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class BasePagesFragment_MembersInjector implements MembersInjector<BasePagesFragment> {
  /**
   * Every provider below is kept for the injector's whole life and asked again on each injection,
   * rather than read once here.
   */
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider;

  public final Provider<WatchLaterViewPresenter> mWatchLaterViewPresenterProvider;

  public final Provider<ShowAllViewPresenter> mShowAllViewPresenterProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public final Provider<PagesPresenter> mPagesPresenterProvider;

  public final Provider<ColumnsCountHelper> mColumnsCountHelperProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<LongTapGuideController> mLongTapGuideControllerProvider;

  /**
   * A null provider is stored without complaint and fails only when injectMembers calls get() on
   * it.
   */
  public BasePagesFragment_MembersInjector(Provider<StringResourceWrapper> mStringsProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider,
      Provider<WatchLaterViewPresenter> mWatchLaterViewPresenterProvider,
      Provider<ShowAllViewPresenter> mShowAllViewPresenterProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider,
      Provider<PagesPresenter> mPagesPresenterProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider) {
    this.mStringsProvider = mStringsProvider;
    this.mTimeProvider = mTimeProvider;
    this.mPosterPresenterSelectorProvider = mPosterPresenterSelectorProvider;
    this.mWatchLaterViewPresenterProvider = mWatchLaterViewPresenterProvider;
    this.mShowAllViewPresenterProvider = mShowAllViewPresenterProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
    this.mPagesPresenterProvider = mPagesPresenterProvider;
    this.mColumnsCountHelperProvider = mColumnsCountHelperProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mLongTapGuideControllerProvider = mLongTapGuideControllerProvider;
  }

  /**
   * Expects a non-null fragment, since a field write on a null instance throws
   * NullPointerException. Assignments run top to bottom, so if a provider throws, the fields above
   * it are already set and the rest keep their old values.
   */
  @Override
  public void injectMembers(BasePagesFragment instance) {
    instance.mStrings = mStringsProvider.get();
    instance.mTimeProvider = mTimeProvider.get();
    instance.mPosterPresenterSelector = mPosterPresenterSelectorProvider.get();
    instance.mWatchLaterViewPresenter = mWatchLaterViewPresenterProvider.get();
    instance.mShowAllViewPresenter = mShowAllViewPresenterProvider.get();
    instance.mLoadingPresenterSelector = mLoadingPresenterSelectorProvider.get();
    instance.mPagesPresenter = mPagesPresenterProvider.get();
    // The fragment keeps no columns helper (as in DaggerPagesComponent).
    instance.mSubscriptionController = mSubscriptionControllerProvider.get();
    instance.mLongTapGuideController = mLongTapGuideControllerProvider.get();
  }
}
