/*
 * Returns a new PopupAccessRestrictedScreen on each get(), needing no dependencies.
 */
package ru.valvonex.client.screensimpl.screenpopupaccessrestricted;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupAccessRestrictedScreen_Factory implements Factory<PopupAccessRestrictedScreen> {
  @Override
  public PopupAccessRestrictedScreen get() {
    return new PopupAccessRestrictedScreen();
  }

  /**
   * This uses the lazy holder idiom: INSTANCE is created once, when this nested class is first
   * initialized, giving one shared factory without explicit locking.
   */
  public static final class InstanceHolder {
    @SuppressWarnings("ConstantName")
    private static final PopupAccessRestrictedScreen_Factory INSTANCE = new PopupAccessRestrictedScreen_Factory();

    private InstanceHolder() {
    }
  }
}
