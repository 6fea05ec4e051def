/*
 * Writes a presenter into the mPresenter field of a BindEmailErrorPage. The provider is stored by
 * the constructor or by create. Each injectMembers call fetches a presenter from it and passes it
 * to the static injectMPresenter, which sets the public field directly.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.email;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailErrorPagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindEmailErrorPage_MembersInjector implements MembersInjector<BindEmailErrorPage> {
  public final Provider<BindEmailErrorPagePresenter> mPresenterProvider;

  public BindEmailErrorPage_MembersInjector(
      Provider<BindEmailErrorPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindEmailErrorPage> create(
      Provider<BindEmailErrorPagePresenter> mPresenterProvider) {
    return new BindEmailErrorPage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindEmailErrorPage instance) {
    // A fresh get() happens per call, so whether presenters are shared depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailErrorPage.mPresenter")
  public static void injectMPresenter(BindEmailErrorPage instance,
      BindEmailErrorPagePresenter mPresenter) {
    // This is a direct assignment to the public field, so that field cannot be made private.
    instance.mPresenter = mPresenter;
  }
}
