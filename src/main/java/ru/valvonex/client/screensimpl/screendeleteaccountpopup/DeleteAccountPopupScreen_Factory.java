/*
 * Supplies DeleteAccountPopupScreen objects through the raw Factory interface, so callers get an
 * Object and must cast it. The screen needs no dependencies.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteAccountPopupScreen_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call builds a separate screen. Nothing is cached.
    return new DeleteAccountPopupScreen();
  }

  public static final class InstanceHolder {
    static {
      new DeleteAccountPopupScreen_Factory();
    }

    private InstanceHolder() {
    }
  }
}
