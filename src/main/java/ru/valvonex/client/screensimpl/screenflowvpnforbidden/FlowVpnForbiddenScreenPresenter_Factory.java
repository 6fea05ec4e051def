/*
 * Creates a FlowVpnForbiddenScreenPresenter by pulling its six dependencies from providers
 * captured at construction, among them the screen's rocket interactor, a navigator, a country
 * repository and an error handler. Resolution waits until get(), so every call yields a new
 * presenter wired with whatever each provider returns at that moment.
 */
package ru.valvonex.client.screensimpl.screenflowvpnforbidden;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.modelrepository.flow.CountryRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlowVpnForbiddenScreenPresenter_Factory implements Factory<FlowVpnForbiddenScreenPresenter> {
  public final Provider<FlowVpnForbiddenRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<CountryRepository> countryRepositoryProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Stores the providers as given, without calling or null-checking them; a missing or null
   * provider surfaces only when get() dereferences it.
   */
  public FlowVpnForbiddenScreenPresenter_Factory(
      Provider<FlowVpnForbiddenRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the six providers are queried in declaration order,
   * rocket interactor first and error handler last, and any side effects of creating them happen
   * in that sequence.
   */
  @Override
  public final FlowVpnForbiddenScreenPresenter get() {
    return new FlowVpnForbiddenScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), countryRepositoryProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
