/*
 * Dagger members injector for UseCasesFlavorDependant that keeps the CastManageModule provider
 * passed to its constructor. Each injectMembers call asks that provider for a module once, so
 * whatever the provider does in get() happens once per injection.
 */
package ru.valvonex.client.appcore.wiring;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.valvonex.client.appcore.providermodule.CastManageModule;

@DaggerGenerated
@QualifierMetadata
public final class UseCasesFlavorDependant_MembersInjector implements MembersInjector<UseCasesFlavorDependant> {
  public final Provider mCastManageModuleProvider;

  public UseCasesFlavorDependant_MembersInjector(
      Provider<CastManageModule> mCastManageModuleProvider) {
    this.mCastManageModuleProvider = mCastManageModuleProvider;
  }

  @Override
  public void injectMembers(UseCasesFlavorDependant instance) {
    // The module is resolved from its provider but not stored on the instance.
    mCastManageModuleProvider.get();
  }
}
