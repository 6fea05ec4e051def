/*
 * Produces DeleteAccountResultScreenPresenter instances for Dagger from five stored providers: the
 * result-screen rocket interactor, the navigator, string resources, the screen-result provider and
 * the presenter error handler. Construction only keeps the providers. get() resolves each one and
 * hands the values to the presenter constructor in the same order, creating a new presenter per
 * call.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.interactor.DeleteAccountResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteAccountResultScreenPresenter_Factory implements Factory<DeleteAccountResultScreenPresenter> {
  public final Provider<DeleteAccountResultRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * No provider is invoked or null-checked here, so no dependency is created until the presenter
   * itself is requested.
   */
  public DeleteAccountResultScreenPresenter_Factory(
      Provider<DeleteAccountResultRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public DeleteAccountResultScreenPresenter get() {
    // Resolution runs left to right, from the rocket interactor to the error handler. An exception
    // from any provider ends the call before the presenter exists.
    return new DeleteAccountResultScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
