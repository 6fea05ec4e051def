/*
 * Supplies PopupSettingsSavedScreen objects via Dagger's Factory interface. Since the screen needs
 * no dependencies, get calls its no-argument constructor and yields a new instance on each call.
 */
package ru.valvonex.client.screensimpl.screenpopupsettingssaved;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupSettingsSavedScreen_Factory implements Factory<PopupSettingsSavedScreen> {
  @Override
  public PopupSettingsSavedScreen get() {
    return new PopupSettingsSavedScreen();
  }

  public static final class InstanceHolder {
    static {
      new PopupSettingsSavedScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
