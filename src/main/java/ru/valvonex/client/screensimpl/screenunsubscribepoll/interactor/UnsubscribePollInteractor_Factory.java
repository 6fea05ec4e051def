/*
 * Builds UnsubscribePollInteractor for injection. Each get() asks both providers for their current
 * instance and creates a new interactor from them, so this factory caches no interactor.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PollsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnsubscribePollInteractor_Factory implements Factory<UnsubscribePollInteractor> {
  public final Provider<PollsRepository> repositoryProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public UnsubscribePollInteractor_Factory(Provider<PollsRepository> repositoryProvider,
      Provider<VersionInfoProvider.Runner> versionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public UnsubscribePollInteractor get() {
    // The arguments follow the constructor's order: repository first, version runner second. Both
    // are fetched again on every call rather than stored.
    return new UnsubscribePollInteractor(repositoryProvider.get(), versionProvider.get());
  }
}
