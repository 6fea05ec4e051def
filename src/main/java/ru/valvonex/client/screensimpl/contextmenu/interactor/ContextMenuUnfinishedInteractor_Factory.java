/*
 * Supplies ContextMenuUnfinishedInteractor instances to Dagger from a version-info runner provider
 * and a SheldonPiviRequester provider. create keeps the two providers, and every get call resolves
 * both and constructs a new interactor with them.
 */
package ru.valvonex.client.screensimpl.contextmenu.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.SheldonPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextMenuUnfinishedInteractor_Factory implements Factory<ContextMenuUnfinishedInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<SheldonPiviRequester> sheldonPiviRequesterProvider;

  private ContextMenuUnfinishedInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SheldonPiviRequester> sheldonPiviRequesterProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.sheldonPiviRequesterProvider = sheldonPiviRequesterProvider;
  }

  @Override
  public ContextMenuUnfinishedInteractor get() {
    // The runner comes first and the requester second, as the interactor constructor expects. Both
    // are fetched at call time, so each interactor receives whatever the providers return at that
    // moment.
    return new ContextMenuUnfinishedInteractor(versionInfoProvider.get(), sheldonPiviRequesterProvider.get());
  }

  public static ContextMenuUnfinishedInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<SheldonPiviRequester> sheldonPiviRequesterProvider) {
    return new ContextMenuUnfinishedInteractor_Factory(versionInfoProvider, sheldonPiviRequesterProvider);
  }
}
