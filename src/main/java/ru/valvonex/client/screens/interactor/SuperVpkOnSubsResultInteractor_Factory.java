/*
 * Supplies SuperVpkOnSubsResultInteractor instances through Dagger's Factory interface. The
 * constructor only stores four providers and resolves none of them. Each get() takes one value
 * from each provider and passes them to the interactor's constructor in a fixed order.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SuperVpkOnSubsResultInteractor_Factory implements Factory<SuperVpkOnSubsResultInteractor> {
  // Holds a provider of VersionInfoProvider.Runner, the nested Runner type rather than
  // VersionInfoProvider itself. Its value becomes the interactor's first constructor argument.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<SuperVpkInteractor> superVpkInteractorProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public SuperVpkOnSubsResultInteractor_Factory(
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
  public SuperVpkOnSubsResultInteractor get() {
    // The providers are queried left to right: version runner, super interactor, controller, then
    // navigator. If one of them throws, the later ones are never asked and no interactor is built.
    return new SuperVpkOnSubsResultInteractor(versionInfoProvider.get(), superVpkInteractorProvider.get(), superVpkControllerProvider.get(), navigatorProvider.get());
  }
}
