/*
 * Creates InfinityBlocksProvider objects, which take no dependencies, so one shared factory
 * instance is enough and create() hands it out.
 */
package ru.valvonex.client.screensimpl.infinity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinityBlocksProvider_Factory implements Factory<InfinityBlocksProvider> {
  @Override
  public final InfinityBlocksProvider get() {
    // This still returns a new InfinityBlocksProvider on every call, even though the factory
    // itself is shared.
    return new InfinityBlocksProvider();
  }

  public static InfinityBlocksProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // The JVM initializes this holder once, on its first use from create(), and every later call
  // gets that same INSTANCE.
  public static final class InstanceHolder {
    public static final InfinityBlocksProvider_Factory INSTANCE = new InfinityBlocksProvider_Factory();

    private InstanceHolder() {
    }
  }
}
