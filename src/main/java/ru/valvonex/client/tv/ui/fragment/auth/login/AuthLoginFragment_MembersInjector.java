/*
 * Dagger-generated members injector for AuthLoginFragment that is built with a provider of
 * AuthLoginPresenter and keeps that provider in a public final field.
 */
package ru.valvonex.client.tv.ui.fragment.auth.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginPresenter;

@QualifierMetadata
@DaggerGenerated
public final class AuthLoginFragment_MembersInjector implements MembersInjector<AuthLoginFragment> {
  public final Provider<AuthLoginPresenter> mPresenterProvider;

  /**
   * The constructor assigns the provider and never calls it, so no AuthLoginPresenter exists just
   * because the injector does.
   */
  public AuthLoginFragment_MembersInjector(Provider<AuthLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override public void injectMembers(AuthLoginFragment instance) {
  }
}
