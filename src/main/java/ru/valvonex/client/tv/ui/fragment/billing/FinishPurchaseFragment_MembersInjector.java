/*
 * Injects a FinishPurchaseFragment with two dependencies, its presenter and a string resource
 * wrapper, each taken from its own provider held since construction.
 */
package ru.valvonex.client.tv.ui.fragment.billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.billing.FinishPurchasePresenter;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
public final class FinishPurchaseFragment_MembersInjector implements MembersInjector<FinishPurchaseFragment> {
  public final Provider<FinishPurchasePresenter> mPresenterProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public FinishPurchaseFragment_MembersInjector(Provider<FinishPurchasePresenter> mPresenterProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public void injectMembers(FinishPurchaseFragment instance) {
    // The presenter is fetched first; if that get() throws, neither field is assigned, and if the
    // second throws, only the presenter is set.
    instance.mPresenter = mPresenterProvider.get();
    instance.mStrings = mStringsProvider.get();
  }
}
