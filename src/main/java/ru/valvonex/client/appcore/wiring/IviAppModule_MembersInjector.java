/*
 * Runs the same four provider requests on an existing module object that the factory runs after
 * creating one, and writes nothing into it, because the module has no fields.
 */
package ru.valvonex.client.appcore.wiring;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.valvonex.client.appcore.initializer.InitializersModules;

@QualifierMetadata
@DaggerGenerated
public final class IviAppModule_MembersInjector implements MembersInjector<IviAppModule> {
  public final Provider<UseCases> mUseCasesProvider;

  public final Provider<UseCasesFlavorDependant> mUseCasesFlavorDependantProvider;

  public final Provider<InitializersModules> mInitializersModulesProvider;

  public final Provider<Entities> mEntitiesProvider;

  public IviAppModule_MembersInjector(Provider<UseCases> mUseCasesProvider,
      Provider<UseCasesFlavorDependant> mUseCasesFlavorDependantProvider,
      Provider<InitializersModules> mInitializersModulesProvider,
      Provider<Entities> mEntitiesProvider) {
    this.mUseCasesProvider = mUseCasesProvider;
    this.mUseCasesFlavorDependantProvider = mUseCasesFlavorDependantProvider;
    this.mInitializersModulesProvider = mInitializersModulesProvider;
    this.mEntitiesProvider = mEntitiesProvider;
  }

  /**
   * The order is use cases, flavor-dependent use cases, initializer modules, then entities; each
   * injectMembers call asks all four providers again.
   */
  @Override
  public void injectMembers(IviAppModule instance) {
    // A null instance does not fail here, because the argument is never read.
    mUseCasesProvider.get();
    mUseCasesFlavorDependantProvider.get();
    mInitializersModulesProvider.get();
    mEntitiesProvider.get();
  }
}
