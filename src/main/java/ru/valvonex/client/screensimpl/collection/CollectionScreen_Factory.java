/*
 * Dagger factory that builds a CollectionScreen with its no-argument constructor on every get
 * call, needing no providers or stored state.
 */
package ru.valvonex.client.screensimpl.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CollectionScreen_Factory implements Factory<CollectionScreen> {
  @Override
  public CollectionScreen get() {
    return new CollectionScreen();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first initialized, since
   * a stateless factory never needs more than one.
   */
  public static final class InstanceHolder {
    static final CollectionScreen_Factory INSTANCE = new CollectionScreen_Factory();

    private InstanceHolder() {
    }
  }
}
