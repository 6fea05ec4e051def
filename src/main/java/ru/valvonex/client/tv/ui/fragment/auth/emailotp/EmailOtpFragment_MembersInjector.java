/*
 * Members injector for EmailOtpFragment, marked as Dagger-generated, that receives a provider of
 * EmailOtpPresenter at construction and holds it in a public final field.
 */
package ru.valvonex.client.tv.ui.fragment.auth.emailotp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.auth.emailotp.EmailOtpPresenter;

@QualifierMetadata
@DaggerGenerated
public final class EmailOtpFragment_MembersInjector implements MembersInjector<EmailOtpFragment> {
  public final Provider<EmailOtpPresenter> mPresenterProvider;

  /**
   * Only the reference is saved; no EmailOtpPresenter is requested from the provider at this
   * point.
   */
  public EmailOtpFragment_MembersInjector(Provider<EmailOtpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override public void injectMembers(EmailOtpFragment instance) {
  }
}
