/*
 * Implements Dagger's Factory for EditProfileScreen with no injected inputs: get() creates a new
 * screen with its empty constructor every time it is called and never reuses an earlier instance.
 */
package ru.valvonex.client.screensimpl.editprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class EditProfileScreen_Factory implements Factory<EditProfileScreen> {
  @Override
  public EditProfileScreen get() {
    return new EditProfileScreen();
  }

  public static final class InstanceHolder {
    private static final EditProfileScreen_Factory INSTANCE = new EditProfileScreen_Factory();

    private InstanceHolder() {}
  }
}
