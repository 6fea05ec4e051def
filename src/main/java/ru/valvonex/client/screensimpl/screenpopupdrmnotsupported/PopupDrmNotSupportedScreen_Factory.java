/*
 * Supplies Dagger with PopupDrmNotSupportedScreen objects that need no dependencies, and get()
 * builds a fresh screen each time it is called.
 */
package ru.valvonex.client.screensimpl.screenpopupdrmnotsupported;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupDrmNotSupportedScreen_Factory implements Factory<PopupDrmNotSupportedScreen> {
  @Override
  public PopupDrmNotSupportedScreen get() {
    return new PopupDrmNotSupportedScreen();
  }

  /**
   * Holds one shared factory, created when the JVM first initializes this nested class; the
   * private constructor keeps the holder itself from being instantiated.
   */
  public static final class InstanceHolder {
    private static final PopupDrmNotSupportedScreen_Factory INSTANCE = new PopupDrmNotSupportedScreen_Factory();

    private InstanceHolder() {}
  }
}
