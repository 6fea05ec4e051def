/*
 * Supplies DeviceLimiterResultScreen objects through the raw Factory interface, so callers cast
 * the returned Object. The screen takes no dependencies.
 */
package ru.valvonex.client.screensimpl.screendevicelimiterresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceLimiterResultScreen_Factory implements Factory {
  @Override
  public final Object get() {
    // Builds a new screen on every call.
    return new DeviceLimiterResultScreen();
  }

  public static final class InstanceHolder {
    static {
      new DeviceLimiterResultScreen_Factory();
    }

    private InstanceHolder() {
    }
  }
}
