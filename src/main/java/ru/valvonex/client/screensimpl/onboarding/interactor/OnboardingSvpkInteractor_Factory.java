/*
 * Builds OnboardingSvpkInteractor objects from three sources: a SuperVpkInteractor provider, a
 * RequesterNotifications provider and a VersionInfoProvider.Runner provider. create records them,
 * and get() reads one value from each per call to construct a new interactor.
 */
package ru.valvonex.client.screensimpl.onboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.interactor.SuperVpkInteractor;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor_Factory;
import ru.valvonex.mapi.requester.RequesterNotifications;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingSvpkInteractor_Factory implements Factory<OnboardingSvpkInteractor> {
  public final Provider<SuperVpkInteractor> spvkInteractorProvider;

  public final Provider<RequesterNotifications> requesterNotificationsProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private OnboardingSvpkInteractor_Factory(
      Provider<SuperVpkInteractor> spvkInteractorProvider,
      Provider<RequesterNotifications> requesterNotificationsProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.spvkInteractorProvider = spvkInteractorProvider;
    this.requesterNotificationsProvider = requesterNotificationsProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public final OnboardingSvpkInteractor get() {
    // Dependencies are resolved on each call and passed as the spvk interactor, then the requester
    // notifications, then the version info runner, matching the constructor's parameter order.
    return new OnboardingSvpkInteractor(spvkInteractorProvider.get(), requesterNotificationsProvider.get(), versionInfoProvider.get());
  }

  public static OnboardingSvpkInteractor_Factory create(
      SuperVpkInteractor_Factory spvkInteractorProvider,
      Provider<RequesterNotifications> requesterNotificationsProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    // The first argument is declared as SuperVpkInteractor_Factory and stored in
    // spvkInteractorProvider, so get() reads the interactor from that factory.
    return new OnboardingSvpkInteractor_Factory(spvkInteractorProvider, requesterNotificationsProvider, versionInfoProvider);
  }
}
