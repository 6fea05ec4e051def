/*
 * Dagger factory that obtains a BlocksCarouselController by calling
 * BlocksCarouselControllerModule.bindBlocksCarouselController on each get(). get() and the static
 * helper go through the same null check, and create wraps the constructor.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.BlocksCarouselController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BlocksCarouselControllerModule_BindBlocksCarouselControllerFactory implements Factory<BlocksCarouselController> {
  private final BlocksCarouselControllerModule module;

  public BlocksCarouselControllerModule_BindBlocksCarouselControllerFactory(
      BlocksCarouselControllerModule module) {
    this.module = module;
  }

  @Override
  public BlocksCarouselController get() {
    return bindBlocksCarouselController(module);
  }

  /**
   * The static form lets callers use the module method without a factory instance; a null from the
   * module fails here with a NullPointerException instead of reaching the class being injected.
   */
  public static BlocksCarouselController bindBlocksCarouselController(
      BlocksCarouselControllerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindBlocksCarouselController());
  }

  public static BlocksCarouselControllerModule_BindBlocksCarouselControllerFactory create(
      BlocksCarouselControllerModule module) {
    return new BlocksCarouselControllerModule_BindBlocksCarouselControllerFactory(module);
  }
}
