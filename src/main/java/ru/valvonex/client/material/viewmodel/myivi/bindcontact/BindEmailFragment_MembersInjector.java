/*
 * Sets BindEmailFragment.mPresenter from a Provider: injectMembers takes one presenter from the
 * provider on each call and writes it through the static injectMPresenter, which does a plain
 * field assignment and can also be called on its own.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.BindEmailFragmentPresenter;

@DaggerGenerated
public final class BindEmailFragment_MembersInjector implements MembersInjector<BindEmailFragment> {
  /**
   * Queried once per injectMembers call; whether it returns a shared or a fresh presenter depends
   * on the binding behind it.
   */
  public final Provider<BindEmailFragmentPresenter> mPresenterProvider;

  public BindEmailFragment_MembersInjector(
      Provider<BindEmailFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindEmailFragment> create(
      Provider<BindEmailFragmentPresenter> mPresenterProvider) {
    return new BindEmailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindEmailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.BindEmailFragment.mPresenter")
  public static void injectMPresenter(BindEmailFragment instance,
      BindEmailFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
