/*
 * Produces SettingsPresenterImpl instances from seven providers: preferences, profiles, an
 * AliveRunner, strings, Rocket, the user controller and a navigator. The constructor records the
 * providers. get() resolves all seven in parameter order before invoking the presenter constructor
 * once. Each factory call returns a distinct presenter object.
 */
package ru.valvonex.client.tv.presentation.presenter.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.rx.ProfilesRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsPresenterImpl_Factory implements Factory<SettingsPresenterImpl> {
  // These fields are public and final, so each is assigned exactly once in the constructor and can
  // be read by other code but never reassigned.
  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public SettingsPresenterImpl_Factory(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<ProfilesRepository> mProfilesRepositoryProvider,
      Provider<AliveRunner> mAliveRunnerProvider, Provider<StringResourceWrapper> mStringsProvider,
      Provider<Rocket> mRocketProvider, Provider<UserController> mUserControllerProvider,
      Provider<Navigator> mNavigatorProvider) {
    // The assignments mirror the parameter list one to one. Nothing is resolved or checked at this
    // point.
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mRocketProvider = mRocketProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public SettingsPresenterImpl get() {
    // All seven get() calls finish before the presenter constructor runs. If any provider throws,
    // no presenter is created, and values already resolved in this call are dropped.
    return new SettingsPresenterImpl(mPreferencesManagerProvider.get(), mProfilesRepositoryProvider.get(), mAliveRunnerProvider.get(), mStringsProvider.get(), mRocketProvider.get(), mUserControllerProvider.get(), mNavigatorProvider.get());
  }
}
