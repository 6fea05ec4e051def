/*
 * Dagger factory for ChooseSubscriptionOptionScreenPresenter. The constructor stores seven
 * providers: strings, navigator, rocket interactor, billing repository, subscription controller,
 * screen result provider and error handler. Each get() call draws one value from every provider
 * and passes them by position to a new presenter. The factory keeps nothing else and caches no
 * presenter, so any sharing of dependencies comes from the provider bindings.
 */
package ru.valvonex.client.screensimpl.screenchoosesubscriptionoption;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.interactor.ChooseSubscriptionOptionRocketInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseSubscriptionOptionScreenPresenter_Factory implements Factory<ChooseSubscriptionOptionScreenPresenter> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ChooseSubscriptionOptionRocketInteractor> rocketInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Each argument is assigned to the field of the same name, with no validation. A null provider
   * surfaces only as a failure inside get(), not here.
   */
  public ChooseSubscriptionOptionScreenPresenter_Factory(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ChooseSubscriptionOptionRocketInteractor> rocketInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final ChooseSubscriptionOptionScreenPresenter get() {
    // The order is strings, navigator, rocket interactor, billing repository, subscription
    // controller, screen result provider, error handler. It puts the navigator second, unlike the
    // payment-method presenter factory, where the navigator comes last. All seven types are
    // distinct, so a misordered call fails to compile rather than passing the wrong dependency.
    return new ChooseSubscriptionOptionScreenPresenter(stringsProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), billingRepositoryProvider.get(), subscriptionControllerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
