/*
 * Assigns a presenter from a Provider to the mPresenter field of a BindPhoneErrorPage; create and
 * the constructor build the same injector.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneErrorPagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindPhoneErrorPage_MembersInjector implements MembersInjector<BindPhoneErrorPage> {
  // The injector's only state: set once, never replaced, and read on each injection.
  public final Provider<BindPhoneErrorPagePresenter> mPresenterProvider;

  public BindPhoneErrorPage_MembersInjector(
      Provider<BindPhoneErrorPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneErrorPage> create(
      Provider<BindPhoneErrorPagePresenter> mPresenterProvider) {
    return new BindPhoneErrorPage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneErrorPage instance) {
    // A new get per call, so calling injectMembers again replaces the page's presenter with
    // whatever the provider returns next.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhoneErrorPage.mPresenter")
  public static void injectMPresenter(BindPhoneErrorPage instance,
      BindPhoneErrorPagePresenter mPresenter) {
    // Direct assignment with no check, usable without a provider.
    instance.mPresenter = mPresenter;
  }
}
