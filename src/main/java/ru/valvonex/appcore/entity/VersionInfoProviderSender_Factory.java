/*
 * Creates a VersionInfoProviderSender for Dagger from a version info runner and an event bus.
 * Nothing is resolved until get(), which asks both providers for their current values and builds a
 * new sender each time.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.EventBus;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VersionInfoProviderSender_Factory implements Factory {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<EventBus> mEventBusProvider;

  public VersionInfoProviderSender_Factory(Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mVersionProvider = mVersionProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public final Object get() {
    // The runner is fetched before the event bus, matching the constructor's parameter order.
    return new VersionInfoProviderSender(mVersionProvider.get(), mEventBusProvider.get());
  }
}
