/*
 * Supplies ManagingSubscriptionPresenterImpl instances to Dagger. It keeps nine providers: the
 * screen and dialog navigators, the version-info runner, the user controller, string resources,
 * three subscription use cases and Rocket. None of them is resolved until get(). Each get() asks
 * every provider once, in constructor order, and wraps the results in a new presenter.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.subscription.CancelRenewSubscriptionUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.SendUnsubscriptionPollResultUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class ManagingSubscriptionPresenterImpl_Factory implements Factory<ManagingSubscriptionPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  /**
   * Provider for the nested Runner type of VersionInfoProvider rather than the outer class; the
   * presenter receives a Runner.
   */
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  private final Provider<GetSubscriptionInfoUseCase> subscriptionInfoUseCaseProvider;

  private final Provider<CancelRenewSubscriptionUseCase> cancelRenewSubscriptionUseCaseProvider;

  private final Provider<SendUnsubscriptionPollResultUseCase> sendUnsubscriptionPollResultUseCaseProvider;

  private final Provider<Rocket> rocketProvider;

  /**
   * Only stores the providers, so resolving dependencies waits until a presenter is actually
   * requested.
   */
  public ManagingSubscriptionPresenterImpl_Factory(
      Provider<Navigator> navigatorProvider, Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider, Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<GetSubscriptionInfoUseCase> subscriptionInfoUseCaseProvider,
      Provider<CancelRenewSubscriptionUseCase> cancelRenewSubscriptionUseCaseProvider,
      Provider<SendUnsubscriptionPollResultUseCase> sendUnsubscriptionPollResultUseCaseProvider,
      Provider<Rocket> rocketProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.subscriptionInfoUseCaseProvider = subscriptionInfoUseCaseProvider;
    this.cancelRenewSubscriptionUseCaseProvider = cancelRenewSubscriptionUseCaseProvider;
    this.sendUnsubscriptionPollResultUseCaseProvider = sendUnsubscriptionPollResultUseCaseProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public ManagingSubscriptionPresenterImpl get() {
    // Argument order mirrors the ManagingSubscriptionPresenterImpl constructor. Navigator and
    // DialogNavigator have different types, so swapping them fails to compile, but any new
    // constructor parameter must be added here in the same position. An exception from any
    // provider aborts construction.
    return new ManagingSubscriptionPresenterImpl(navigatorProvider.get(), dialogNavigatorProvider.get(), runnerProvider.get(), userControllerProvider.get(), stringResourceWrapperProvider.get(), subscriptionInfoUseCaseProvider.get(), cancelRenewSubscriptionUseCaseProvider.get(), sendUnsubscriptionPollResultUseCaseProvider.get(), rocketProvider.get());
  }
}
