/*
 * Sets the presenter of a ChoosePaymentFragment: the provider passed to the constructor is kept
 * and queried each time injectMembers runs.
 */
package ru.valvonex.client.tv.ui.fragment.billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenter;

@QualifierMetadata
@DaggerGenerated
public final class ChoosePaymentFragment_MembersInjector implements MembersInjector<ChoosePaymentFragment> {
  public final Provider<ChoosePaymentPresenter> mPresenterProvider;

  public ChoosePaymentFragment_MembersInjector(Provider<ChoosePaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChoosePaymentFragment instance) {
    // Any earlier value in the field is overwritten with whatever the provider returns now.
    instance.mPresenter = mPresenterProvider.get();
  }
}
