/*
 * Supplies LandingScreen objects through the raw Factory interface, so callers cast the returned
 * Object. The screen needs no dependencies.
 */
package ru.valvonex.client.screensimpl.screenlanding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LandingScreen_Factory implements Factory {
  @Override
  public final Object get() {
    // A new screen is built on each call.
    return new LandingScreen();
  }

  public static final class InstanceHolder {
    static {
      new LandingScreen_Factory();
    }

    private InstanceHolder() {
    }
  }
}
