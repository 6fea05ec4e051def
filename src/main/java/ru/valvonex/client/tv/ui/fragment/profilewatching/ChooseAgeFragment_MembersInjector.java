/*
 * Gives a ChooseAgeFragment its ChooseAgePresenter. The constructor keeps the provider, and each
 * injectMembers call asks it for a presenter and writes it directly into the fragment's field.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAgePresenter;

@QualifierMetadata
@DaggerGenerated
public final class ChooseAgeFragment_MembersInjector implements MembersInjector<ChooseAgeFragment> {
  public final Provider<ChooseAgePresenter> mChooseAgePresenterProvider;

  public ChooseAgeFragment_MembersInjector(
      Provider<ChooseAgePresenter> mChooseAgePresenterProvider) {
    this.mChooseAgePresenterProvider = mChooseAgePresenterProvider;
  }

  /**
   * A null fragment throws NullPointerException.
   */
  @Override
  public void injectMembers(ChooseAgeFragment instance) {
    instance.mChooseAgePresenter = mChooseAgePresenterProvider.get();
  }
}
