/*
 * Dagger module mapping KeepScreenController to KeepScreenControllerImpl. The @Singleton scope
 * makes the component hand the same instance to every consumer.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.KeepScreenControllerImpl;

@dagger.Module
public interface KeepScreenControllerModule {

    @Singleton
    @Binds
    KeepScreenController provideKeepScreenController(KeepScreenControllerImpl keepScreenController);

}
