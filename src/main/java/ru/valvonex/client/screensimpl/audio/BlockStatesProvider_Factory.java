/*
 * Supplies BlockStatesProvider, which takes no dependencies, so the factory has no state and one
 * instance is shared through a holder class.
 */
package ru.valvonex.client.screensimpl.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockStatesProvider_Factory implements Factory<BlockStatesProvider> {
  @Override
  public BlockStatesProvider get() {
    // Still a new BlockStatesProvider per call; only the factory is shared.
    return new BlockStatesProvider();
  }

  public static BlockStatesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final BlockStatesProvider_Factory INSTANCE = new BlockStatesProvider_Factory();

    private InstanceHolder() {}
  }
}
