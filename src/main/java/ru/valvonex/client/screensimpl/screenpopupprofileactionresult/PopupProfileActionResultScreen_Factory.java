/*
 * Provides PopupProfileActionResultScreen objects under Dagger's Factory contract. With nothing to
 * inject, get simply calls the screen's no-argument constructor and returns a new screen each
 * time.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupProfileActionResultScreen_Factory implements Factory<PopupProfileActionResultScreen> {
  @Override
  public PopupProfileActionResultScreen get() {
    return new PopupProfileActionResultScreen();
  }

  public static final class InstanceHolder {
    static {
      new PopupProfileActionResultScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
