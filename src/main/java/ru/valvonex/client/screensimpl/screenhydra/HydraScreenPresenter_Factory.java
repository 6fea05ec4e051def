/*
 * Supplies HydraScreenPresenter objects to Dagger from seven providers covering screen results,
 * error handling, navigation, three Hydra interactors and the user controller. create() only
 * stores the providers, and each get() pulls one value from each and builds a new presenter. The
 * factory keeps no presenter, so every get() yields a new one; any sharing of the interactors or
 * controller between presenters depends on what their providers return.
 */
package ru.valvonex.client.screensimpl.screenhydra;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenhydra.interactor.HydraInteractor;
import ru.valvonex.client.screensimpl.screenhydra.interactor.HydraRocketInteractor;
import ru.valvonex.client.screensimpl.screenhydra.interactor.HydraScreenStateInteractor;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HydraScreenPresenter_Factory implements Factory<HydraScreenPresenter> {
  // All seven providers are final and assigned once, so the set chosen in create() is fixed for
  // the factory's life.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  // Three interactor providers sit side by side; their distinct types keep them from being passed
  // in the wrong slot.
  public final Provider<HydraRocketInteractor> rocketInteractorProvider;

  public final Provider<HydraInteractor> hydraInteractorProvider;

  public final Provider<HydraScreenStateInteractor> hydraStateInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  // Private, so create() is the only way in; each argument is stored as given without a null
  // check.
  private HydraScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<HydraRocketInteractor> rocketInteractorProvider,
      Provider<HydraInteractor> hydraInteractorProvider,
      Provider<HydraScreenStateInteractor> hydraStateInteractorProvider,
      Provider<UserController> userControllerProvider) {
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.hydraInteractorProvider = hydraInteractorProvider;
    this.hydraStateInteractorProvider = hydraStateInteractorProvider;
    this.userControllerProvider = userControllerProvider;
  }

  // The parameter order here matches the constructor and the get() call below, so adding or
  // removing a dependency means changing all three together.
  public static HydraScreenPresenter_Factory create(Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<HydraRocketInteractor> rocketInteractorProvider,
      Provider<HydraInteractor> hydraInteractorProvider,
      Provider<HydraScreenStateInteractor> hydraStateInteractorProvider,
      Provider<UserController> userControllerProvider) {
    return new HydraScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, navigatorProvider, rocketInteractorProvider, hydraInteractorProvider, hydraStateInteractorProvider, userControllerProvider);
  }

  @Override
  public final HydraScreenPresenter get() {
    // Java evaluates these arguments left to right, so the screen result provider is asked first
    // and the user controller provider last; if one throws, the later providers are never called
    // and no presenter is built, and a null provider only fails here with NullPointerException.
    return new HydraScreenPresenter(screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), hydraInteractorProvider.get(), hydraStateInteractorProvider.get(), userControllerProvider.get());
  }
}
