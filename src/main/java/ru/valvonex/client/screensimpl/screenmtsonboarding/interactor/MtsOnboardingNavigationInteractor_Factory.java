/*
 * Dagger factory for MtsOnboardingNavigationInteractor. It holds one provider per constructor
 * argument, and each get() pulls a value from every provider and builds a new interactor, so this
 * class caches nothing itself. The static create wraps ready providers into a factory. The static
 * newInstance builds the interactor straight from values, and get() delegates to it.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class MtsOnboardingNavigationInteractor_Factory implements Factory<MtsOnboardingNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public MtsOnboardingNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public MtsOnboardingNavigationInteractor get() {
    // Arguments follow constructor order: navigator, string wrapper, then the version runner.
    // Whether a provider returns a shared or a fresh object is up to that provider.
    return newInstance(navigatorProvider.get(), stringResourceWrapperProvider.get(), versionInfoProvider.get());
  }

  public static MtsOnboardingNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new MtsOnboardingNavigationInteractor_Factory(navigatorProvider, stringResourceWrapperProvider, versionInfoProvider);
  }

  public static MtsOnboardingNavigationInteractor newInstance(Navigator navigator,
      StringResourceWrapper stringResourceWrapper, VersionInfoProvider.Runner versionInfoProvider) {
    return new MtsOnboardingNavigationInteractor(navigator, stringResourceWrapper, versionInfoProvider);
  }
}
