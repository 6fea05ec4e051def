/*
 * Builds PurchaseGiftResultScreenPresenter instances for Dagger from five providers. create stores
 * the providers, and each get call takes one value from every provider and passes them to the
 * presenter constructor. The factory holds no other state, so it caches nothing about a built
 * presenter between calls.
 */
package ru.valvonex.client.screensimpl.screenpurchasegiftresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenpurchasegiftresult.interactor.PurchaseGiftResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseGiftResultScreenPresenter_Factory implements Factory<PurchaseGiftResultScreenPresenter> {
  // Providers are read only inside get, never at construction, so each dependency is resolved
  // again whenever a presenter is requested.
  public final Provider<Navigator> navigatorProvider;

  public final Provider<PurchaseGiftResultRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // Private so that create is the single entry point. No argument is checked here, so a null
  // provider fails only later, with a NullPointerException when get dereferences it.
  private PurchaseGiftResultScreenPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<PurchaseGiftResultRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public PurchaseGiftResultScreenPresenter get() {
    // Each call makes a new presenter and calls get on every provider once, left to right, in the
    // order the presenter constructor takes them: navigator first and error handler last.
    return new PurchaseGiftResultScreenPresenter(navigatorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  public static PurchaseGiftResultScreenPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<PurchaseGiftResultRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // Forwards its five providers unchanged and in the same order to the private constructor;
    // building the factory does not touch any provider.
    return new PurchaseGiftResultScreenPresenter_Factory(navigatorProvider, rocketInteractorProvider, stringsProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
