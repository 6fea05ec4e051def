/*
 * Members injector for AuthPhoneFragment, marked as Dagger-generated, holding a provider of
 * AuthPhonePresenter received through its single constructor argument.
 */
package ru.valvonex.client.tv.ui.fragment.auth.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhonePresenter;

@QualifierMetadata
@DaggerGenerated
public final class AuthPhoneFragment_MembersInjector implements MembersInjector<AuthPhoneFragment> {
  public final Provider<AuthPhonePresenter> mPresenterProvider;

  /**
   * Keeps the reference only; no AuthPhonePresenter is obtained from the provider while the
   * injector is being constructed.
   */
  public AuthPhoneFragment_MembersInjector(Provider<AuthPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override public void injectMembers(AuthPhoneFragment instance) {
  }
}
