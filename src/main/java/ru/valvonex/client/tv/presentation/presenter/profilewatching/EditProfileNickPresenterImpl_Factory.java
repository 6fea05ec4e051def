/*
 * Builds EditProfileNickPresenterImpl instances for Dagger from six providers, including the
 * Profile whose nick is edited and the nick editing use case. The constructor or create stores the
 * providers. They are read only when get() builds a new presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.profilewatching.EditProfileNickUseCase;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfileNickPresenterImpl_Factory implements Factory<EditProfileNickPresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<EditProfileNickUseCase> mEditNickUseCaseProvider;

  /**
   * Supplies the Profile handed to each new presenter. It is resolved on every get() call rather
   * than once when the factory is built.
   */
  public final Provider<Profile> mProfileProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<UserController> mUserControllerProvider;

  public EditProfileNickPresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<EditProfileNickUseCase> mEditNickUseCaseProvider,
      Provider<Profile> mProfileProvider, Provider<Rocket> mRocketProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mEditNickUseCaseProvider = mEditNickUseCaseProvider;
    this.mProfileProvider = mProfileProvider;
    this.mRocketProvider = mRocketProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public final EditProfileNickPresenterImpl get() {
    // Providers are queried left to right. A failing provider prevents the presenter from being
    // constructed, and the providers after it are not called.
    return new EditProfileNickPresenterImpl(
        mNavigatorProvider.get(),
        mStringsProvider.get(),
        mEditNickUseCaseProvider.get(),
        mProfileProvider.get(),
        mRocketProvider.get(),
        mUserControllerProvider.get()
        );
  }

  /**
   * Static shortcut to the constructor, with the same parameter order.
   */
  public static EditProfileNickPresenterImpl_Factory create(Provider<Navigator> mNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<EditProfileNickUseCase> mEditNickUseCaseProvider,
      Provider<Profile> mProfileProvider,
      Provider<Rocket> mRocketProvider,
      Provider<UserController> mUserControllerProvider) {
    return new EditProfileNickPresenterImpl_Factory(mNavigatorProvider, mStringsProvider, mEditNickUseCaseProvider, mProfileProvider, mRocketProvider, mUserControllerProvider);
  }
}
