/*
 * Dagger factory for MemoryInfoInteractor. The constructor only stores the DeviceSettingsProvider
 * provider, and each get() call asks that provider for an instance and builds a new interactor
 * around it.
 */
package ru.valvonex.client.screensimpl.targetstorageselection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.DeviceSettingsProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MemoryInfoInteractor_Factory implements Factory<MemoryInfoInteractor> {
  // Read only inside get(), so the settings provider is resolved once per interactor, not when the
  // factory is made.
  public final Provider<DeviceSettingsProvider> deviceSettingsProvider;

  public MemoryInfoInteractor_Factory(Provider<DeviceSettingsProvider> deviceSettingsProvider) {
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  @Override
  public final MemoryInfoInteractor get() {
    return new MemoryInfoInteractor(deviceSettingsProvider.get());
  }
}
