/*
 * Builds a SuperVpkOnSubsResultFlowInteractor from four Dagger Providers: a
 * VersionInfoProvider.Runner, a SuperVpkInteractor, a SuperVpkController and a Navigator. The
 * constructor only stores them, and every get() call reads all four and passes them, in that
 * order, into a new interactor. GetSvpkInteractor_Factory in this package also depends on
 * SuperVpkController.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuperVpkOnSubsResultFlowInteractor_Factory implements Factory<SuperVpkOnSubsResultFlowInteractor> {
  /**
   * Despite its name, this field holds a Provider of VersionInfoProvider.Runner, not of
   * VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<SuperVpkInteractor> superVpkInteractorProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public SuperVpkOnSubsResultFlowInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SuperVpkInteractor> superVpkInteractorProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<Navigator> navigatorProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.superVpkInteractorProvider = superVpkInteractorProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SuperVpkOnSubsResultFlowInteractor get() {
    // If any provider throws, the ones after it in this list are not called and no interactor is
    // returned.
    return new SuperVpkOnSubsResultFlowInteractor(versionInfoProvider.get(), superVpkInteractorProvider.get(), superVpkControllerProvider.get(), navigatorProvider.get());
  }
}
