/*
 * Builds SubscriptionOnboardingScreenPresenter instances from twenty-three stored providers. On
 * each get() call, it pulls one value from every provider and passes them positionally to the
 * presenter constructor. The constructor only keeps the provider references, so creating the
 * factory resolves nothing; every dependency lookup happens inside get(), from rocketProvider
 * through mAbTestsManagerProvider. Each get() ends in a new presenter, while whether its
 * dependencies are fresh or shared depends on how each provider is bound. The interactor factories
 * beside it follow the same store-then-construct pattern and, being Factory implementations, can
 * fill several of these provider slots.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.SubscriptionOnboardingController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.CollectionsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.MetaGenresInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.OnboardingContentUserPreferenceInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.RecommendsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SubscriptionOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SuggestionsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.MetaGenresRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.RecommendsRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionOnboardingRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionResultRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SuggestionsRocketInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;

/**
 * The empty QualifierMetadata and ScopeMetadata annotations record that this binding carries no
 * qualifier and no scope annotation, which fits get() building a new presenter every time.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class SubscriptionOnboardingScreenPresenter_Factory implements Factory<SubscriptionOnboardingScreenPresenter> {
  /**
   * Each field is final and is read only inside get(); the declaration order mirrors the
   * constructor parameters and the presenter argument list, which keeps the positional mapping
   * easy to check.
   */
  public final Provider<Rocket> rocketProvider;

  /**
   * First of two ScreenResultProvider providers; this one feeds the presenter's second argument.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * The presenter also receives a Navigator directly through mNavigatorProvider as its
   * twenty-first argument, separately from this navigation interactor.
   */
  public final Provider<SubscriptionOnboardingNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<ResourcesWrapper> mResourcesWrapperProvider;

  public final Provider<MetaGenresInteractor> mMetaGenresInteractorProvider;

  public final Provider<SuggestionsInteractor> mSuggestionsInteractorProvider;

  public final Provider<CollectionsInteractor> mCollectionsInteractorProvider;

  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<OnboardingContentUserPreferenceInteractor> mOnboardingContentUserPreferenceInteractorProvider;

  public final Provider<RecommendsInteractor> mRecommendsInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  /**
   * Second ScreenResultProvider provider, feeding the fourteenth argument; both have the same
   * type, so swapping it with screenResultProvider would still compile but hand each presenter
   * parameter the other's value.
   */
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  /**
   * This field and the four rocket interactor providers after it fill presenter arguments fifteen
   * to nineteen, in this order.
   */
  public final Provider<SubscriptionOnboardingRocketInteractor> mSubscriptionOnboardingRocketInteractorProvider;

  public final Provider<MetaGenresRocketInteractor> mMetaGenresRocketInteractorProvider;

  public final Provider<SuggestionsRocketInteractor> mSuggestionsRocketInteractorProvider;

  public final Provider<RecommendsRocketInteractor> mRecommendsRocketInteractorProvider;

  public final Provider<SubscriptionResultRocketInteractor> mSubscriptionResultRocketInteractorProvider;

  public final Provider<SubscriptionOnboardingController> mSubscriptionOnboardingControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  /**
   * Parameters are positional and follow the presenter constructor's order; a dependency added to
   * or moved in the presenter needs the same change in the fields, in this parameter list and in
   * get().
   */
  public SubscriptionOnboardingScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<SubscriptionOnboardingNavigationInteractor> mNavigationInteractorProvider,
      Provider<ResourcesWrapper> mResourcesWrapperProvider,
      Provider<MetaGenresInteractor> mMetaGenresInteractorProvider,
      Provider<SuggestionsInteractor> mSuggestionsInteractorProvider,
      Provider<CollectionsInteractor> mCollectionsInteractorProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<OnboardingContentUserPreferenceInteractor> mOnboardingContentUserPreferenceInteractorProvider,
      Provider<RecommendsInteractor> mRecommendsInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<SubscriptionOnboardingRocketInteractor> mSubscriptionOnboardingRocketInteractorProvider,
      Provider<MetaGenresRocketInteractor> mMetaGenresRocketInteractorProvider,
      Provider<SuggestionsRocketInteractor> mSuggestionsRocketInteractorProvider,
      Provider<RecommendsRocketInteractor> mRecommendsRocketInteractorProvider,
      Provider<SubscriptionResultRocketInteractor> mSubscriptionResultRocketInteractorProvider,
      Provider<SubscriptionOnboardingController> mSubscriptionOnboardingControllerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider) {
    // Only references are assigned here; no provider's get() runs, so a dependency is not touched
    // until a presenter is actually requested.
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mResourcesWrapperProvider = mResourcesWrapperProvider;
    this.mMetaGenresInteractorProvider = mMetaGenresInteractorProvider;
    this.mSuggestionsInteractorProvider = mSuggestionsInteractorProvider;
    this.mCollectionsInteractorProvider = mCollectionsInteractorProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mOnboardingContentUserPreferenceInteractorProvider = mOnboardingContentUserPreferenceInteractorProvider;
    this.mRecommendsInteractorProvider = mRecommendsInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mSubscriptionOnboardingRocketInteractorProvider = mSubscriptionOnboardingRocketInteractorProvider;
    this.mMetaGenresRocketInteractorProvider = mMetaGenresRocketInteractorProvider;
    this.mSuggestionsRocketInteractorProvider = mSuggestionsRocketInteractorProvider;
    this.mRecommendsRocketInteractorProvider = mRecommendsRocketInteractorProvider;
    this.mSubscriptionResultRocketInteractorProvider = mSubscriptionResultRocketInteractorProvider;
    this.mSubscriptionOnboardingControllerProvider = mSubscriptionOnboardingControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
  }

  /**
   * Factory is itself a Provider, so callers obtain a presenter through the same get() contract
   * this class uses for its own dependencies.
   */
  @Override
  public SubscriptionOnboardingScreenPresenter get() {
    // Java evaluates the arguments left to right, so rocketProvider.get() runs first and
    // mAbTestsManagerProvider.get() last; if, for example, the tenth provider throws, the first
    // nine have already been resolved, no presenter is built, and the exception reaches the
    // caller.
    return new SubscriptionOnboardingScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mNavigationInteractorProvider.get(), mResourcesWrapperProvider.get(), mMetaGenresInteractorProvider.get(), mSuggestionsInteractorProvider.get(), mCollectionsInteractorProvider.get(), mInformerControllerProvider.get(), mOnboardingContentUserPreferenceInteractorProvider.get(), mRecommendsInteractorProvider.get(), mUserControllerProvider.get(), mAppBuildConfigurationProvider.get(), mScreenResultProvider.get(), mSubscriptionOnboardingRocketInteractorProvider.get(), mMetaGenresRocketInteractorProvider.get(), mSuggestionsRocketInteractorProvider.get(), mRecommendsRocketInteractorProvider.get(), mSubscriptionResultRocketInteractorProvider.get(), mSubscriptionOnboardingControllerProvider.get(), mNavigatorProvider.get(), mSubscriptionControllerProvider.get(), mAbTestsManagerProvider.get());
  }
}
