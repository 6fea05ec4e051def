/*
 * Binds EventBus as a singleton to the static EventBus.sInstance as read at the first request.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.tools.EventBus;

@Module
public class EventBusModule {
    @Provides
    @Singleton
    public EventBus provideEventBus() {
        return EventBus.sInstance;
    }
}
