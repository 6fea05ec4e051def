/*
 * Builds an OnboardingNewSvpkInteractor from three injected dependencies: a SuperVpkInteractor, a
 * notifications requester and a version-info runner. The static create method stores the three
 * providers. Each later get() call pulls a value from every provider and hands them to the
 * interactor's constructor in a fixed order.
 */
package ru.valvonex.client.screensimpl.onboardingnew.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.interactor.SuperVpkInteractor;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor_Factory;
import ru.valvonex.mapi.requester.RequesterNotifications;
import ru.valvonex.modelrepository.VersionInfoProvider;

/**
 * The empty scope and qualifier metadata record that this binding carries no scope and no
 * qualifier, and nothing in this class keeps a built interactor between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingNewSvpkInteractor_Factory implements Factory {
  public final Provider<SuperVpkInteractor> spvkInteractorProvider;

  public final Provider<RequesterNotifications> requesterNotificationsProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private OnboardingNewSvpkInteractor_Factory(
      Provider<SuperVpkInteractor> spvkInteractorProvider,
      Provider<RequesterNotifications> requesterNotificationsProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.spvkInteractorProvider = spvkInteractorProvider;
    this.requesterNotificationsProvider = requesterNotificationsProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new interactor. The arguments are read in field order, so the constructor
    // must accept them in the same sequence.
    return new OnboardingNewSvpkInteractor(
        spvkInteractorProvider.get(),
        requesterNotificationsProvider.get(),
        versionInfoProvider.get());
  }

  /**
   * The first parameter is typed as SuperVpkInteractor_Factory but is stored in a
   * Provider<SuperVpkInteractor> field, so that factory object itself acts as the provider of the
   * interactor this one depends on.
   */
  public static OnboardingNewSvpkInteractor_Factory create(
      SuperVpkInteractor_Factory spvkInteractorProvider,
      Provider<RequesterNotifications> requesterNotificationsProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new OnboardingNewSvpkInteractor_Factory(
        spvkInteractorProvider, requesterNotificationsProvider, versionInfoProvider);
  }
}
