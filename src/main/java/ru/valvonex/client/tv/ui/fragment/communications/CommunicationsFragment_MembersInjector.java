/*
 * Hands a CommunicationsFragment its CommunicationsPresenter: the provider given to the
 * constructor is kept and asked again on every injectMembers call.
 */
package ru.valvonex.client.tv.ui.fragment.communications;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.communications.CommunicationsPresenter;

@QualifierMetadata
@DaggerGenerated
public final class CommunicationsFragment_MembersInjector implements MembersInjector<CommunicationsFragment> {
  public final Provider<CommunicationsPresenter> mPresenterProvider;

  public CommunicationsFragment_MembersInjector(
      Provider<CommunicationsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommunicationsFragment instance) {
    // Overwrites any presenter the fragment already held with the provider's current result.
    instance.mPresenter = mPresenterProvider.get();
  }
}
