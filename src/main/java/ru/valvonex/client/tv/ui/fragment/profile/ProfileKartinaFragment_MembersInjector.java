/*
 * Injects a ProfileKartinaFragment with two dependencies, its profile presenter and the user
 * controller, taken from providers stored at construction. Each injectMembers call fetches both
 * anew and assigns them directly to the fragment's non-private fields.
 */
package ru.valvonex.client.tv.ui.fragment.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenter;

@QualifierMetadata
@DaggerGenerated
public final class ProfileKartinaFragment_MembersInjector implements MembersInjector<ProfileKartinaFragment> {
  public final Provider<ProfilePresenter> mProfilePresenterProvider;

  public final Provider<UserController> mUserControllerProvider;

  public ProfileKartinaFragment_MembersInjector(
      Provider<ProfilePresenter> mProfilePresenterProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mProfilePresenterProvider = mProfilePresenterProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  /**
   * The presenter is set before the user controller, so a failure in the first provider leaves
   * both fields as they were.
   */
  @Override
  public void injectMembers(ProfileKartinaFragment instance) {
    instance.mProfilePresenter = mProfilePresenterProvider.get();
    instance.mUserController = mUserControllerProvider.get();
  }
}
