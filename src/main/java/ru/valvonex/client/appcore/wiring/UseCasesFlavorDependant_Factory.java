/*
 * Dagger factory whose get() builds a new UseCasesFlavorDependant with the no-argument constructor
 * on every call and returns it as a plain Object. Each call also asks the CastManageModule
 * provider given at construction for a module.
 */
package ru.valvonex.client.appcore.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.providermodule.CastManageModule;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCasesFlavorDependant_Factory implements Factory {
  public final Provider mCastManageModuleProvider;

  public UseCasesFlavorDependant_Factory(Provider<CastManageModule> mCastManageModuleProvider) {
    this.mCastManageModuleProvider = mCastManageModuleProvider;
  }

  @Override
  public Object get() {
    UseCasesFlavorDependant instance = new UseCasesFlavorDependant();
    // The module is resolved from its provider but not stored on the instance.
    CastManageModule module = (CastManageModule) mCastManageModuleProvider.get();
    return instance;
  }
}
