/*
 * Dagger factory that assembles PaymentErrorResultScreenPresenter from eight dependencies: the
 * content repository, this screen's navigation and Rocket interactors, the purchased-content
 * interactor, string resources, a navigator, the screen-result provider and the presenter error
 * handler. The constructor only stores one provider per dependency. get pulls a value from each
 * provider and builds a new presenter per call. The presenter takes a Navigator directly, and the
 * navigation interactor's constructor also takes one.
 */
package ru.valvonex.client.screensimpl.paymenterrorresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.PurchasedContentInteractor;
import ru.valvonex.modelrepository.flow.ContentRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentErrorResultScreenPresenter_Factory implements Factory<Object> {
  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<PaymentErrorResultNavigationInteractor> navigationInteractorProvider;

  public final Provider<PurchasedContentInteractor> purchasedContentInteractorProvider;

  public final Provider<PaymentErrorResultRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * The providers are stored without being called, so no dependency is created until get runs.
   */
  public PaymentErrorResultScreenPresenter_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PaymentErrorResultNavigationInteractor> navigationInteractorProvider,
      Provider<PurchasedContentInteractor> purchasedContentInteractorProvider,
      Provider<PaymentErrorResultRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.purchasedContentInteractorProvider = purchasedContentInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final Object get() {
    // Each provider is called once per get, left to right, in the order of the presenter
    // constructor's parameters. Nothing is cached, so two get calls give two separate presenters.
    return new PaymentErrorResultScreenPresenter(contentRepositoryProvider.get(), navigationInteractorProvider.get(), purchasedContentInteractorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), navigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
