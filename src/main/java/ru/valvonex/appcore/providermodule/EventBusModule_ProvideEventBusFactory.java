/*
 * Dagger factory for EventBus that forwards each get() to EventBusModule.provideEventBus through a
 * static proxy, which direct callers can also use.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.EventBus;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventBusModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final EventBusModule module;

  public EventBusModule_ProvideEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static EventBusModule_ProvideEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvideEventBusFactory(module);
  }

  /**
   * Proxies {@link EventBusModule#provideEventBus()}.
   */
  public static EventBus provideEventBus(EventBusModule instance) {
    EventBus bus = instance.provideEventBus();
    // If the module returns null, for example because the static instance is not yet assigned,
    // this throws at injection instead of at the first use of the bus.
    Preconditions.checkNotNullFromProvides(bus);
    return bus;
  }
}
