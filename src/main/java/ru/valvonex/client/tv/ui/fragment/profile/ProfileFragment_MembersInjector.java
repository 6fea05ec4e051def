/*
 * Writes five dependencies into a ProfileFragment: its presenter, the presenters for the header
 * and footer rows, the user controller and the string resource wrapper. The constructor captures
 * the providers once, and every injectMembers call queries them again. The fragment therefore gets
 * whatever each binding's scope yields at that moment. The target fields are assigned directly, so
 * they must stay non-private and visible to this package.
 */
package ru.valvonex.client.tv.ui.fragment.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenter;
import ru.valvonex.client.tv.ui.components.rows.profile.ProfileFooterRowPresenter;
import ru.valvonex.client.tv.ui.components.rows.profile.ProfileHeaderRowPresenter;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public final Provider<ProfilePresenter> mProfilePresenterProvider;

  public final Provider<ProfileHeaderRowPresenter> mProfileHeaderRowPresenterProvider;

  public final Provider<ProfileFooterRowPresenter> mProfileFooterRowPresenterProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> mProfilePresenterProvider,
      Provider<ProfileHeaderRowPresenter> mProfileHeaderRowPresenterProvider,
      Provider<ProfileFooterRowPresenter> mProfileFooterRowPresenterProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mProfilePresenterProvider = mProfilePresenterProvider;
    this.mProfileHeaderRowPresenterProvider = mProfileHeaderRowPresenterProvider;
    this.mProfileFooterRowPresenterProvider = mProfileFooterRowPresenterProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mStringsProvider = mStringsProvider;
  }

  /**
   * Calling this again replaces all five fields with fresh provider results. A null instance
   * throws NullPointerException.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    instance.mProfilePresenter = mProfilePresenterProvider.get();
    instance.mProfileHeaderRowPresenter = mProfileHeaderRowPresenterProvider.get();
    instance.mProfileFooterRowPresenter = mProfileFooterRowPresenterProvider.get();
    instance.mUserController = mUserControllerProvider.get();
    instance.mStrings = mStringsProvider.get();
  }
}
