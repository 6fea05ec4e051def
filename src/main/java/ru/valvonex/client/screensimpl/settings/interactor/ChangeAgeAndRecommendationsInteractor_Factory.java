/*
 * Dagger factory that builds a ChangeAgeAndRecommendationsInteractor from six dependency
 * providers: the content, user, profiles and login repositories, the UserController and the
 * VersionInfoProvider.Runner. The constructor and create only store the providers; nothing is
 * resolved until get() runs. get() then resolves all six at that moment and hands them to
 * newInstance, which calls the interactor constructor directly, so every get() yields a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.settings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.ProfilesRepository;
import ru.valvonex.modelrepository.rx.UserRepository;

@DaggerGenerated
public final class ChangeAgeAndRecommendationsInteractor_Factory implements Factory<ChangeAgeAndRecommendationsInteractor> {
  /**
   * Providers are kept unresolved so that no repository or controller is obtained before an
   * interactor is actually requested.
   */
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public ChangeAgeAndRecommendationsInteractor_Factory(
      Provider<ContentRepository> mContentRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ProfilesRepository> mProfilesRepositoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<VersionInfoProvider.Runner> mVersionProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mVersionProvider = mVersionProvider;
  }

  @Override
  public ChangeAgeAndRecommendationsInteractor get() {
    // Arguments follow the constructor's parameter order; since all six types differ, a mismatch
    // in this order fails to compile rather than wiring a dependency into the wrong slot.
    return newInstance(mContentRepositoryProvider.get(), mUserRepositoryProvider.get(), mProfilesRepositoryProvider.get(), mLoginRepositoryProvider.get(), mUserControllerProvider.get(), mVersionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a fresh factory on each call with
   * the same six providers.
   */
  public static ChangeAgeAndRecommendationsInteractor_Factory create(
      Provider<ContentRepository> mContentRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ProfilesRepository> mProfilesRepositoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<VersionInfoProvider.Runner> mVersionProvider) {
    return new ChangeAgeAndRecommendationsInteractor_Factory(mContentRepositoryProvider, mUserRepositoryProvider, mProfilesRepositoryProvider, mLoginRepositoryProvider, mUserControllerProvider, mVersionProvider);
  }

  /**
   * Bypasses the providers entirely, so code that already holds resolved dependencies can build
   * the interactor directly in the same parameter order.
   */
  public static ChangeAgeAndRecommendationsInteractor newInstance(
      ContentRepository mContentRepository, UserRepository mUserRepository,
      ProfilesRepository mProfilesRepository, LoginRepository mLoginRepository,
      UserController mUserController, VersionInfoProvider.Runner mVersionProvider) {
    return new ChangeAgeAndRecommendationsInteractor(mContentRepository, mUserRepository, mProfilesRepository, mLoginRepository, mUserController, mVersionProvider);
  }
}
