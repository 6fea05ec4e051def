/*
 * Dagger module binding ShortcutController to ShortcutControllerImpl. Being @Singleton-scoped, it
 * yields one shared instance per component for all requesters.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.client.appcore.entity.ShortcutControllerImpl;

@dagger.Module
public interface ShortcutControllerProviderModule {

    @Singleton
    @Binds
    ShortcutController bindShortcutProvider(ShortcutControllerImpl shortcutController);

}
