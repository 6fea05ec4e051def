/*
 * Supplies NotificationsControllerImpl to the dependency graph. Each provider field stands for one
 * constructor parameter, and get() asks each provider once, in constructor order, then passes the
 * results straight to the constructor. The factory keeps no instance, so every get() builds a new
 * controller, and each new one subscribes to user events again in its constructor.
 */
package ru.valvonex.client.activity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.PushNotificationsController;
import ru.valvonex.modelrepository.rx.NotificationsRepository;

/**
 * Builds NotificationsControllerImpl from twelve providers, in the order of its constructor; the
 * main component keeps the one it builds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationsControllerImpl_Factory implements Factory<NotificationsControllerImpl> {
  /**
   * The Activity from here is what the controller later checks with NotificationManagerCompat in
   * isPushAllowed.
   */
  public final Provider<Activity> activityProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public final Provider<NotificationsRepository> notificationsRepositoryProvider;

  /**
   * The graph feeds a constructor parameter that the controller does not keep; the controller only
   * takes its stream of user events from it.
   */
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * The runner's disposable holds the controller's user-event subscription.
   */
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Auth> authProvider;

  public final Provider<PushNotificationsController> pushNotificationsControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * Together with the subscription controller, the user controller and the donor controller below,
   * this is what the controller's constructor builds its unread count request from.
   */
  public final Provider<UserAccountsController> userAccountsControllerProvider;

  public final Provider<UserDonorController> userDonorControllerProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * All twelve parameter types differ, so two providers put in the wrong order cause a type error
   * rather than a silent mix-up.
   */
  public NotificationsControllerImpl_Factory(Provider<Activity> activityProvider,
      Provider<Navigator> navigatorProvider, Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<AliveRunner> aliveRunnerProvider,
      Provider<Auth> authProvider,
      Provider<PushNotificationsController> pushNotificationsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UserAccountsController> userAccountsControllerProvider,
      Provider<UserDonorController> userDonorControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.authProvider = authProvider;
    this.pushNotificationsControllerProvider = pushNotificationsControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.userAccountsControllerProvider = userAccountsControllerProvider;
    this.userDonorControllerProvider = userDonorControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public NotificationsControllerImpl get() {
    // Every provider's get() runs on each call, so any provider without its own scope hands over
    // fresh objects each time.
    return new NotificationsControllerImpl(activityProvider.get(), navigatorProvider.get(), lifecycleProvider.get(), notificationsRepositoryProvider.get(), appStatesGraphProvider.get(), aliveRunnerProvider.get(), authProvider.get(), pushNotificationsControllerProvider.get(), subscriptionControllerProvider.get(), userAccountsControllerProvider.get(), userDonorControllerProvider.get(), userControllerProvider.get());
  }
}
