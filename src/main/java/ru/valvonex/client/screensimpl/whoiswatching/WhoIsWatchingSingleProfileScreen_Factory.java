/*
 * Dagger factory for WhoIsWatchingSingleProfileScreen, which takes no dependencies, so get only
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
public final class WhoIsWatchingSingleProfileScreen_Factory implements Factory<WhoIsWatchingSingleProfileScreen> {
  @Override
  public WhoIsWatchingSingleProfileScreen get() {
    return new WhoIsWatchingSingleProfileScreen();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first initialized. The factory has no
     * fields, so a single shared instance behaves exactly like any freshly made one.
     */
    private static final WhoIsWatchingSingleProfileScreen_Factory INSTANCE = new WhoIsWatchingSingleProfileScreen_Factory();

    private InstanceHolder() {}
  }
}
