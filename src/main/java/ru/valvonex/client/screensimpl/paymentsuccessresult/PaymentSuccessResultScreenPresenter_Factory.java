/*
 * Dagger factory that assembles PaymentSuccessResultScreenPresenter from nine dependencies. The
 * constructor stores one provider per dependency, and get pulls one value from each to build a new
 * presenter per call. The set matches the error-result presenter's factory plus a
 * SuperVpkOnSubsResultFlowInteractor. The order differs: the screen-result provider comes before
 * the strings, and the navigator comes after the new interactor.
 */
package ru.valvonex.client.screensimpl.paymentsuccessresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.SuperVpkOnSubsResultFlowInteractor;
import ru.valvonex.client.screens.interactor.PurchasedContentInteractor;
import ru.valvonex.modelrepository.flow.ContentRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSuccessResultScreenPresenter_Factory implements Factory<Object> {
  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<PaymentSuccessResultNavigationInteractor> navigationInteractorProvider;

  public final Provider<PurchasedContentInteractor> purchasedContentInteractorProvider;

  public final Provider<PaymentSuccessResultRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * The one dependency that the error-result presenter's factory does not have.
   */
  public final Provider<SuperVpkOnSubsResultFlowInteractor> superVpkOnSubsResultInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Only stores the providers, so no dependency is created until get runs.
   */
  public PaymentSuccessResultScreenPresenter_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PaymentSuccessResultNavigationInteractor> navigationInteractorProvider,
      Provider<PurchasedContentInteractor> purchasedContentInteractorProvider,
      Provider<PaymentSuccessResultRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SuperVpkOnSubsResultFlowInteractor> superVpkOnSubsResultInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.purchasedContentInteractorProvider = purchasedContentInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.stringsProvider = stringsProvider;
    this.superVpkOnSubsResultInteractorProvider = superVpkOnSubsResultInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final Object get() {
    // The arguments must follow the presenter constructor's parameter order: content repository,
    // navigation, purchased content, rocket, screen result, strings, the SuperVpk interactor,
    // navigator, and error handler. Each provider is called once per get, and nothing is cached
    // between calls.
    return new PaymentSuccessResultScreenPresenter(contentRepositoryProvider.get(), navigationInteractorProvider.get(), purchasedContentInteractorProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), stringsProvider.get(), superVpkOnSubsResultInteractorProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get());
  }
}
