/*
 * Dagger factory that builds a UserDevicesController from a UserRepository, an AppStatesGraph and
 * an AliveRunner. The providers stay unresolved until get(), which queries each once and returns a
 * new controller per call.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.modelrepository.rx.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDevicesController_Factory implements Factory<UserDevicesController> {
  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public UserDevicesController_Factory(Provider<UserRepository> mUserRepositoryProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<AliveRunner> mAliveRunnerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
  }

  @Override
  public final UserDevicesController get() {
    // Values are fetched in constructor order: repository, then state graph, then AliveRunner; if
    // one provider throws, the later ones are not queried.
    return new UserDevicesController(mUserRepositoryProvider.get(), mAppStatesGraphProvider.get(), mAliveRunnerProvider.get());
  }
}
