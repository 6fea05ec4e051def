/*
 * Dagger factory that yields the AdjustResizeController from AdjustResizeControllerProviderModule.
 * Both get() and the static helper call the module's provideAdjustResizeController and reject a
 * null result. The static create stores the same module as the constructor does.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AdjustResizeController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdjustResizeControllerProviderModule_ProvideAdjustResizeControllerFactory implements Factory<AdjustResizeController> {
  private final AdjustResizeControllerProviderModule module;

  public AdjustResizeControllerProviderModule_ProvideAdjustResizeControllerFactory(
      AdjustResizeControllerProviderModule module) {
    this.module = module;
  }

  @Override
  public AdjustResizeController get() {
    return provideAdjustResizeController(module);
  }

  public static AdjustResizeControllerProviderModule_ProvideAdjustResizeControllerFactory create(
      AdjustResizeControllerProviderModule module) {
    return new AdjustResizeControllerProviderModule_ProvideAdjustResizeControllerFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * get() never hands back null and the failure shows up at provision time.
   */
  public static AdjustResizeController provideAdjustResizeController(
      AdjustResizeControllerProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdjustResizeController());
  }
}
