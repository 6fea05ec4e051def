/*
 * Fills the mPresenter field of a BindEnterPhonePage from a Provider, so the page receives its
 * presenter without constructing it. The provider is stored once and asked for a value on every
 * injectMembers call.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindEnterPhonePagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindEnterPhonePage_MembersInjector implements MembersInjector<BindEnterPhonePage> {
  public final Provider<BindEnterPhonePagePresenter> mPresenterProvider;

  public BindEnterPhonePage_MembersInjector(Provider<BindEnterPhonePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindEnterPhonePage> create(
      Provider<BindEnterPhonePagePresenter> mPresenterProvider) {
    return new BindEnterPhonePage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindEnterPhonePage instance) {
    // Calls provider.get() once per call; whether repeated calls share one presenter depends on
    // how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindEnterPhonePage.mPresenter")
  public static void injectMPresenter(BindEnterPhonePage instance,
      BindEnterPhonePagePresenter mPresenter) {
    // Plain field write with no null check, so a null from the provider leaves the page without a
    // presenter.
    instance.mPresenter = mPresenter;
  }
}
