/*
 * Members injector for AuthMethodFragment, marked as Dagger-generated, holding a provider of
 * AuthCodePresenter, the same presenter type used by the code fragment's injector.
 */
package ru.valvonex.client.tv.ui.fragment.auth.method;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter;

@QualifierMetadata
@DaggerGenerated
public final class AuthMethodFragment_MembersInjector implements MembersInjector<AuthMethodFragment> {
  public final Provider<AuthCodePresenter> mPresenterProvider;

  /**
   * Keeps the provider reference only; get() is not called, so no AuthCodePresenter is created
   * while the injector is being built.
   */
  public AuthMethodFragment_MembersInjector(Provider<AuthCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override public void injectMembers(AuthMethodFragment instance) {
  }
}
