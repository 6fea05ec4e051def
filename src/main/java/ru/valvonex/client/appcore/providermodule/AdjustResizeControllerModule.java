/*
 * Dagger module binding AdjustResizeController to AdjustResizeControllerImpl. The @Singleton scope
 * makes the component reuse one implementation for every request.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.entity.AdjustResizeControllerImpl;

@dagger.Module
public interface AdjustResizeControllerModule {

    @Singleton
    @Binds
    AdjustResizeController providerAdjustResizeController(AdjustResizeControllerImpl dialogsController);
}
