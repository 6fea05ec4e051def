/*
 * Hands Dagger a new UserDevicesScreen on each get() call. The screen takes no constructor
 * arguments, so the factory keeps no providers.
 */
package ru.valvonex.client.screensimpl.userdevices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDevicesScreen_Factory implements Factory<UserDevicesScreen> {
  @Override
  public UserDevicesScreen get() {
    return new UserDevicesScreen();
  }

  /**
   * Its static block runs once, when the holder class is first initialized, and the private
   * constructor prevents instances.
   */
  public static final class InstanceHolder {
    static {
      new UserDevicesScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
