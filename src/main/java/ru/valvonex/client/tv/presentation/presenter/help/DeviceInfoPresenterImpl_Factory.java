/*
 * Supplies DeviceInfoPresenterImpl to Dagger from a single DeviceInfoProvider provider,
 * constructing a new presenter on every get call.
 */
package ru.valvonex.client.tv.presentation.presenter.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.DeviceInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoPresenterImpl_Factory implements Factory<DeviceInfoPresenterImpl> {
  public final Provider<DeviceInfoProvider> mDeviceInfoProvider;

  public DeviceInfoPresenterImpl_Factory(Provider<DeviceInfoProvider> mDeviceInfoProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  @Override
  public DeviceInfoPresenterImpl get() {
    // The provider is resolved on each call, so the presenter gets whatever that provider returns
    // at that moment.
    return new DeviceInfoPresenterImpl(mDeviceInfoProvider.get());
  }

  /**
   * Equivalent to the constructor and performs no checks, so a null provider only fails with a
   * NullPointerException when get runs.
   */
  public static DeviceInfoPresenterImpl_Factory create(Provider<DeviceInfoProvider> mDeviceInfoProvider) {
    return new DeviceInfoPresenterImpl_Factory(mDeviceInfoProvider);
  }
}
