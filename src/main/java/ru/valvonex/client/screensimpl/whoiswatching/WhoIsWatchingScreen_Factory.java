/*
 * Dagger factory for WhoIsWatchingScreen, which has no dependencies, so get only constructs a new
 * screen on each call.
 */
package ru.valvonex.client.screensimpl.whoiswatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhoIsWatchingScreen_Factory implements Factory<WhoIsWatchingScreen> {
  @Override
  public WhoIsWatchingScreen get() {
    return new WhoIsWatchingScreen();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first initialized. The factory holds no
     * state, so one instance behaves like any other.
     */
    private static final WhoIsWatchingScreen_Factory INSTANCE = new WhoIsWatchingScreen_Factory();

    private InstanceHolder() {}
  }
}
