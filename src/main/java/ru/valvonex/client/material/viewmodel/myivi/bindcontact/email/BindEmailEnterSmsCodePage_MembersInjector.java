/*
 * Writes a presenter into the mPresenter field of a BindEmailEnterSmsCodePage. The provider is
 * stored once, by the constructor or by create. Each injectMembers call then takes a presenter
 * from it and passes it to the static injectMPresenter, which assigns the public field directly.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.email;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailEnterSmsCodePagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindEmailEnterSmsCodePage_MembersInjector implements MembersInjector<BindEmailEnterSmsCodePage> {
  public final Provider<BindEmailEnterSmsCodePagePresenter> mPresenterProvider;

  public BindEmailEnterSmsCodePage_MembersInjector(
      Provider<BindEmailEnterSmsCodePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindEmailEnterSmsCodePage> create(
      Provider<BindEmailEnterSmsCodePagePresenter> mPresenterProvider) {
    return new BindEmailEnterSmsCodePage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindEmailEnterSmsCodePage instance) {
    // The provider is asked again on each call, so sharing of presenters across page instances
    // follows the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailEnterSmsCodePage.mPresenter")
  public static void injectMPresenter(BindEmailEnterSmsCodePage instance,
      BindEmailEnterSmsCodePagePresenter mPresenter) {
    // This is a direct field write, which is why the page's mPresenter is public.
    instance.mPresenter = mPresenter;
  }
}
