/*
 * Dagger factory for CopyChildVerimatrixSettingsInteractor that keeps seven providers: version
 * info, the login, profiles, content and user repositories, the user controller and preferences.
 * The constructor only stores them. The interactor depends on several repositories at once, so a
 * change to any of those bindings affects what get() passes in.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.ProfilesRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CopyChildVerimatrixSettingsInteractor_Factory implements Factory<CopyChildVerimatrixSettingsInteractor> {
  /**
   * Holds a Provider of the nested VersionInfoProvider.Runner type, not of VersionInfoProvider,
   * and the interactor receives that Runner.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<UserRepository> mUserRepositoryProvider;

  /**
   * Supplies the UserController, the one non-repository collaborator besides version info and
   * preferences.
   */
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  /**
   * Parameter order here matches the field order and the argument order in get(), which keeps the
   * three lists easy to check against each other when a dependency is added.
   */
  public CopyChildVerimatrixSettingsInteractor_Factory(
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<ProfilesRepository> mProfilesRepositoryProvider,
      Provider<ContentRepository> mContentRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  /**
   * Resolves the seven providers in order, version Runner first and preferences last, and passes
   * them positionally to a new interactor on each call; repositories are shared only if their
   * providers return shared instances.
   */
  @Override
  public CopyChildVerimatrixSettingsInteractor get() {
    return new CopyChildVerimatrixSettingsInteractor(mVersionProvider.get(), mLoginRepositoryProvider.get(), mProfilesRepositoryProvider.get(), mContentRepositoryProvider.get(), mUserRepositoryProvider.get(), mUserControllerProvider.get(), mPreferencesManagerProvider.get());
  }
}
