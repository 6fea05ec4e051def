/*
 * Creates RecommendationSettingsPresenterImpl for Dagger from thirteen providers. They cover
 * navigation, dialogs, content and recommendation-settings use cases, subscription state, strings,
 * a from-unfinished flag, the content item, Rocket and screen results. The constructor only
 * records the providers. get() is the single place where they are resolved, once each per call,
 * and their values go straight into a new presenter. The factory keeps no instance, so a caller
 * that needs one shared presenter has to cache it itself.
 */
package ru.valvonex.client.tv.presentation.presenter.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.recommendations.ChangeUserPreferencesUseCase;
import ru.valvonex.client.tv.domain.usecase.recommendations.GetRecommendationSettingsUseCase;
import ru.valvonex.client.tv.domain.usecase.recommendations.RemoveFromWatchHistoryUseCase;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The empty metadata annotations mean the factory adds no scope or qualifier handling. Each
 * provider decides for itself whether it returns a shared object or a fresh one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationSettingsPresenterImpl_Factory implements Factory<RecommendationSettingsPresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<GetContentUseCase> mGetContentUseCaseProvider;

  public final Provider<GetRecommendationSettingsUseCase> mGetRecommendationSettingsUseCaseProvider;

  public final Provider<ChangeContentQueueStatusUseCase> mChangeContentQueueStatusUseCaseProvider;

  public final Provider<ChangeUserPreferencesUseCase> mChangeUserPreferencesUseCaseProvider;

  public final Provider<RemoveFromWatchHistoryUseCase> mRemoveFromWatchHistoryUseCaseProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  /**
   * This is a boxed flag. The provider returns a Boolean object, and the presenter receives it
   * exactly as received.
   */
  public final Provider<Boolean> mFromUnfinishedProvider;

  /**
   * The content item also comes from a provider. Which item the presenter gets is therefore fixed
   * by what the binding yields when get() runs, not when the factory is constructed.
   */
  public final Provider<IContent> mContentProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  /**
   * The parameter order mirrors the field order and the order in which get() passes values on. The
   * providers are kept as given, without null checks, so a null provider shows up as a
   * NullPointerException only in get().
   */
  public RecommendationSettingsPresenterImpl_Factory(
      Provider<Navigator> mNavigatorProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<GetContentUseCase> mGetContentUseCaseProvider,
      Provider<GetRecommendationSettingsUseCase> mGetRecommendationSettingsUseCaseProvider,
      Provider<ChangeContentQueueStatusUseCase> mChangeContentQueueStatusUseCaseProvider,
      Provider<ChangeUserPreferencesUseCase> mChangeUserPreferencesUseCaseProvider,
      Provider<RemoveFromWatchHistoryUseCase> mRemoveFromWatchHistoryUseCaseProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<Boolean> mFromUnfinishedProvider,
      Provider<IContent> mContentProvider,
      Provider<Rocket> mRocketProvider,
      Provider<ScreenResultProvider> mScreenResultProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mGetContentUseCaseProvider = mGetContentUseCaseProvider;
    this.mGetRecommendationSettingsUseCaseProvider = mGetRecommendationSettingsUseCaseProvider;
    this.mChangeContentQueueStatusUseCaseProvider = mChangeContentQueueStatusUseCaseProvider;
    this.mChangeUserPreferencesUseCaseProvider = mChangeUserPreferencesUseCaseProvider;
    this.mRemoveFromWatchHistoryUseCaseProvider = mRemoveFromWatchHistoryUseCaseProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mFromUnfinishedProvider = mFromUnfinishedProvider;
    this.mContentProvider = mContentProvider;
    this.mRocketProvider = mRocketProvider;
    this.mScreenResultProvider = mScreenResultProvider;
  }

  @Override
  public RecommendationSettingsPresenterImpl get() {
    // Each call builds a separate presenter. Java evaluates the arguments left to right, so the
    // navigator provider is queried first and the screen-result provider last. An exception from
    // any of them stops the call before the constructor runs, and no partly built presenter is
    // returned.
    return new RecommendationSettingsPresenterImpl(
        mNavigatorProvider.get(), 
        mDialogNavigatorProvider.get(), 
        mGetContentUseCaseProvider.get(), 
        mGetRecommendationSettingsUseCaseProvider.get(), 
        mChangeContentQueueStatusUseCaseProvider.get(), 
        mChangeUserPreferencesUseCaseProvider.get(), 
        mRemoveFromWatchHistoryUseCaseProvider.get(), 
        mSubscriptionControllerProvider.get(), 
        mStringsProvider.get(), 
        mFromUnfinishedProvider.get(), 
        mContentProvider.get(), 
        mRocketProvider.get(), 
        mScreenResultProvider.get());
  }
}
