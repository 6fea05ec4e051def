/*
 * Builds a new BroadcastPageInteractor on every get(). The factory needs no dependencies, so
 * create() hands out one shared factory instance.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastPageInteractor_Factory implements Factory<BroadcastPageInteractor> {
  @Override
  public BroadcastPageInteractor get() {
    return new BroadcastPageInteractor();
  }

  public static BroadcastPageInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This class is loaded on first access to INSTANCE, so the shared factory is created lazily and
   * only once.
   */
  public static final class InstanceHolder {
    public static final BroadcastPageInteractor_Factory INSTANCE = new BroadcastPageInteractor_Factory();

    private InstanceHolder() {}
  }
}
