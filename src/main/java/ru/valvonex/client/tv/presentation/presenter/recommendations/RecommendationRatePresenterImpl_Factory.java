/*
 * Builds a RecommendationRatePresenterImpl on demand for Dagger. The constructor keeps six
 * providers, and each get() call pulls one value from every provider and passes them to a new
 * presenter. No provider is called at construction, so dependencies are looked up only when get()
 * runs.
 */
package ru.valvonex.client.tv.presentation.presenter.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.interactor.SetContentRatingInteractor;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The scope and qualifier metadata are empty, and the factory does no caching of its own, so each
 * get() gives a separate presenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationRatePresenterImpl_Factory implements Factory<RecommendationRatePresenterImpl> {
  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SetContentRatingInteractor> mSetContentRatingInteractorProvider;

  public final Provider<IContent> mContentProvider;

  public final Provider<Integer> mUserRatingProvider;

  public final Provider<Rocket> mRocketProvider;

  /**
   * Providers are stored without null checks. A null provider fails with a NullPointerException
   * only when get() calls it.
   */
  public RecommendationRatePresenterImpl_Factory(
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SetContentRatingInteractor> mSetContentRatingInteractorProvider,
      Provider<IContent> mContentProvider,
      Provider<Integer> mUserRatingProvider,
      Provider<Rocket> mRocketProvider) {
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSetContentRatingInteractorProvider = mSetContentRatingInteractorProvider;
    this.mContentProvider = mContentProvider;
    this.mUserRatingProvider = mUserRatingProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public RecommendationRatePresenterImpl get() {
    // Java evaluates the arguments left to right, so the providers are called in field order. If
    // one of them throws, no presenter is built.
    return new RecommendationRatePresenterImpl(
        mDialogNavigatorProvider.get(), 
        mStringsProvider.get(), 
        mSetContentRatingInteractorProvider.get(), 
        mContentProvider.get(), 
        mUserRatingProvider.get(), 
        mRocketProvider.get());
  }
}
