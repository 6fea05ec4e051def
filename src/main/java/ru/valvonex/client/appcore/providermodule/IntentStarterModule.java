/*
 * Dagger module that satisfies requests for IntentStarter with a single @Singleton-scoped
 * IntentStarterImpl per component.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.IntentStarterImpl;

@dagger.Module
public interface IntentStarterModule {

    @Singleton
    @Binds
    IntentStarter providerIntentStarterr(IntentStarterImpl intentStarter);
}
