/*
 * Gives a DeviceInfoFragment its DeviceInfoPresenter by asking the provider stored at construction
 * on each injectMembers call.
 */
package ru.valvonex.client.tv.ui.fragment.help;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.help.DeviceInfoPresenter;

@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoFragment_MembersInjector implements MembersInjector<DeviceInfoFragment> {
  public final Provider<DeviceInfoPresenter> mPresenterProvider;

  public DeviceInfoFragment_MembersInjector(Provider<DeviceInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DeviceInfoFragment instance) {
    // The fragment field must be accessible from this package for the assignment to compile.
    instance.mPresenter = mPresenterProvider.get();
  }
}
