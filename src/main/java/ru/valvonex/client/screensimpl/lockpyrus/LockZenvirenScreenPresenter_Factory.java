/*
 * Dagger factory for LockZenvirenScreenPresenter that holds five providers: the rocket interactor,
 * strings, navigator, screen results and error handler. Building the factory with create()
 * resolves none of them. get() queries all five and passes their values, in that order, to a new
 * presenter.
 */
package ru.valvonex.client.screensimpl.lockpyrus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Supplies LockZenvirenScreenPresenter. It takes the rocket interactor through a provider, so each
 * presenter receives whatever rocketInteractorProvider yields at that time.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LockZenvirenScreenPresenter_Factory implements Factory<LockZenvirenScreenPresenter> {
  /**
   * When this is a LockZenvirenRocketInteractor_Factory, every presenter gets a new interactor
   * built at that moment from that factory's own Rocket and string providers.
   */
  public final Provider<LockZenvirenRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * This field is itself a provider whose get() yields a ScreenResultProvider, looked up once per
   * presenter.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  private LockZenvirenScreenPresenter_Factory(
      Provider<LockZenvirenRocketInteractor> rocketInteractorProvider,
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
  public LockZenvirenScreenPresenter get() {
    // When the interactor comes from LockZenvirenRocketInteractor_Factory, the presenter and the
    // interactor each obtain their StringResourceWrapper through separate get() calls, whether or
    // not those calls return the same object.
    return new LockZenvirenScreenPresenter(rocketInteractorProvider.get(), stringsProvider.get(), navigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  public static LockZenvirenScreenPresenter_Factory create(
      Provider<LockZenvirenRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    return new LockZenvirenScreenPresenter_Factory(rocketInteractorProvider, stringsProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
