/*
 * Dagger-generated members injector for AuthCodeFragment, constructed with a provider of
 * AuthCodePresenter that it keeps in a public final field for as long as the injector exists.
 */
package ru.valvonex.client.tv.ui.fragment.auth.code;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter;

@QualifierMetadata
@DaggerGenerated
public final class AuthCodeFragment_MembersInjector implements MembersInjector<AuthCodeFragment> {
  public final Provider<AuthCodePresenter> mPresenterProvider;

  /**
   * Stores the provider as given without calling get(), so building the injector creates no
   * presenter.
   */
  public AuthCodeFragment_MembersInjector(Provider<AuthCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override public void injectMembers(AuthCodeFragment instance) {
  }
}
