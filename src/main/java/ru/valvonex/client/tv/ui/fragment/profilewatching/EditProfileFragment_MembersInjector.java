/*
 * Sets an EditProfileFragment's presenter from a stored provider each time injectMembers is
 * called; the constructor does no lookup of its own.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfilePresenter;

@QualifierMetadata
@DaggerGenerated
public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  public final Provider<EditProfilePresenter> mPresenterProvider;

  public EditProfileFragment_MembersInjector(Provider<EditProfilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Writes the fragment's mPresenter field directly, so that field must remain visible to this
   * package.
   */
  @Override
  public void injectMembers(EditProfileFragment instance) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
