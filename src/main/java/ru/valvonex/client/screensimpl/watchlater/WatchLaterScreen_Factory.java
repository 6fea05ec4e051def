/*
 * Dagger factory for WatchLaterScreen, which has no dependencies, so get only constructs a new
 * screen on each call.
 */
package ru.valvonex.client.screensimpl.watchlater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLaterScreen_Factory implements Factory<WatchLaterScreen> {
  @Override
  public WatchLaterScreen get() {
    return new WatchLaterScreen();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first initialized. The factory has no
     * fields, so one instance behaves like any other.
     */
    private static final WatchLaterScreen_Factory INSTANCE = new WatchLaterScreen_Factory();

    private InstanceHolder() {}
  }
}
