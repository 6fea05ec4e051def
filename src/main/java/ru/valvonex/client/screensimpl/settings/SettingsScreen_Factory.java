/*
 * Builds SettingsScreen objects by calling the no-argument constructor on every get(). The factory
 * holds no state, so InstanceHolder keeps one shared factory for all callers.
 */
package ru.valvonex.client.screensimpl.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsScreen_Factory implements Factory<SettingsScreen> {
  @Override
  public SettingsScreen get() {
    return new SettingsScreen();
  }

  public static final class InstanceHolder {
    /**
     * The static final field is set once, when InstanceHolder is first initialized, and every
     * caller reads that same factory.
     */
    static final SettingsScreen_Factory INSTANCE = new SettingsScreen_Factory();

    private InstanceHolder() {
    }
  }
}
