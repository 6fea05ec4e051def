/*
 * Supplies Dagger with a new UserSettingsResultScreen on every get() call, with no dependencies to
 * resolve.
 */
package ru.valvonex.client.screensimpl.usersettingsresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsResultScreen_Factory implements Factory<UserSettingsResultScreen> {
  @Override
  public UserSettingsResultScreen get() {
    return new UserSettingsResultScreen();
  }

  /**
   * Initializing this holder constructs one factory in its static block, and its private
   * constructor means the holder itself is never instantiated.
   */
  public static final class InstanceHolder {
    static {
      new UserSettingsResultScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
