/*
 * Sets the presenter field of a BindPhoneCompletePage from the Provider passed at construction or
 * through create, which simply calls the constructor.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneCompletePagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindPhoneCompletePage_MembersInjector implements MembersInjector<BindPhoneCompletePage> {
  // Kept for the injector's lifetime and queried anew on each injection.
  public final Provider<BindPhoneCompletePagePresenter> mPresenterProvider;

  public BindPhoneCompletePage_MembersInjector(
      Provider<BindPhoneCompletePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneCompletePage> create(
      Provider<BindPhoneCompletePagePresenter> mPresenterProvider) {
    return new BindPhoneCompletePage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneCompletePage instance) {
    // Each call fetches one presenter from the provider and assigns it through injectMPresenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // The annotation records which field this method writes; the method itself can be called
  // directly with any presenter, bypassing the provider.
  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhoneCompletePage.mPresenter")
  public static void injectMPresenter(BindPhoneCompletePage instance,
      BindPhoneCompletePagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
