/*
 * Fills the presenter field of a HelpFragment from a provider kept since construction, asking it
 * anew on every injectMembers call.
 */
package ru.valvonex.client.tv.ui.fragment.help;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.help.HelpPresenter;

@QualifierMetadata
@DaggerGenerated
public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  public final Provider<HelpPresenter> mPresenterProvider;

  public HelpFragment_MembersInjector(Provider<HelpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // Repeated injection replaces the field with the provider's latest result.
    instance.mPresenter = mPresenterProvider.get();
  }
}
