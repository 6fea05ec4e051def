/*
 * Builds a LinkPaymentMethodResultScreenPresenter for Dagger. It holds one Provider for each of
 * the presenter's five constructor dependencies. The constructor only stores those providers, so
 * no dependency is fetched until get() runs. Every get() call resolves all five providers again
 * and returns a new presenter. Whether two presenters share a dependency depends on how that
 * provider is bound.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.interactor.LinkPaymentMethodResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LinkPaymentMethodResultScreenPresenter_Factory implements Factory<LinkPaymentMethodResultScreenPresenter> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<LinkPaymentMethodResultRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public LinkPaymentMethodResultScreenPresenter_Factory(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LinkPaymentMethodResultRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // Each provider is stored in the field of the same name; this assignment order has no effect
    // on the order in which dependencies are later resolved.
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public LinkPaymentMethodResultScreenPresenter get() {
    // Java evaluates arguments left to right, so the strings provider is queried first and the
    // error handler last. Arguments are matched by position, so this list must stay in the
    // presenter constructor's parameter order.
    return new LinkPaymentMethodResultScreenPresenter(stringsProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
