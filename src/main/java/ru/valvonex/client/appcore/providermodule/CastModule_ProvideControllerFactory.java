/*
 * Dagger factory for CastModule's CastUiSdkHelper binding. It has no dependencies, so get() simply
 * delegates through the static provideController to the module, which returns
 * RemoteDeviceControllerImpl.INSTANCE.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.CastUiSdkHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CastModule_ProvideControllerFactory implements Factory<CastUiSdkHelper> {
  private final CastModule module;

  public CastModule_ProvideControllerFactory(CastModule module) {
    this.module = module;
  }

  @Override
  public CastUiSdkHelper get() {
    return provideController(module);
  }

  public static CastModule_ProvideControllerFactory create(CastModule module) {
    return new CastModule_ProvideControllerFactory(module);
  }

  public static CastUiSdkHelper provideController(CastModule module) {
    CastUiSdkHelper helper = module.provideController();
    // Rejects a null result with an exception before it can reach any injection site that asked
    // for the helper.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
