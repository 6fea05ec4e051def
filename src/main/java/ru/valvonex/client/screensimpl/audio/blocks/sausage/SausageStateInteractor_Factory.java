/*
 * Supplies SausageStateInteractor objects, which need no dependencies, through one shared factory
 * instance.
 */
package ru.valvonex.client.screensimpl.audio.blocks.sausage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SausageStateInteractor_Factory implements Factory<SausageStateInteractor> {
  @Override
  public SausageStateInteractor get() {
    // Still builds a new state interactor on every call, even though the factory itself is shared.
    return new SausageStateInteractor();
  }

  public static SausageStateInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and JVM class
   * initialization publishes that single instance to all threads.
   */
  public static final class InstanceHolder {
    public static final SausageStateInteractor_Factory INSTANCE = new SausageStateInteractor_Factory();

    private InstanceHolder() {}
  }
}
