/*
 * Injects BindPhoneFragment.mPresenter: injectMembers pulls one presenter from mPresenterProvider
 * per call and stores it through the static injectMPresenter, which only assigns the field.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.material.presenter.myivi.bindcontact.BindPhoneFragmentPresenter;

@DaggerGenerated
public final class BindPhoneFragment_MembersInjector implements MembersInjector<BindPhoneFragment> {
  public final Provider<BindPhoneFragmentPresenter> mPresenterProvider;

  public BindPhoneFragment_MembersInjector(
      Provider<BindPhoneFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneFragment> create(
      Provider<BindPhoneFragmentPresenter> mPresenterProvider) {
    return new BindPhoneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneFragment instance) {
    // A presenter is requested from the provider every time members are injected, so a second call
    // may replace the field with another instance, depending on the binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.valvonex.client.material.viewmodel.myivi.bindcontact.BindPhoneFragment.mPresenter")
  public static void injectMPresenter(BindPhoneFragment instance,
      BindPhoneFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
