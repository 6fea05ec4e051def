/*
 * Supplies VibeStateController, which needs no dependencies, so the factory holds no state and
 * exists as a single shared instance.
 */
package ru.valvonex.client.screensimpl.vibesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VibeStateController_Factory implements Factory<VibeStateController> {
  @Override
  public VibeStateController get() {
    // A new controller on every call; sharing the factory does not share controllers.
    return new VibeStateController();
  }

  public static VibeStateController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created lazily and only once.
   */
  public static final class InstanceHolder {
    public static final VibeStateController_Factory INSTANCE = new VibeStateController_Factory();

    private InstanceHolder() {}
  }
}
