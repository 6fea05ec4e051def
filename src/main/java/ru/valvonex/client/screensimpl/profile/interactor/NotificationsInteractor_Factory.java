/*
 * Supplies NotificationsInteractor objects to Dagger: the constructor keeps one provider of
 * NotificationsController, and each get() call asks it for a controller and wraps that in a new
 * interactor, so nothing is cached here.
 */
package ru.valvonex.client.screensimpl.profile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.NotificationsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsInteractor_Factory implements Factory<NotificationsInteractor> {
  public final Provider<NotificationsController> notificationsControllerProvider;

  public NotificationsInteractor_Factory(
      Provider<NotificationsController> notificationsControllerProvider) {
    this.notificationsControllerProvider = notificationsControllerProvider;
  }

  @Override
  public NotificationsInteractor get() {
    // Whether separate interactors share one controller depends on the provider's binding, not on
    // this class.
    return new NotificationsInteractor(notificationsControllerProvider.get());
  }
}
