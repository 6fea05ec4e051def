/*
 * Dagger-generated members injector for AuthDomRuByPhoneFragment that takes a provider of
 * AuthDomRuPresenter at construction and keeps it in a public final field, matching the pattern of
 * the other auth fragment injectors.
 */
package ru.valvonex.client.tv.ui.fragment.auth.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.domru.AuthDomRuPresenter;

@QualifierMetadata
@DaggerGenerated
public final class AuthDomRuByPhoneFragment_MembersInjector implements MembersInjector<AuthDomRuByPhoneFragment> {
  public final Provider<AuthDomRuPresenter> mPresenterProvider;

  /**
   * The provider is assigned and not called, so creating this injector builds no
   * AuthDomRuPresenter.
   */
  public AuthDomRuByPhoneFragment_MembersInjector(
      Provider<AuthDomRuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override public void injectMembers(AuthDomRuByPhoneFragment instance) {
  }
}
