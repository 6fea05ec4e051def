/*
 * Hands a CreateProfileFragment its CreateProfilePresenter. The provider is held from construction
 * and resolved only when injectMembers runs, so the presenter obtained follows the binding's scope
 * at injection time.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.CreateProfilePresenter;

@QualifierMetadata
@DaggerGenerated
public final class CreateProfileFragment_MembersInjector implements MembersInjector<CreateProfileFragment> {
  public final Provider<CreateProfilePresenter> mCreateProfilePresenterProvider;

  public CreateProfileFragment_MembersInjector(
      Provider<CreateProfilePresenter> mCreateProfilePresenterProvider) {
    this.mCreateProfilePresenterProvider = mCreateProfilePresenterProvider;
  }

  /**
   * Overwrites any presenter the fragment already holds; the field it writes must not be private.
   */
  @Override
  public void injectMembers(CreateProfileFragment instance) {
    instance.mCreateProfilePresenter = mCreateProfilePresenterProvider.get();
  }
}
