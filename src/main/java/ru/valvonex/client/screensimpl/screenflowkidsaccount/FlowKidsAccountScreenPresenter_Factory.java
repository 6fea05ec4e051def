/*
 * Produces FlowKidsAccountScreenPresenter instances for Dagger from providers for the kids-account
 * rocket interactor, the navigator, string resources, the screen-result provider and the presenter
 * error handler. The constructor only records them. get() resolves all five and passes them by
 * position to the presenter, so every request gets its own presenter.
 */
package ru.valvonex.client.screensimpl.screenflowkidsaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FlowKidsAccountScreenPresenter_Factory implements Factory<FlowKidsAccountScreenPresenter> {
  public final Provider<FlowKidsAccountRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Providers are kept as given, with no null check, and a null one fails only when get() reaches
   * it.
   */
  public FlowKidsAccountScreenPresenter_Factory(
      Provider<FlowKidsAccountRocketInteractor> rocketInteractorProvider,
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
  public FlowKidsAccountScreenPresenter get() {
    // Dependencies are requested left to right, starting with the rocket interactor. If one
    // provider throws, the rest are skipped and nothing is returned.
    return new FlowKidsAccountScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
