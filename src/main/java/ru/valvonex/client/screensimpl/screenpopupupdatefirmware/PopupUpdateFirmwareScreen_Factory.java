/*
 * Dagger Factory for PopupUpdateFirmwareScreen, whose constructor needs no dependencies, so the
 * factory holds no state and each get() returns a new screen.
 */
package ru.valvonex.client.screensimpl.screenpopupupdatefirmware;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PopupUpdateFirmwareScreen_Factory implements Factory<PopupUpdateFirmwareScreen> {
  @Override
  public PopupUpdateFirmwareScreen get() {
    return new PopupUpdateFirmwareScreen();
  }

  // Holder class keeps one shared stateless factory, created when Java first initialises this
  // class.
  public static final class InstanceHolder {
    private static final PopupUpdateFirmwareScreen_Factory INSTANCE = new PopupUpdateFirmwareScreen_Factory();

    private InstanceHolder() {}
  }
}
