/*
 * Supplies a BindPhoneEnterSmsCodePage with its presenter: the Provider given to the constructor
 * or to create is kept and read on every injectMembers call.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneEnterSmsCodePagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindPhoneEnterSmsCodePage_MembersInjector implements MembersInjector<BindPhoneEnterSmsCodePage> {
  public final Provider<BindPhoneEnterSmsCodePagePresenter> mPresenterProvider;

  public BindPhoneEnterSmsCodePage_MembersInjector(
      Provider<BindPhoneEnterSmsCodePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneEnterSmsCodePage> create(
      Provider<BindPhoneEnterSmsCodePagePresenter> mPresenterProvider) {
    return new BindPhoneEnterSmsCodePage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneEnterSmsCodePage instance) {
    // One get per injection, so injecting the same page twice overwrites the first presenter with
    // a second value from the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // The annotation names the exact field written below, and the method can also be used on its own
  // with a ready presenter.
  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhoneEnterSmsCodePage.mPresenter")
  public static void injectMPresenter(BindPhoneEnterSmsCodePage instance,
      BindPhoneEnterSmsCodePagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
