/*
 * Dagger factory for PincodeNavigationInteractor, holding one provider per constructor dependency.
 * Building the factory, through the constructor or create, only stores the providers and calls
 * none of them. Each get() then pulls a fresh value from all five providers and passes them in a
 * fixed order to newInstance. newInstance can also be called with ready objects, skipping the
 * providers.
 */
package ru.valvonex.client.screensimpl.pincode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
public final class PincodeNavigationInteractor_Factory implements Factory<PincodeNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ProfilesInteractor> mProfilesInteractorProvider;

  public final Provider<UiKitLoaderController> mLoaderControllerProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  /**
   * Only storing the providers keeps every dependency unresolved until get() is called.
   */
  public PincodeNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ProfilesInteractor> mProfilesInteractorProvider,
      Provider<UiKitLoaderController> mLoaderControllerProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mProfilesInteractorProvider = mProfilesInteractorProvider;
    this.mLoaderControllerProvider = mLoaderControllerProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public PincodeNavigationInteractor get() {
    // The argument order matches newInstance's parameters, which in turn match the interactor's
    // constructor; swapping two providers of the same type would not be caught by the compiler.
    return newInstance(navigatorProvider.get(), mProfilesInteractorProvider.get(), mLoaderControllerProvider.get(), mAliveRunnerProvider.get(), mPreferencesManagerProvider.get());
  }

  public static PincodeNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider, Provider<ProfilesInteractor> mProfilesInteractorProvider,
      Provider<UiKitLoaderController> mLoaderControllerProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    return new PincodeNavigationInteractor_Factory(navigatorProvider, mProfilesInteractorProvider, mLoaderControllerProvider, mAliveRunnerProvider, mPreferencesManagerProvider);
  }

  public static PincodeNavigationInteractor newInstance(Navigator navigator,
      ProfilesInteractor mProfilesInteractor, UiKitLoaderController mLoaderController,
      AliveRunner mAliveRunner, PreferencesManager mPreferencesManager) {
    // Builds a new interactor on every call; no instance is cached here.
    return new PincodeNavigationInteractor(navigator, mProfilesInteractor, mLoaderController, mAliveRunner, mPreferencesManager);
  }
}
