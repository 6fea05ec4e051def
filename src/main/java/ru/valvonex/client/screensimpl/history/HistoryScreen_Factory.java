/*
 * Creates HistoryScreen objects through Dagger's Factory interface; the screen has no
 * dependencies, so the factory holds no providers and get() builds a fresh instance with the empty
 * constructor each time.
 */
package ru.valvonex.client.screensimpl.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HistoryScreen_Factory implements Factory<HistoryScreen> {
  @Override
  public HistoryScreen get() {
    return new HistoryScreen();
  }

  public static final class InstanceHolder {
    private static final HistoryScreen_Factory INSTANCE = new HistoryScreen_Factory();

    private InstanceHolder() {}
  }
}
