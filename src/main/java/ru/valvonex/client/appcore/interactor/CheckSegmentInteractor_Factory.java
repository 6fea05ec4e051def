/*
 * Dagger factory that constructs a fresh CheckSegmentInteractor each time get() is called. It
 * resolves the interactor's four dependencies from the providers captured in the constructor.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
"unchecked",
"rawtypes",
"KotlinInternal",
"KotlinInternalInJava",
"cast"
})
public final class CheckSegmentInteractor_Factory implements Factory<CheckSegmentInteractor> {
  // Supplies VersionInfoProvider.Runner. Despite the field name it is a Provider, not the version
  // provider itself, and it is unwrapped only inside get().
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<TimeProvider> serverTimeProvider;

  public CheckSegmentInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TimeProvider> serverTimeProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public CheckSegmentInteractor get() {
    // Order must follow the interactor constructor: version runner, user repository, preferences
    // manager, time provider. Each provider is called once per get().
    return new CheckSegmentInteractor(versionInfoProvider.get(), userRepositoryProvider.get(), preferencesManagerProvider.get(), serverTimeProvider.get());
  }
}
