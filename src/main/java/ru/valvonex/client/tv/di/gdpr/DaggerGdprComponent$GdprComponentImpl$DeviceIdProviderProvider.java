/*
 * Turns MainComponent's deviceIdProvider() into a Provider, so every get() call fetches the
 * DeviceIdProvider from the component again.
 */
package ru.valvonex.client.tv.di.gdpr;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;

public final class DaggerGdprComponent$GdprComponentImpl$DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
  public final MainComponent mainComponent;

  public DaggerGdprComponent$GdprComponentImpl$DeviceIdProviderProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final DeviceIdProvider get() {
    DeviceIdProvider deviceIdProvider = mainComponent.deviceIdProvider();
    // Throws NullPointerException with this message when the component returns null, which means
    // get() never hands back null.
    Objects.requireNonNull(deviceIdProvider, "Cannot return null from a non-@Nullable component method");
    return deviceIdProvider;
  }
}
