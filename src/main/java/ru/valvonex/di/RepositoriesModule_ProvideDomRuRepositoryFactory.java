/*
 * Builds DomRuRepositoryImpl instances for Dagger from three injected providers: a
 * VersionInfoProvider.Runner, a UserController and a LoginRepository. The constructor only stores
 * the providers, and they are read only inside get(), so no dependency is resolved until a
 * repository is requested.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.DomRuRepositoryImpl;
import ru.valvonex.modelrepository.rx.LoginRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideDomRuRepositoryFactory implements Factory<DomRuRepositoryImpl> {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public RepositoriesModule_ProvideDomRuRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> runnerProvider, Provider<UserController> userControllerProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public final DomRuRepositoryImpl get() {
    // Java evaluates arguments left to right, so the runner is fetched first, then the user
    // controller, then the login repository. Each call yields a new DomRuRepositoryImpl, returned
    // as the concrete class.
    return new DomRuRepositoryImpl(runnerProvider.get(), userControllerProvider.get(), loginRepositoryProvider.get());
  }
}
