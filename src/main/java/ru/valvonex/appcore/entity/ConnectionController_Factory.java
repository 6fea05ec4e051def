/*
 * Supplies ConnectionController instances for Dagger. It stores providers for the context, event
 * bus, lifecycle provider, states graph and activity cleaner, and each get() call builds a new
 * controller from them.
 */
package ru.valvonex.appcore.entity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.tools.EventBus;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionController_Factory implements Factory<ConnectionController> {
  public final Provider<Context> contextProvider;

  public final Provider<EventBus> busProvider;

  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public ConnectionController_Factory(Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ActivityCleaner> activityCleanerProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.activityCleanerProvider = activityCleanerProvider;
  }

  @Override
  public ConnectionController get() {
    // Each call takes fresh values from all five providers and runs the controller constructor.
    // That constructor subscribes to the bus, registers a lifecycle listener and queues a cleanup
    // action, so two calls set up two independent controllers.
    return new ConnectionController(contextProvider.get(), busProvider.get(), lifecycleProvider.get(), appStatesGraphProvider.get(), activityCleanerProvider.get());
  }
}
