/*
 * Builds SeasonPaymentVariantsScreenPresenter instances for Dagger from eight providers captured
 * at construction. Nothing is resolved until get(), which asks each provider once in constructor
 * order and passes the values straight through. Besides the error-handler, screen-result and
 * navigator providers, the presenter receives a content-card buttons interactor, a rocket
 * interactor, a payment-variant navigation interactor, a resources wrapper and the build
 * configuration.
 */
package ru.valvonex.client.screensimpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.interactor.SeasonPaymentVariantsNavigationInteractor;
import ru.valvonex.client.screensimpl.interactor.SeasonPaymentVariantsRocketInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SeasonPaymentVariantsScreenPresenter_Factory implements Factory<SeasonPaymentVariantsScreenPresenter> {
  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  // Supplies the content-card buttons interactor from the contentcard package. It is the third
  // constructor argument.
  public final Provider<HomerContentCardButtonsInteractor> mHomerInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  // Despite its name, this provider yields a SeasonPaymentVariantsRocketInteractor, not a Rocket.
  public final Provider<SeasonPaymentVariantsRocketInteractor> mRocketProvider;

  // Supplies the season payment-variant navigation interactor, which is separate from the
  // Navigator held in mNavigatorProvider.
  public final Provider<SeasonPaymentVariantsNavigationInteractor> mSeasonPaymentVariantNavigatorProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  // Supplies the app build configuration, which is passed as the presenter's last argument.
  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public SeasonPaymentVariantsScreenPresenter_Factory(
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<HomerContentCardButtonsInteractor> mHomerInteractorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<SeasonPaymentVariantsRocketInteractor> mRocketProvider,
      Provider<SeasonPaymentVariantsNavigationInteractor> mSeasonPaymentVariantNavigatorProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenResultProvider = screenResultProvider;
    this.mHomerInteractorProvider = mHomerInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mRocketProvider = mRocketProvider;
    this.mSeasonPaymentVariantNavigatorProvider = mSeasonPaymentVariantNavigatorProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  @Override
  public SeasonPaymentVariantsScreenPresenter get() {
    // Each invocation makes eight get() calls, left to right. Every presenter therefore receives
    // freshly requested dependencies, unless the bindings behind these providers return shared
    // objects.
    return new SeasonPaymentVariantsScreenPresenter(presenterErrorHandlerProvider.get(), screenResultProvider.get(), mHomerInteractorProvider.get(), mNavigatorProvider.get(), mRocketProvider.get(), mSeasonPaymentVariantNavigatorProvider.get(), mResourcesProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
