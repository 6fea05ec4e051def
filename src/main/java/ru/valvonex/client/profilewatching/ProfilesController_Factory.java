/*
 * Builds a ProfilesController from eight injected dependencies. The constructor keeps one Provider
 * per dependency without resolving any of them. Each get() call then pulls every provider in a
 * fixed order and passes the results straight to the ProfilesController constructor. The factory
 * itself keeps no instance, so each get() call produces a new controller.
 */
package ru.valvonex.client.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.ProfilesRepository;
import ru.valvonex.modelrepository.rx.UserRepository;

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
public final class ProfilesController_Factory implements Factory<ProfilesController> {
  // One provider per ProfilesController constructor argument, kept in the same order that get()
  // passes them.
  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<ConnectionAwareResultRetrier> mResultRetrierProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<TimeProvider> mTimeProvider;

  // Only stores the providers; nothing is resolved until get() runs, so a dependency that is not
  // yet ready is not touched here.
  public ProfilesController_Factory(Provider<ProfilesRepository> mProfilesRepositoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ConnectionAwareResultRetrier> mResultRetrierProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigProvider,
      Provider<AliveRunner> mAliveRunnerProvider, Provider<UserController> mUserControllerProvider,
      Provider<TimeProvider> mTimeProvider) {
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mResultRetrierProvider = mResultRetrierProvider;
    this.mAppBuildConfigProvider = mAppBuildConfigProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mTimeProvider = mTimeProvider;
  }

  @Override
  public ProfilesController get() {
    // The argument order must match the ProfilesController constructor exactly, because several of
    // these dependencies could only be told apart by type.
    return new ProfilesController(mProfilesRepositoryProvider.get(), mLoginRepositoryProvider.get(), mUserRepositoryProvider.get(), mResultRetrierProvider.get(), mAppBuildConfigProvider.get(), mAliveRunnerProvider.get(), mUserControllerProvider.get(), mTimeProvider.get());
  }
}
