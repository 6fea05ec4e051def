/*
 * Injects the presenter of a BindPhoneEnterPasswordPage: injectMembers pulls one instance from the
 * stored Provider and assigns it to the page's public mPresenter field.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneEnterPasswordPagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindPhoneEnterPasswordPage_MembersInjector implements MembersInjector<BindPhoneEnterPasswordPage> {
  // Set once in the constructor; create is just a static way to call that constructor.
  public final Provider<BindPhoneEnterPasswordPagePresenter> mPresenterProvider;

  public BindPhoneEnterPasswordPage_MembersInjector(
      Provider<BindPhoneEnterPasswordPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneEnterPasswordPage> create(
      Provider<BindPhoneEnterPasswordPagePresenter> mPresenterProvider) {
    return new BindPhoneEnterPasswordPage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneEnterPasswordPage instance) {
    // Whether the returned presenter is fresh or shared is decided by the provider's binding, not
    // here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhoneEnterPasswordPage.mPresenter")
  public static void injectMPresenter(BindPhoneEnterPasswordPage instance,
      BindPhoneEnterPasswordPagePresenter mPresenter) {
    // No null check: whatever the caller passes, including null, replaces the current presenter.
    instance.mPresenter = mPresenter;
  }
}
