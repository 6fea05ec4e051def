/*
 * Builds NotificationsScreenPresenter instances for Dagger from ten providers passed to the
 * constructor. The constructor only stores the providers, and no dependency is resolved until
 * get() runs. Each get() call asks every provider once and makes a fresh presenter from the
 * results. The scope metadata carries no scope, and nothing here keeps a presenter, so two get()
 * calls return two distinct objects. Whether they share dependencies depends only on how each
 * provider is scoped.
 */
package ru.valvonex.client.screensimpl.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.NotificationsReadInteractor;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsInteractor;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsNavigationInteractor;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsScreenPresenter_Factory implements Factory<NotificationsScreenPresenter> {
  /**
   * Each provider is kept as a public final field and read only inside get(). The field order
   * mirrors the order of the presenter's constructor parameters.
   */
  public final Provider<NotificationsInteractor> notificationsInteractorProvider;

  public final Provider<NotificationsReadInteractor> notificationsReadInteractorProvider;

  public final Provider<NotificationsNavigationInteractor> navigationInteractorProvider;

  public final Provider<NotificationsController> notificationsControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<NotificationsRocketInteractor> rocketInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependency. A null provider would only fail later, as a NullPointerException when get()
   * dereferences it.
   */
  public NotificationsScreenPresenter_Factory(
      Provider<NotificationsInteractor> notificationsInteractorProvider,
      Provider<NotificationsReadInteractor> notificationsReadInteractorProvider,
      Provider<NotificationsNavigationInteractor> navigationInteractorProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<NotificationsRocketInteractor> rocketInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.notificationsInteractorProvider = notificationsInteractorProvider;
    this.notificationsReadInteractorProvider = notificationsReadInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NotificationsScreenPresenter get() {
    // The arguments follow the presenter constructor order, from the notifications interactor
    // first to the navigator last. All ten types differ, so reordering them here would not
    // compile. A new constructor parameter needs both a matching provider field and a matching
    // argument here.
    return new NotificationsScreenPresenter(notificationsInteractorProvider.get(), notificationsReadInteractorProvider.get(), navigationInteractorProvider.get(), notificationsControllerProvider.get(), appBuildConfigurationProvider.get(), rocketInteractorProvider.get(), resourcesProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
