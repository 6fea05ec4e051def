/*
 * Provides NotificationsRepository instances for Dagger, built from a version runner and a
 * SheldonPiviRequester, both supplied through providers. Because the constructor is private,
 * create is the entry point. get resolves each provider once per call and passes the values on,
 * runner first and then requester.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.SheldonPiviRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<SheldonPiviRequester> sheldonPiviRequesterProvider;

  private NotificationsRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SheldonPiviRequester> sheldonPiviRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    // The fields are final and public; they are fixed at construction and read on each get call.
    this.sheldonPiviRequesterProvider = sheldonPiviRequesterProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Nothing is cached, so every call returns a separate repository object.
    return new NotificationsRepository(versionInfoProvider.get(), sheldonPiviRequesterProvider.get());
  }

  public static NotificationsRepository_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SheldonPiviRequester> sheldonPiviRequesterProvider) {
    return new NotificationsRepository_Factory(versionInfoProvider, sheldonPiviRequesterProvider);
  }
}
