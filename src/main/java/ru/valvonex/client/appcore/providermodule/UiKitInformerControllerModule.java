/*
 * Dagger module binding UiKitInformerController to UiKitInformerControllerImpl from the activity
 * package. With @Singleton scope, one instance serves the whole component.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.activity.UiKitInformerControllerImpl;
import ru.valvonex.client.appcore.entity.UiKitInformerController;

@dagger.Module
public interface UiKitInformerControllerModule {

    @Singleton
    @Binds
    UiKitInformerController provideUiKitInformerController(UiKitInformerControllerImpl informerController);
}
