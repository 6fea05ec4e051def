/*
 * Builds a SuperVpkOnSubsResultRxInteractor for Dagger from four stored providers. Each get()
 * reads every provider once, in constructor-argument order, and returns a fresh interactor, so
 * nothing is cached at this level.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperVpkOnSubsResultRxInteractor_Factory implements Factory<SuperVpkOnSubsResultRxInteractor> {
  /**
   * This provider yields the nested VersionInfoProvider.Runner type, not VersionInfoProvider
   * itself, and its value is passed as the interactor's first argument.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<SuperVpkInteractor> superVpkInteractorProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public SuperVpkOnSubsResultRxInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SuperVpkInteractor> superVpkInteractorProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<Navigator> navigatorProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.superVpkInteractorProvider = superVpkInteractorProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final SuperVpkOnSubsResultRxInteractor get() {
    // Argument order must match the interactor's constructor. Swapping two same-typed arguments
    // would compile but wire the wrong objects.
    return new SuperVpkOnSubsResultRxInteractor(
        versionInfoProvider.get(),
        superVpkInteractorProvider.get(),
        superVpkControllerProvider.get(),
        navigatorProvider.get()
    );

  }
}
