/*
 * Builds WatchLaterScreenPresenter objects from fourteen providers passed in at construction. The
 * constructor only stores each provider in a public final field and calls none of them, so no
 * dependency is created until get() runs. Each get() then asks every provider for a value and
 * passes the values straight to a new presenter, so two calls give two presenters. The inputs
 * include three watch-later interactors for Rocket, navigation and items, plus shared app pieces
 * such as the Navigator, the user controller and the A/B tests manager.
 */
package ru.valvonex.client.screensimpl.watchlater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor;
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterItemsInteractor;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterNavigationInteractor;
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterRocketInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Both metadata annotations are given with no values, so no scope or qualifier is recorded for
 * this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLaterScreenPresenter_Factory implements Factory<WatchLaterScreenPresenter> {
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<WatchLaterRocketInteractor> watchLaterRocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Despite the name navigatorInteractorProvider, this supplies WatchLaterNavigationInteractor; it
   * is separate from navigatorProvider, which supplies the Navigator itself.
   */
  public final Provider<WatchLaterNavigationInteractor> navigatorInteractorProvider;

  public final Provider<UserlistMotivationInteractor> userlistMotivationInteractorProvider;

  public final Provider<WatchLaterItemsInteractor> watchLaterItemsInteractorProvider;

  public final Provider<CheckedItemsInteractor> checkedItemsInteractorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<ProfileRocketInteractor> profileRocketInteractorProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * The constructor does not check values for null, so a null provider fails only when get() calls
   * it, with a NullPointerException.
   */
  public WatchLaterScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<WatchLaterRocketInteractor> watchLaterRocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<WatchLaterNavigationInteractor> navigatorInteractorProvider,
      Provider<UserlistMotivationInteractor> userlistMotivationInteractorProvider,
      Provider<WatchLaterItemsInteractor> watchLaterItemsInteractorProvider,
      Provider<CheckedItemsInteractor> checkedItemsInteractorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ProfileRocketInteractor> profileRocketInteractorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<UserController> userControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.watchLaterRocketInteractorProvider = watchLaterRocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.navigatorInteractorProvider = navigatorInteractorProvider;
    this.userlistMotivationInteractorProvider = userlistMotivationInteractorProvider;
    this.watchLaterItemsInteractorProvider = watchLaterItemsInteractorProvider;
    this.checkedItemsInteractorProvider = checkedItemsInteractorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.profileRocketInteractorProvider = profileRocketInteractorProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.userControllerProvider = userControllerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  /**
   * Meets the Factory contract by returning a fresh presenter on each call rather than a shared
   * one.
   */
  @Override
  public final WatchLaterScreenPresenter get() {
    // Arguments are evaluated left to right, so screenResultProvider is called first and
    // abTestsManagerProvider last; if any provider throws, the later ones are not called and no
    // presenter is built.
    return new WatchLaterScreenPresenter(screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get(), watchLaterRocketInteractorProvider.get(), stringsProvider.get(), navigatorInteractorProvider.get(), userlistMotivationInteractorProvider.get(), watchLaterItemsInteractorProvider.get(), checkedItemsInteractorProvider.get(), subscriptionControllerProvider.get(), profileRocketInteractorProvider.get(), appBuildConfigurationProvider.get(), userControllerProvider.get(), abTestsManagerProvider.get());
  }
}
