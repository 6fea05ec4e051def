/*
 * Dagger factory that builds a CollectionScreen with its no-argument constructor; callers reach
 * one shared factory through InstanceHolder.INSTANCE, and each get() call returns a new screen.
 */
package ru.valvonex.client.screensimpl.screencollection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionScreen_Factory implements Factory<CollectionScreen> {
  @Override
  public CollectionScreen get() {
    return new CollectionScreen();
  }

  public static final class InstanceHolder {
    static final CollectionScreen_Factory INSTANCE = new CollectionScreen_Factory();

    private InstanceHolder() {}
  }
}
