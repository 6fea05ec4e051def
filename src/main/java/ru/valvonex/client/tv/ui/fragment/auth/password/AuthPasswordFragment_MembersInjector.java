/*
 * Members injector for AuthPasswordFragment, marked as Dagger-generated, constructed with a
 * provider of AuthPasswordPresenter that it holds in a public final field for its lifetime.
 */
package ru.valvonex.client.tv.ui.fragment.auth.password;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordPresenter;

@QualifierMetadata
@DaggerGenerated
public final class AuthPasswordFragment_MembersInjector implements MembersInjector<AuthPasswordFragment> {
  public final Provider<AuthPasswordPresenter> mPresenterProvider;

  /**
   * Only the reference is stored here; the provider is not asked for an AuthPasswordPresenter
   * during construction.
   */
  public AuthPasswordFragment_MembersInjector(Provider<AuthPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override public void injectMembers(AuthPasswordFragment instance) {
  }
}
