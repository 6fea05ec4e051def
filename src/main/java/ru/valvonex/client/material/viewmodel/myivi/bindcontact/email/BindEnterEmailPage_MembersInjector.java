/*
 * Writes a presenter into the mPresenter field of a BindEnterEmailPage. The constructor, or
 * create, keeps a presenter provider. Each injectMembers call draws one presenter from it and
 * hands it to the static injectMPresenter, which assigns the public field directly.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.email;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEnterEmailPagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindEnterEmailPage_MembersInjector implements MembersInjector<BindEnterEmailPage> {
  public final Provider<BindEnterEmailPagePresenter> mPresenterProvider;

  public BindEnterEmailPage_MembersInjector(
      Provider<BindEnterEmailPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindEnterEmailPage> create(
      Provider<BindEnterEmailPagePresenter> mPresenterProvider) {
    return new BindEnterEmailPage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindEnterEmailPage instance) {
    // get() runs on each call, so whether presenters are shared follows the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEnterEmailPage.mPresenter")
  public static void injectMPresenter(BindEnterEmailPage instance,
      BindEnterEmailPagePresenter mPresenter) {
    // This is a direct field write, so the page's mPresenter must stay public.
    instance.mPresenter = mPresenter;
  }
}
