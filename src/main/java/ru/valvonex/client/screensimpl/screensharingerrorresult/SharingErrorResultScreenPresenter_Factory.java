/*
 * Creates SharingErrorResultScreenPresenter objects for Dagger. The constructor captures five
 * providers and leaves them untouched until get(). That method pulls one value from each provider
 * and passes them to a new presenter, so each call returns its own instance built from values
 * current at that time.
 */
package ru.valvonex.client.screensimpl.screensharingerrorresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screensharingerrorresult.interactor.SharingErrorResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharingErrorResultScreenPresenter_Factory implements Factory<SharingErrorResultScreenPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<SharingErrorResultRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * Only stores the providers; nothing is resolved or null-checked here, so creating the factory
   * creates no dependency.
   */
  public SharingErrorResultScreenPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<SharingErrorResultRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public SharingErrorResultScreenPresenter get() {
    // The navigator is fetched before the interactor here, the reverse of the send-invitation
    // presenter factory, because the arguments follow this presenter's own constructor order.
    return new SharingErrorResultScreenPresenter(navigatorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), presenterErrorHandlerProvider.get(), screenResultProvider.get());
  }
}
