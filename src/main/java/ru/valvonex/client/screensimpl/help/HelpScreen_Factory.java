/*
 * Returns a new HelpScreen from each get() call using the no-argument constructor, since the
 * screen needs no injected dependencies and the factory holds no providers.
 */
package ru.valvonex.client.screensimpl.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HelpScreen_Factory implements Factory<HelpScreen> {
  @Override
  public HelpScreen get() {
    return new HelpScreen();
  }

  public static final class InstanceHolder {
    private static final HelpScreen_Factory INSTANCE = new HelpScreen_Factory();

    private InstanceHolder() {}
  }
}
