/*
 * Supplies DeviceInfoScreen objects through Dagger's Factory interface; the screen needs no
 * dependencies, so the factory holds no providers.
 */
package ru.valvonex.client.screensimpl.deviceinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DeviceInfoScreen_Factory implements Factory<DeviceInfoScreen> {
  @Override
  public DeviceInfoScreen get() {
    // No caching here: every call returns a separate screen instance.
    return new DeviceInfoScreen();
  }

  public static final class InstanceHolder {
    private static final DeviceInfoScreen_Factory INSTANCE = new DeviceInfoScreen_Factory();

    private InstanceHolder() {}
  }
}
