/*
 * Builds an UnsubscribeSvpkFlowResultScreenPresenter on each get() from five providers fixed at
 * construction. Nothing is cached here: each call asks every provider once and hands the results
 * to the presenter constructor in a fixed order. Any sharing of the AppStatesGraph, navigator or
 * interactor between presenters is decided by the providers' bindings.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.UnsubscribeSvpkFlowResultRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnsubscribeSvpkFlowResultScreenPresenter_Factory implements Factory<UnsubscribeSvpkFlowResultScreenPresenter> {
  public final Provider<UnsubscribeSvpkFlowResultRocketInteractor> rocketInteractorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  // Stores the providers without calling or checking them, so a null one surfaces only as a
  // NullPointerException inside get().
  public UnsubscribeSvpkFlowResultScreenPresenter_Factory(
      Provider<UnsubscribeSvpkFlowResultRocketInteractor> rocketInteractorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UnsubscribeSvpkFlowResultScreenPresenter get() {
    // Arguments are evaluated left to right, so the rocket interactor is obtained first and the
    // navigator last. A failure in any provider stops the remaining calls and yields no presenter.
    return new UnsubscribeSvpkFlowResultScreenPresenter(rocketInteractorProvider.get(), appStatesGraphProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
