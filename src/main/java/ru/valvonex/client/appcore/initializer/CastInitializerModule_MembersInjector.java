/*
 * Member injection for CastInitializerModule. injectMembers leaves the instance untouched and only
 * asks the provider for a CastManageModule, discarding it, so a CastManageModule is still
 * obtained.
 */
package ru.valvonex.client.appcore.initializer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.valvonex.client.appcore.providermodule.CastManageModule;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("unchecked")
public final class CastInitializerModule_MembersInjector implements MembersInjector<CastInitializerModule> {
  public final Provider<CastManageModule> mCastManageModuleProvider;

  public CastInitializerModule_MembersInjector(Provider<CastManageModule> mCastManageModuleProvider) {
    this.mCastManageModuleProvider = mCastManageModuleProvider;
  }

  @Override
  public void injectMembers(CastInitializerModule instance) {
    // The instance argument is not used.
    mCastManageModuleProvider.get();
  }
}
