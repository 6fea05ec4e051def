/*
 * A Dagger factory for ChannelsRuntimeUpdaterImpl, which needs no dependencies. Because the
 * factory holds no state, create() returns one shared factory, while get() still builds a new
 * updater every time.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelsRuntimeUpdaterImpl_Factory implements Factory<ChannelsRuntimeUpdaterImpl> {
  @Override
  public ChannelsRuntimeUpdaterImpl get() {
    return new ChannelsRuntimeUpdaterImpl();
  }

  public static ChannelsRuntimeUpdaterImpl_Factory create() {
    // Every caller gets the same factory object from the holder.
    return InstanceHolder.INSTANCE;
  }

  // JVM class initialisation builds INSTANCE on the first access to this holder, once and
  // thread-safely, rather than when the outer class loads.
  public static final class InstanceHolder {
    public static final ChannelsRuntimeUpdaterImpl_Factory INSTANCE = new ChannelsRuntimeUpdaterImpl_Factory();

    private InstanceHolder() {}
  }
}
