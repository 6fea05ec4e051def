/*
 * Builds ComposeNavigationViewController instances from twelve dependency providers. create stores
 * the providers, and each call to get asks every provider for one value and passes the twelve
 * values, in a fixed order, to the controller's constructor. The factory keeps no controller of
 * its own. Whether two controllers share a navigator, a view or any other dependency depends only
 * on what each provider returns.
 */
package ru.valvonex.client.controller;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.data.CoreDataDao;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.TabBarContainerController;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The public final fields are the factory's only state and are fixed once create returns, so one
 * factory always draws from the same twelve providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComposeNavigationViewController_Factory implements Factory<ComposeNavigationViewController> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<View> contentViewProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<NotificationsController> notificationsControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<TabBarContainerController> tabBarContainerControllerProvider;

  public final Provider<CoreDataDao> coreDataDaoProvider;

  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  // Private, so from outside the class only create can build a factory. The providers are stored
  // without a null check, so a null provider only fails with a NullPointerException when get first
  // calls it.
  private ComposeNavigationViewController_Factory(Provider<Navigator> navigatorProvider,
      Provider<View> contentViewProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Rocket> rocketProvider,
      Provider<TabBarContainerController> tabBarContainerControllerProvider,
      Provider<CoreDataDao> coreDataDaoProvider,
      Provider<ActivityCallbacksProvider> lifecycleProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contentViewProvider = contentViewProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.stringsProvider = stringsProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.rocketProvider = rocketProvider;
    this.tabBarContainerControllerProvider = tabBarContainerControllerProvider;
    this.coreDataDaoProvider = coreDataDaoProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ComposeNavigationViewController get() {
    // The providers are called left to right, navigator first and lifecycle last. If one throws,
    // the later ones are never asked and no controller is built. Each call makes a new controller,
    // so two calls give two controllers even when their providers return the same objects.
    return new ComposeNavigationViewController(navigatorProvider.get(), contentViewProvider.get(), appStatesGraphProvider.get(), aliveRunnerProvider.get(), stringsProvider.get(), notificationsControllerProvider.get(), userControllerProvider.get(), preferencesManagerProvider.get(), rocketProvider.get(), tabBarContainerControllerProvider.get(), coreDataDaoProvider.get(), lifecycleProvider.get());
  }

  // Only forwards its arguments to the private constructor and calls no provider, so no dependency
  // is resolved until get runs.
  public static ComposeNavigationViewController_Factory create(
      Provider<Navigator> navigatorProvider, Provider<View> contentViewProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<AliveRunner> aliveRunnerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Rocket> rocketProvider,
      Provider<TabBarContainerController> tabBarContainerControllerProvider,
      Provider<CoreDataDao> coreDataDaoProvider,
      Provider<ActivityCallbacksProvider> lifecycleProvider) {
    return new ComposeNavigationViewController_Factory(navigatorProvider, contentViewProvider, appStatesGraphProvider, aliveRunnerProvider, stringsProvider, notificationsControllerProvider, userControllerProvider, preferencesManagerProvider, rocketProvider, tabBarContainerControllerProvider, coreDataDaoProvider, lifecycleProvider);
  }
}
