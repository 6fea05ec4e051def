/*
 * Produces InfinityRepository objects from a PapirusPiviRequester provider and a
 * VersionInfoProvider.Runner provider, both resolved inside get() rather than when the factory is
 * constructed.
 */
package ru.valvonex.client.screensimpl.infinity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.PapirusPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinityRepository_Factory implements Factory<InfinityRepository> {
  public final Provider<PapirusPiviRequester> papirusPiviRequesterProvider;

  // InfinitySaveSeenItemsInteractor_Factory requests the same Runner type under this name, and
  // InfinityScreenPresenter_Factory requests it as versionRunnerProvider. Whether all three
  // receive one object depends only on the providers passed in.
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public InfinityRepository_Factory(Provider<PapirusPiviRequester> papirusPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.papirusPiviRequesterProvider = papirusPiviRequesterProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public final InfinityRepository get() {
    // The requester is resolved before the Runner, and a new repository is created on every call.
    return new InfinityRepository(papirusPiviRequesterProvider.get(), versionProvider.get());
  }
}
