/*
 * Hands a BindPhoneRestorePasswordPage its presenter. The injector keeps one Provider and, on each
 * injectMembers call, takes a presenter from it and writes it into the page's public mPresenter
 * field.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneRestorePasswordPagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindPhoneRestorePasswordPage_MembersInjector implements MembersInjector<BindPhoneRestorePasswordPage> {
  public final Provider<BindPhoneRestorePasswordPagePresenter> mPresenterProvider;

  public BindPhoneRestorePasswordPage_MembersInjector(
      Provider<BindPhoneRestorePasswordPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneRestorePasswordPage> create(
      Provider<BindPhoneRestorePasswordPagePresenter> mPresenterProvider) {
    // Same result as calling the constructor directly.
    return new BindPhoneRestorePasswordPage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneRestorePasswordPage instance) {
    // The value from get is written without a check, so the provider decides both the instance and
    // whether it is shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhoneRestorePasswordPage.mPresenter")
  public static void injectMPresenter(BindPhoneRestorePasswordPage instance,
      BindPhoneRestorePasswordPagePresenter mPresenter) {
    // Overwrites any presenter already set on the page.
    instance.mPresenter = mPresenter;
  }
}
