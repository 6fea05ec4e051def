/*
 * Gives a ChoosePaymentDomRuFragment its ChoosePaymentPresenter, the same presenter type the plain
 * payment screen uses, through a provider that is stored once and asked again on every
 * injectMembers call.
 */
package ru.valvonex.client.tv.ui.fragment.billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenter;

@QualifierMetadata
@DaggerGenerated
public final class ChoosePaymentDomRuFragment_MembersInjector implements MembersInjector<ChoosePaymentDomRuFragment> {
  public final Provider<ChoosePaymentPresenter> mChoosePaymentPresenterProvider;

  public ChoosePaymentDomRuFragment_MembersInjector(
      Provider<ChoosePaymentPresenter> mChoosePaymentPresenterProvider) {
    this.mChoosePaymentPresenterProvider = mChoosePaymentPresenterProvider;
  }

  @Override
  public void injectMembers(ChoosePaymentDomRuFragment instance) {
    // The fragment field must be reachable from this package for the direct assignment to compile.
    instance.mChoosePaymentPresenter = mChoosePaymentPresenterProvider.get();
  }
}
