/*
 * Dagger module binding UiKitLoaderController to UiKitLoaderControllerImpl. Under @Singleton, the
 * component returns the same loader controller to every consumer.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.activity.UiKitLoaderControllerImpl;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;

@dagger.Module
public interface UiKitLoaderControllerProviderModule {

    @Singleton
    @Binds
    UiKitLoaderController bindLoaderProvider(UiKitLoaderControllerImpl loaderController);

}
