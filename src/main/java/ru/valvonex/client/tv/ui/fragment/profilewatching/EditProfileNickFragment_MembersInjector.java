/*
 * Supplies an EditProfileNickFragment with its EditProfileNickPresenter. The provider passed to
 * the constructor is kept and called on every injectMembers, with the result written straight into
 * the fragment.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfileNickPresenter;

@QualifierMetadata
@DaggerGenerated
public final class EditProfileNickFragment_MembersInjector implements MembersInjector<EditProfileNickFragment> {
  public final Provider<EditProfileNickPresenter> mPresenterProvider;

  public EditProfileNickFragment_MembersInjector(
      Provider<EditProfileNickPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A null fragment throws NullPointerException, and a second call replaces the presenter with a
   * new provider result.
   */
  @Override
  public void injectMembers(EditProfileNickFragment instance) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
