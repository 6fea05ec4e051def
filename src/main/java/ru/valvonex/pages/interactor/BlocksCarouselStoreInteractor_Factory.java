/*
 * Dagger factory whose get() builds a new BlocksCarouselStoreInteractor with no dependencies on
 * each call, while create() returns one shared factory.
 */
package ru.valvonex.pages.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlocksCarouselStoreInteractor_Factory implements Factory<BlocksCarouselStoreInteractor> {
  @Override
  public BlocksCarouselStoreInteractor get() {
    return new BlocksCarouselStoreInteractor();
  }

  public static BlocksCarouselStoreInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * INSTANCE is created when this holder class is first initialized, which the JVM does once, on
   * the first create() call.
   */
  public static final class InstanceHolder {
    public static final BlocksCarouselStoreInteractor_Factory INSTANCE = new BlocksCarouselStoreInteractor_Factory();

    private InstanceHolder() {}
  }
}
