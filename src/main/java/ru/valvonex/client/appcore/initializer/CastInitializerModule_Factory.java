/*
 * Builds CastInitializerModule for Dagger and, as a side step, asks for a CastManageModule whose
 * value is thrown away. Requesting this module therefore makes the component obtain a
 * CastManageModule as well.
 */
package ru.valvonex.client.appcore.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.providermodule.CastManageModule;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class CastInitializerModule_Factory implements Factory<CastInitializerModule> {
  public final Provider<CastManageModule> mCastManageModuleProvider;

  public CastInitializerModule_Factory(Provider<CastManageModule> mCastManageModuleProvider) {
    this.mCastManageModuleProvider = mCastManageModuleProvider;
  }

  @Override
  public CastInitializerModule get() {
    CastInitializerModule instance = new CastInitializerModule();
    // The result is not used; the call exists only for the effect of obtaining the module.
    mCastManageModuleProvider.get();
    return instance;
  }
}
