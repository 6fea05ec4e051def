/*
 * Dagger factory for WhoIsWatchingShareSubsScreen, which takes no dependencies, so get only
 * constructs a new screen on every call.
 */
package ru.valvonex.client.screensimpl.whoiswatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhoIsWatchingShareSubsScreen_Factory implements Factory<WhoIsWatchingShareSubsScreen> {
  @Override
  public WhoIsWatchingShareSubsScreen get() {
    return new WhoIsWatchingShareSubsScreen();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first initialized. The factory has no
     * fields, so a single instance behaves exactly like any freshly made one.
     */
    private static final WhoIsWatchingShareSubsScreen_Factory INSTANCE = new WhoIsWatchingShareSubsScreen_Factory();

    private InstanceHolder() {}
  }
}
