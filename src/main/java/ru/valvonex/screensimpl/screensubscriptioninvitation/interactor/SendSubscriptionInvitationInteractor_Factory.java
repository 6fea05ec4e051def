/*
 * Supplies SendSubscriptionInvitationInteractor objects through Dagger's Factory interface. Four
 * providers are kept from construction, and get() resolves each of them in turn and hands the
 * results to the interactor's constructor, producing a new interactor on every call with no
 * caching.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.SharingRepository;
import ru.valvonex.pivi.AuthPiviRequesterFlow;
import ru.valvonex.pivi.GodFatherPiviRequesterFlow;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendSubscriptionInvitationInteractor_Factory implements Factory<SendSubscriptionInvitationInteractor> {
  // Provides the nested VersionInfoProvider.Runner type, not VersionInfoProvider itself.
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<AuthPiviRequesterFlow> authPiviRequesterProvider;

  public final Provider<GodFatherPiviRequesterFlow> godFatherPiviRequesterProvider;

  public final Provider<SharingRepository> sharingRepositoryProvider;

  private SendSubscriptionInvitationInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<AuthPiviRequesterFlow> authPiviRequesterProvider,
      Provider<GodFatherPiviRequesterFlow> godFatherPiviRequesterProvider,
      Provider<SharingRepository> sharingRepositoryProvider) {
    this.versionProvider = versionProvider;
    this.authPiviRequesterProvider = authPiviRequesterProvider;
    this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
  }

  @Override
  public SendSubscriptionInvitationInteractor get() {
    // Providers are called left to right in constructor-parameter order: version runner, auth
    // requester, GodFatherPiviRequesterFlow, sharing repository. An exception from any of them
    // stops creation.
    return new SendSubscriptionInvitationInteractor(versionProvider.get(), authPiviRequesterProvider.get(), godFatherPiviRequesterProvider.get(), sharingRepositoryProvider.get());
  }
}
