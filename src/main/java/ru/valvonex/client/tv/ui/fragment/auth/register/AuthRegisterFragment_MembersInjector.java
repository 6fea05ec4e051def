/*
 * Dagger-generated members injector for AuthRegisterFragment that is constructed with a provider
 * of AuthRegisterPresenter and stores it in a public final field.
 */
package ru.valvonex.client.tv.ui.fragment.auth.register;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.register.AuthRegisterPresenter;

@QualifierMetadata
@DaggerGenerated
public final class AuthRegisterFragment_MembersInjector implements MembersInjector<AuthRegisterFragment> {
  public final Provider<AuthRegisterPresenter> mPresenterProvider;

  /**
   * The constructor stores the provider and does not call it, so building the injector never
   * creates an AuthRegisterPresenter.
   */
  public AuthRegisterFragment_MembersInjector(Provider<AuthRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override public void injectMembers(AuthRegisterFragment instance) {
  }
}
