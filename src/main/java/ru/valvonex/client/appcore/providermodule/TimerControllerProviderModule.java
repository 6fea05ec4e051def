/*
 * Binds TimerControllerImpl as the singleton-scoped implementation that Dagger supplies wherever
 * TimerController is requested.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.activity.TimerControllerImpl;
import ru.valvonex.client.appcore.entity.TimerController;

@dagger.Module
public interface TimerControllerProviderModule {
    @Binds
    @Singleton
    TimerController bindTimerControllerProvider(TimerControllerImpl timerControllerImpl);
}
