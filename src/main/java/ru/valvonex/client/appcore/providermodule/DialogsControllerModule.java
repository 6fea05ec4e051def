/*
 * Dagger module binding DialogsController to DialogsControllerImpl under @Singleton, so every
 * injection of the interface in the component shares one implementation.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.DialogsControllerImpl;

@dagger.Module
public interface DialogsControllerModule {

    @Singleton
    @Binds
    DialogsController providerNavigator(DialogsControllerImpl dialogsController);
}
