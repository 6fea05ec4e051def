/*
 * Builds SavePaymentCredentialsInteractor instances. It takes a VersionInfoProvider.Runner and a
 * UserRepository from the two stored providers and passes them to the interactor's constructor.
 * The providers are fixed when the factory is constructed, and get() keeps no instance, so each
 * call builds a new interactor.
 */
package ru.valvonex.client.screensimpl.statementpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SavePaymentCredentialsInteractor_Factory implements Factory<SavePaymentCredentialsInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public SavePaymentCredentialsInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.versionInfoRunnerProvider = versionInfoRunnerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SavePaymentCredentialsInteractor get() {
    // Java evaluates arguments left to right, so on every call the runner provider is queried
    // before the repository provider.
    return new SavePaymentCredentialsInteractor(versionInfoRunnerProvider.get(), userRepositoryProvider.get());
  }
}
