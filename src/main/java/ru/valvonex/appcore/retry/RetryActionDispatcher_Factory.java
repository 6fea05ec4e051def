/*
 * Dagger factory for a RetryActionDispatcher that needs no dependencies; create returns one shared
 * factory, yet every get() builds a new dispatcher.
 */
package ru.valvonex.appcore.retry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetryActionDispatcher_Factory implements Factory<RetryActionDispatcher> {
  @Override
  public RetryActionDispatcher get() {
    return new RetryActionDispatcher();
  }

  public static RetryActionDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * INSTANCE is built when create first loads this holder class, and JVM class initialization
   * makes that happen exactly once.
   */
  public static final class InstanceHolder {
    public static final RetryActionDispatcher_Factory INSTANCE = new RetryActionDispatcher_Factory();

    private InstanceHolder() {}
  }
}
