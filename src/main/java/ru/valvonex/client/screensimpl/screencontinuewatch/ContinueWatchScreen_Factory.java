/*
 * Dagger factory for ContinueWatchScreen, which needs no dependencies, so get() just calls the
 * no-argument constructor and returns a new screen on every call, while InstanceHolder keeps one
 * shared factory.
 */
package ru.valvonex.client.screensimpl.screencontinuewatch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContinueWatchScreen_Factory implements Factory<ContinueWatchScreen> {
  @Override
  public ContinueWatchScreen get() {
    return new ContinueWatchScreen();
  }

  public static final class InstanceHolder {
    static final ContinueWatchScreen_Factory INSTANCE = new ContinueWatchScreen_Factory();

    private InstanceHolder() {}
  }
}
