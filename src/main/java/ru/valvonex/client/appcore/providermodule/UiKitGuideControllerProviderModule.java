/*
 * Declares a singleton-scoped binding, so every request for UiKitGuideController within the
 * component receives the same UiKitGuideControllerImpl instance.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.activity.UiKitGuideControllerImpl;
import ru.valvonex.client.appcore.entity.UiKitGuideController;

@dagger.Module
public interface UiKitGuideControllerProviderModule {
    @Binds
    @Singleton
    UiKitGuideController bindGuideCOntrollerProvider(UiKitGuideControllerImpl controller);
}
