/*
 * Dagger factory for PushNotificationsController. Both get() and the static
 * providePushNotificationsController call
 * PushNotificationsControllerModule.providePushNotificationsController with no arguments and pass
 * the result through a non-null check.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.PushNotificationsController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PushNotificationsControllerModule_ProvidePushNotificationsControllerFactory implements Factory<PushNotificationsController> {
  /**
   * Module instance supplied once at construction and reused for every get().
   */
  private final PushNotificationsControllerModule module;

  public PushNotificationsControllerModule_ProvidePushNotificationsControllerFactory(
      PushNotificationsControllerModule module) {
    this.module = module;
  }

  @Override
  public PushNotificationsController get() {
    return providePushNotificationsController(module);
  }

  public static PushNotificationsControllerModule_ProvidePushNotificationsControllerFactory create(
      PushNotificationsControllerModule module) {
    return new PushNotificationsControllerModule_ProvidePushNotificationsControllerFactory(module);
  }

  public static PushNotificationsController providePushNotificationsController(
      PushNotificationsControllerModule instance) {
    // A null from the module method raises a NullPointerException here. The factory keeps no
    // instance, so each call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationsController());
  }
}
