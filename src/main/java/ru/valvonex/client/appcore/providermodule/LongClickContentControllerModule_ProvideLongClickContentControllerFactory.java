/*
 * Dagger factory for LongClickContentController. It keeps the LongClickContentControllerModule it
 * is given, and on each get() it calls the module's provideLongClickContentController through a
 * static helper that rejects null. create builds the same factory as the constructor.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.LongClickContentController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LongClickContentControllerModule_ProvideLongClickContentControllerFactory implements Factory<LongClickContentController> {
  private final LongClickContentControllerModule module;

  public LongClickContentControllerModule_ProvideLongClickContentControllerFactory(
      LongClickContentControllerModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: every call invokes the module method again, so whether one controller
   * is reused depends on the module or on whatever wraps this factory.
   */
  @Override
  public LongClickContentController get() {
    return provideLongClickContentController(module);
  }

  public static LongClickContentControllerModule_ProvideLongClickContentControllerFactory create(
      LongClickContentControllerModule module) {
    return new LongClickContentControllerModule_ProvideLongClickContentControllerFactory(module);
  }

  public static LongClickContentController provideLongClickContentController(
      LongClickContentControllerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLongClickContentController());
  }
}
