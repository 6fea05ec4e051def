/*
 * Supplies a CardBillingFragment with its CardBillingPresenter: the constructor stores a provider,
 * and each injectMembers call puts the provider's instance into the fragment.
 */
package ru.valvonex.client.tv.ui.fragment.billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.billing.CardBillingPresenter;

@QualifierMetadata
@DaggerGenerated
public final class CardBillingFragment_MembersInjector implements MembersInjector<CardBillingFragment> {
  public final Provider<CardBillingPresenter> mCardBillingPresenterProvider;

  public CardBillingFragment_MembersInjector(
      Provider<CardBillingPresenter> mCardBillingPresenterProvider) {
    this.mCardBillingPresenterProvider = mCardBillingPresenterProvider;
  }

  @Override
  public void injectMembers(CardBillingFragment instance) {
    // get() runs on every injection, so the provider decides whether the fragment receives a new
    // or a shared presenter.
    instance.mCardBillingPresenter = mCardBillingPresenterProvider.get();
  }
}
