/*
 * Exposes CommunicationsModule.getPopupNotification as a Factory so the component can fetch the
 * module's stored PopupNotification lazily; get() forwards to the static helper with the stored
 * module.
 */
package ru.valvonex.client.tv.di.communications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.popupnotification.PopupNotification;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunicationsModule_GetPopupNotificationFactory implements Factory<PopupNotification> {
  private final CommunicationsModule module;

  @Override
  public PopupNotification get() {
    return getPopupNotification(module);
  }

  public CommunicationsModule_GetPopupNotificationFactory(CommunicationsModule communicationsModule) {
    this.module = communicationsModule;
  }

  public static CommunicationsModule_GetPopupNotificationFactory create(
      CommunicationsModule communicationsModule) {
    return new CommunicationsModule_GetPopupNotificationFactory(communicationsModule);
  }

  public static PopupNotification getPopupNotification(
      CommunicationsModule instance) {
    // A module constructed with a null PopupNotification gets past construction, but throws
    // NullPointerException here on the first lookup.
    return Preconditions.checkNotNullFromProvides(instance.getPopupNotification());
  }
}
