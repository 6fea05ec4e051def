/*
 * Builds the module object and, as part of that, asks four providers for the use case holder, the
 * flavor-dependent holder, the initializer modules and the entity holder, in that order, storing
 * none of them. Requesting the module is therefore the point at which those holders are requested.
 */
package ru.valvonex.client.appcore.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.initializer.InitializersModules;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IviAppModule_Factory implements Factory<IviAppModule> {
  public final Provider<UseCases> mUseCasesProvider;

  public final Provider<UseCasesFlavorDependant> mUseCasesFlavorDependantProvider;

  public final Provider<InitializersModules> mInitializersModulesProvider;

  public final Provider<Entities> mEntitiesProvider;

  public IviAppModule_Factory(Provider<UseCases> mUseCasesProvider,
      Provider<UseCasesFlavorDependant> mUseCasesFlavorDependantProvider,
      Provider<InitializersModules> mInitializersModulesProvider,
      Provider<Entities> mEntitiesProvider) {
    this.mUseCasesProvider = mUseCasesProvider;
    this.mUseCasesFlavorDependantProvider = mUseCasesFlavorDependantProvider;
    this.mInitializersModulesProvider = mInitializersModulesProvider;
    this.mEntitiesProvider = mEntitiesProvider;
  }

  @Override
  public final IviAppModule get() {
    // The module is created before any provider runs, so if one of them throws, get() fails and
    // the new object is dropped.
    IviAppModule instance = new IviAppModule();
    mUseCasesProvider.get();
    mUseCasesFlavorDependantProvider.get();
    mInitializersModulesProvider.get();
    mEntitiesProvider.get();
    return instance;
  }
}
