/*
 * Members injector for AuthSuccessFragment, marked as Dagger-generated, that receives a provider
 * of AuthSuccessPresenter and keeps it in a public final field.
 */
package ru.valvonex.client.tv.ui.fragment.auth.success;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.success.AuthSuccessPresenter;

@QualifierMetadata
@DaggerGenerated
public final class AuthSuccessFragment_MembersInjector implements MembersInjector<AuthSuccessFragment> {
  public final Provider<AuthSuccessPresenter> mPresenterProvider;

  /**
   * Assigns the provider without requesting a value, so no AuthSuccessPresenter exists merely
   * because this injector has been constructed.
   */
  public AuthSuccessFragment_MembersInjector(Provider<AuthSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override public void injectMembers(AuthSuccessFragment instance) {
  }
}
