/*
 * Dagger factory for MainScreenRocketInteractor, which needs no dependencies, so get() calls the
 * no-argument constructor and returns a new object every time.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainScreenRocketInteractor_Factory implements Factory<MainScreenRocketInteractor> {
  @Override
  public MainScreenRocketInteractor get() {
    return new MainScreenRocketInteractor();
  }

  /**
   * Holds one shared factory. The JVM creates INSTANCE only when this holder is first touched, and
   * because the factory has no state, one instance can serve all callers.
   */
  public static final class InstanceHolder {
    static final MainScreenRocketInteractor_Factory INSTANCE = new MainScreenRocketInteractor_Factory();

    private InstanceHolder() {}
  }
}
