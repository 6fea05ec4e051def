/*
 * Builds a PaymentContentResultScreenPresenter from seven dependencies: the content repository,
 * navigator, purchased-content interactor, a rocket interactor for this screen, a screen result
 * provider, string resources and a presenter error handler. The constructor only records one
 * provider per dependency; get resolves all seven and passes them positionally to the presenter
 * constructor. Because nothing is cached, each get produces a separate presenter, and the
 * dependencies are shared between presenters only where their providers return the same objects.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.PurchasedContentInteractor;
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.interactor.PaymentContentResultRocketInteractor;
import ru.valvonex.modelrepository.flow.ContentRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentContentResultScreenPresenter_Factory implements Factory<PaymentContentResultScreenPresenter> {
  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PurchasedContentInteractor> purchasedContentInteractorProvider;

  public final Provider<PaymentContentResultRocketInteractor> rocketInteractorProvider;

  /**
   * Unlike the other fields, its name omits the Provider suffix, yet it is still a Provider whose
   * get returns the ScreenResultProvider dependency.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Parameters are taken in the same order as the presenter constructor expects its arguments, and
   * each is stored untouched.
   */
  public PaymentContentResultScreenPresenter_Factory(
      Provider<ContentRepository> contentRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<PurchasedContentInteractor> purchasedContentInteractorProvider,
      Provider<PaymentContentResultRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // No provider is invoked here, so creating the factory does not build any repository,
    // navigator or interactor.
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.purchasedContentInteractorProvider = purchasedContentInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.stringsProvider = stringsProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final PaymentContentResultScreenPresenter get() {
    // The seven providers are called left to right, once each, and their results go to the
    // constructor in exactly that order, so reordering this list would pass the wrong dependency
    // to a parameter whenever two parameters share a type.
    return new PaymentContentResultScreenPresenter(contentRepositoryProvider.get(), navigatorProvider.get(), purchasedContentInteractorProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), stringsProvider.get(), presenterErrorHandlerProvider.get());
  }
}
