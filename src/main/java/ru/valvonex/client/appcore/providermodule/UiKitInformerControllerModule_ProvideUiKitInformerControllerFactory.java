/*
 * Dagger factory that supplies UiKitInformerController by delegating each get() to
 * UiKitInformerControllerModule.provideUiKitInformerController through a static helper; create is
 * a static equivalent of the constructor.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.UiKitInformerController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UiKitInformerControllerModule_ProvideUiKitInformerControllerFactory implements Factory<UiKitInformerController> {
  private final UiKitInformerControllerModule module;

  public UiKitInformerControllerModule_ProvideUiKitInformerControllerFactory(
      UiKitInformerControllerModule module) {
    this.module = module;
  }

  @Override
  public UiKitInformerController get() {
    return provideUiKitInformerController(module);
  }

  public static UiKitInformerControllerModule_ProvideUiKitInformerControllerFactory create(
      UiKitInformerControllerModule module) {
    return new UiKitInformerControllerModule_ProvideUiKitInformerControllerFactory(module);
  }

  /**
   * Takes the module as a parameter, so it works with any module instance. The null check throws a
   * NullPointerException if the module returns null.
   */
  public static UiKitInformerController provideUiKitInformerController(
      UiKitInformerControllerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiKitInformerController());
  }
}
