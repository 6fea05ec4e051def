/*
 * Dagger-generated members injector for AuthMethodNoQrFragment that keeps a provider of
 * AuthCodePresenter, the same presenter type that the AuthMethodFragment and AuthCodeFragment
 * injectors hold.
 */
package ru.valvonex.client.tv.ui.fragment.auth.method;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter;

@QualifierMetadata
@DaggerGenerated
public final class AuthMethodNoQrFragment_MembersInjector implements MembersInjector<AuthMethodNoQrFragment> {
  public final Provider<AuthCodePresenter> mPresenterProvider;

  /**
   * Saves the provider without calling get(), so building the injector creates no presenter.
   */
  public AuthMethodNoQrFragment_MembersInjector(Provider<AuthCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override public void injectMembers(AuthMethodNoQrFragment instance) {
  }
}
