/*
 * Sets the VpkPresenter of a VpkFragment, taking it from the provider stored at construction each
 * time injectMembers runs.
 */
package ru.valvonex.client.tv.ui.fragment.communications;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.communications.VpkPresenter;

@QualifierMetadata
@DaggerGenerated
public final class VpkFragment_MembersInjector implements MembersInjector<VpkFragment> {
  public final Provider<VpkPresenter> mPresenterProvider;

  public VpkFragment_MembersInjector(Provider<VpkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(VpkFragment instance) {
    // Whether this is a new or shared presenter is decided by the provider, not here.
    instance.mPresenter = mPresenterProvider.get();
  }
}
