/*
 * Creates PopupLeaveScreen objects for Dagger by calling the no-argument constructor. The factory
 * keeps no providers and no state.
 */
package ru.valvonex.client.screensimpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PopupLeaveScreen_Factory implements Factory<PopupLeaveScreen> {
  @Override
  public PopupLeaveScreen get() {
    // No dependencies are passed, so each call returns a fresh screen.
    return new PopupLeaveScreen();
  }

  public static final class InstanceHolder {
    static {
      new PopupLeaveScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
