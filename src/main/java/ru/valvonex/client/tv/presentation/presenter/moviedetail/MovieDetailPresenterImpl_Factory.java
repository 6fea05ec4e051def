/*
 * Builds MovieDetailPresenterImpl instances for Dagger through the javax.inject Provider
 * interface. The factory holds one Provider for each constructor dependency of the presenter,
 * twenty-four in all, and sets each one once in the constructor. A call to get() asks every
 * provider for its current value in a fixed order and passes the results by position to the
 * presenter constructor, so each call yields a new presenter. The static create method is a
 * shorthand for the constructor with the same parameter order. The factory holds no other state
 * and keeps no presenter between calls.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.tv.domain.usecase.detail.CancelPreorderUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationSeasonContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCollectionsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCreatorsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentRecommendationsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetPaymentExplanationUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.tv.ui.utils.PaymentExplanationTipGuideController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Implements Dagger's Factory contract, so a component can hold this object wherever it needs a
 * Provider of the presenter and call get() when one is wanted.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MovieDetailPresenterImpl_Factory implements Factory<MovieDetailPresenterImpl> {
  /**
   * The first seven providers feed the use-case parameters of the presenter constructor. Each is
   * read only inside get(), once per presenter built, so nothing is resolved while the factory
   * itself is being constructed.
   */
  public final Provider<GetContentCreatorsUseCase> mGetContentCreatorsUseCaseProvider;

  public final Provider<GetContentCollectionsUseCase> mGetContentCollectionsUseCaseProvider;

  public final Provider<GetContentRecommendationsUseCase> mGetContentRecommendationsUseCaseProvider;

  public final Provider<GetCompilationSeasonContentUseCase> mGetCompilationSeasonContentUseCaseProvider;

  public final Provider<ChangeContentQueueStatusUseCase> mChangeContentQueueStatusUseCaseProvider;

  public final Provider<GetVideoForPlayUseCase> mGetVideoForPlayUseCaseProvider;

  public final Provider<CancelPreorderUseCase> mCancelPreorderUseCaseProvider;

  /**
   * The interactor, user, subscription and navigator providers fill parameters eight to eleven.
   * Their position in get() must match the presenter constructor's parameter order.
   */
  public final Provider<GetVideoDescriptorInteractor> mGetVideoDescriptorInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<GetContentUseCase> mGetContentUseCaseProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  /**
   * The presenter receives this sender and also a Rocket directly at parameter twenty-two, through
   * mRocketProvider.
   */
  public final Provider<MovieDetailRocketSender> mRocketSenderProvider;

  /**
   * The factory keeps only the provider, not a Context. The context is requested from the provider
   * on each get().
   */
  public final Provider<Context> mContextProvider;

  public final Provider<EmbeddedPlayer> mEmbeddedPlayerProvider;

  /**
   * MovieDetailsHelper depends on a SubscriptionController and a StringResourceWrapper. The
   * presenter also receives those same two types directly, through mSubscriptionControllerProvider
   * and mStringsProvider.
   */
  public final Provider<MovieDetailsHelper> mMovieDetailsHelperProvider;

  public final Provider<PagesClickHelper> mPagesClickHelperProvider;

  public final Provider<LongTapGuideController> mLongTapGuideControllerProvider;

  public final Provider<PaymentExplanationTipGuideController> mPaymentExplanationTipGuideControllerProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<GetPaymentExplanationUseCase> mGetPaymentExplanationUseCaseProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it is still a Provider of
   * DeviceIdProvider. It fills the last constructor argument.
   */
  public final Provider<DeviceIdProvider> mDeviceIdProvider;

  /**
   * Stores the twenty-four providers as given, without calling any of them. Dependencies are
   * therefore resolved only when get() runs, so a provider that throws does so only when a
   * presenter is requested. No null checks are made here, and a null provider would surface as a
   * NullPointerException on the first get().
   */
  public MovieDetailPresenterImpl_Factory(
      Provider<GetContentCreatorsUseCase> mGetContentCreatorsUseCaseProvider,
      Provider<GetContentCollectionsUseCase> mGetContentCollectionsUseCaseProvider,
      Provider<GetContentRecommendationsUseCase> mGetContentRecommendationsUseCaseProvider,
      Provider<GetCompilationSeasonContentUseCase> mGetCompilationSeasonContentUseCaseProvider,
      Provider<ChangeContentQueueStatusUseCase> mChangeContentQueueStatusUseCaseProvider,
      Provider<GetVideoForPlayUseCase> mGetVideoForPlayUseCaseProvider,
      Provider<CancelPreorderUseCase> mCancelPreorderUseCaseProvider,
      Provider<GetVideoDescriptorInteractor> mGetVideoDescriptorInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<GetContentUseCase> mGetContentUseCaseProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<MovieDetailRocketSender> mRocketSenderProvider,
      Provider<Context> mContextProvider,
      Provider<EmbeddedPlayer> mEmbeddedPlayerProvider,
      Provider<MovieDetailsHelper> mMovieDetailsHelperProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<PaymentExplanationTipGuideController> mPaymentExplanationTipGuideControllerProvider,
      Provider<Rocket> mRocketProvider,
      Provider<GetPaymentExplanationUseCase> mGetPaymentExplanationUseCaseProvider,
      Provider<DeviceIdProvider> mDeviceIdProvider) {
    // Each assignment keeps the provider object itself, not a value obtained from it.
    this.mGetContentCreatorsUseCaseProvider = mGetContentCreatorsUseCaseProvider;
    this.mGetContentCollectionsUseCaseProvider = mGetContentCollectionsUseCaseProvider;
    this.mGetContentRecommendationsUseCaseProvider = mGetContentRecommendationsUseCaseProvider;
    this.mGetCompilationSeasonContentUseCaseProvider = mGetCompilationSeasonContentUseCaseProvider;
    this.mChangeContentQueueStatusUseCaseProvider = mChangeContentQueueStatusUseCaseProvider;
    this.mGetVideoForPlayUseCaseProvider = mGetVideoForPlayUseCaseProvider;
    this.mCancelPreorderUseCaseProvider = mCancelPreorderUseCaseProvider;
    this.mGetVideoDescriptorInteractorProvider = mGetVideoDescriptorInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mGetContentUseCaseProvider = mGetContentUseCaseProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mStringsProvider = mStringsProvider;
    this.mRocketSenderProvider = mRocketSenderProvider;
    this.mContextProvider = mContextProvider;
    this.mEmbeddedPlayerProvider = mEmbeddedPlayerProvider;
    this.mMovieDetailsHelperProvider = mMovieDetailsHelperProvider;
    this.mPagesClickHelperProvider = mPagesClickHelperProvider;
    this.mLongTapGuideControllerProvider = mLongTapGuideControllerProvider;
    this.mPaymentExplanationTipGuideControllerProvider = mPaymentExplanationTipGuideControllerProvider;
    this.mRocketProvider = mRocketProvider;
    this.mGetPaymentExplanationUseCaseProvider = mGetPaymentExplanationUseCaseProvider;
    this.mDeviceIdProvider = mDeviceIdProvider;
  }

  @Override
  public MovieDetailPresenterImpl get() {
    // Calls each provider once, top to bottom, and passes the results in the order of the
    // presenter constructor's parameters. All twenty-four parameter types differ, so swapping two
    // arguments would not type-check. Adding or removing a presenter dependency means editing the
    // field list, the constructor, this call and create together. If any provider throws, no
    // presenter is built.
    return new MovieDetailPresenterImpl(
        mGetContentCreatorsUseCaseProvider.get(),
        mGetContentCollectionsUseCaseProvider.get(),
        mGetContentRecommendationsUseCaseProvider.get(),
        mGetCompilationSeasonContentUseCaseProvider.get(),
        mChangeContentQueueStatusUseCaseProvider.get(),
        mGetVideoForPlayUseCaseProvider.get(),
        mCancelPreorderUseCaseProvider.get(),
        mGetVideoDescriptorInteractorProvider.get(),
        mUserControllerProvider.get(),
        mSubscriptionControllerProvider.get(),
        mNavigatorProvider.get(),
        mGetContentUseCaseProvider.get(),
        mResourcesProvider.get(),
        mStringsProvider.get(),
        mRocketSenderProvider.get(),
        mContextProvider.get(),
        mEmbeddedPlayerProvider.get(),
        mMovieDetailsHelperProvider.get(),
        mPagesClickHelperProvider.get(),
        mLongTapGuideControllerProvider.get(),
        mPaymentExplanationTipGuideControllerProvider.get(),
        mRocketProvider.get(),
        mGetPaymentExplanationUseCaseProvider.get(),
        mDeviceIdProvider.get());
  }

  /**
   * Static entry point that takes the same twenty-four providers in the same order as the
   * constructor. It adds no checks and only delegates, so both paths yield equivalent factories.
   */
  public static MovieDetailPresenterImpl_Factory create(Provider<GetContentCreatorsUseCase> mGetContentCreatorsUseCaseProvider,
      Provider<GetContentCollectionsUseCase> mGetContentCollectionsUseCaseProvider,
      Provider<GetContentRecommendationsUseCase> mGetContentRecommendationsUseCaseProvider,
      Provider<GetCompilationSeasonContentUseCase> mGetCompilationSeasonContentUseCaseProvider,
      Provider<ChangeContentQueueStatusUseCase> mChangeContentQueueStatusUseCaseProvider,
      Provider<GetVideoForPlayUseCase> mGetVideoForPlayUseCaseProvider,
      Provider<CancelPreorderUseCase> mCancelPreorderUseCaseProvider,
      Provider<GetVideoDescriptorInteractor> mGetVideoDescriptorInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<GetContentUseCase> mGetContentUseCaseProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<MovieDetailRocketSender> mRocketSenderProvider,
      Provider<Context> mContextProvider,
      Provider<EmbeddedPlayer> mEmbeddedPlayerProvider,
      Provider<MovieDetailsHelper> mMovieDetailsHelperProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<PaymentExplanationTipGuideController> mPaymentExplanationTipGuideControllerProvider,
      Provider<Rocket> mRocketProvider,
      Provider<GetPaymentExplanationUseCase> mGetPaymentExplanationUseCaseProvider,
      Provider<DeviceIdProvider> mDeviceIdProvider) {
    return new MovieDetailPresenterImpl_Factory(mGetContentCreatorsUseCaseProvider, mGetContentCollectionsUseCaseProvider, mGetContentRecommendationsUseCaseProvider, mGetCompilationSeasonContentUseCaseProvider, mChangeContentQueueStatusUseCaseProvider, mGetVideoForPlayUseCaseProvider, mCancelPreorderUseCaseProvider, mGetVideoDescriptorInteractorProvider, mUserControllerProvider, mSubscriptionControllerProvider, mNavigatorProvider, mGetContentUseCaseProvider, mResourcesProvider, mStringsProvider, mRocketSenderProvider, mContextProvider, mEmbeddedPlayerProvider, mMovieDetailsHelperProvider, mPagesClickHelperProvider, mLongTapGuideControllerProvider, mPaymentExplanationTipGuideControllerProvider, mRocketProvider, mGetPaymentExplanationUseCaseProvider, mDeviceIdProvider);
  }
}
