/*
 * Builds SubscriptionRenewResultScreenPresenter instances for Dagger from five providers. create
 * stores them, and each get call takes one value from each provider and hands them to a new
 * presenter. No built object is cached here.
 */
package ru.valvonex.client.screensimpl.screensubscriptionrenewresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.interactor.SubscriptionRenewResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionRenewResultScreenPresenter_Factory implements Factory<SubscriptionRenewResultScreenPresenter> {
  // The providers are listed with the interactor first, which is the order the presenter
  // constructor takes. The purchase-gift result presenter differs, putting the navigator first.
  public final Provider<SubscriptionRenewResultRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // Private and reached only through create, which passes its arguments straight through without
  // null checks.
  private SubscriptionRenewResultScreenPresenter_Factory(
      Provider<SubscriptionRenewResultRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public SubscriptionRenewResultScreenPresenter get() {
    // Calls get on all five providers, left to right, for each presenter built. A null provider
    // fails here with a NullPointerException.
    return new SubscriptionRenewResultScreenPresenter(rocketInteractorProvider.get(), stringsProvider.get(), navigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  public static SubscriptionRenewResultScreenPresenter_Factory create(
      Provider<SubscriptionRenewResultRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    return new SubscriptionRenewResultScreenPresenter_Factory(rocketInteractorProvider, stringsProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
