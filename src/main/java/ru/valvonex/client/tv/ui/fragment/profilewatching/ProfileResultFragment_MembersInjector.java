/*
 * Gives a ProfileResultFragment its ProfileResultPresenter by keeping the constructor's provider
 * and calling it once per injectMembers call. The result is assigned directly to the fragment's
 * non-private field.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.ProfileResultPresenter;

@QualifierMetadata
@DaggerGenerated
public final class ProfileResultFragment_MembersInjector implements MembersInjector<ProfileResultFragment> {
  public final Provider<ProfileResultPresenter> mProfileResultPresenterProvider;

  /**
   * The provider is not checked for null here; a null one fails only when injection runs.
   */
  public ProfileResultFragment_MembersInjector(
      Provider<ProfileResultPresenter> mProfileResultPresenterProvider) {
    this.mProfileResultPresenterProvider = mProfileResultPresenterProvider;
  }

  @Override
  public void injectMembers(ProfileResultFragment instance) {
    instance.mProfileResultPresenter = mProfileResultPresenterProvider.get();
  }
}
