/*
 * Writes a presenter into the mPresenter field of a BindEmailConfirmInfoPage. The constructor, or
 * create, stores a presenter provider. Each injectMembers call asks that provider for a presenter
 * and passes it to the static injectMPresenter, which sets the public field directly.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.email;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailConfirmPagePresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindEmailConfirmInfoPage_MembersInjector implements MembersInjector<BindEmailConfirmInfoPage> {
  public final Provider<BindEmailConfirmPagePresenter> mPresenterProvider;

  public BindEmailConfirmInfoPage_MembersInjector(
      Provider<BindEmailConfirmPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindEmailConfirmInfoPage> create(
      Provider<BindEmailConfirmPagePresenter> mPresenterProvider) {
    return new BindEmailConfirmInfoPage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindEmailConfirmInfoPage instance) {
    // get() is called on every injection, so whether two pages share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailConfirmInfoPage.mPresenter")
  public static void injectMPresenter(BindEmailConfirmInfoPage instance,
      BindEmailConfirmPagePresenter mPresenter) {
    // This is a direct field write, which is why the page's mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }
}
