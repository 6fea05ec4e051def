/*
 * Hands out DeviceLimiterScreen objects through Dagger's Factory contract; the screen takes no
 * dependencies, so get() only invokes the no-argument constructor and each call yields a separate
 * instance.
 */
package ru.valvonex.client.screensimpl.devicelimiter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DeviceLimiterScreen_Factory implements Factory<DeviceLimiterScreen> {
  @Override
  public DeviceLimiterScreen get() {
    return new DeviceLimiterScreen();
  }

  public static final class InstanceHolder {
    private static final DeviceLimiterScreen_Factory INSTANCE = new DeviceLimiterScreen_Factory();

    private InstanceHolder() {}
  }
}
