/*
 * Dagger factory that serves the app version reader already stored in AppVersionReaderModule.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.tools.IAppVersionReader;

public final class AppVersionReaderModule_ProvideAppVersionReaderFactory implements Factory<IAppVersionReader> {
    private final AppVersionReaderModule module;

    /**
     * Returns the module's mAppVersionReader field itself, so every call yields the same object,
     * and a null field throws NullPointerException with the given message.
     */
    @Override public final IAppVersionReader get() {
        return
                Preconditions.checkNotNull(module.mAppVersionReader, "Cannot return null from a non-@Nullable @Provides method");
    }

    public AppVersionReaderModule_ProvideAppVersionReaderFactory(AppVersionReaderModule module) {
        this.module =
                module;
    }
}
