/*
 * Reads the ChildSettingsData held by a ChooseInterestModule and hands it out through a raw
 * javax.inject.Provider, so callers receive an Object that they must cast.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.models.profilewatching.ChildSettingsData;

public final class ChooseInterestModule_ProvideChildSettingsDataFactory implements Provider {
    public final ChooseInterestModule module;

    public ChooseInterestModule_ProvideChildSettingsDataFactory(ChooseInterestModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // The module's field is read on each get, not captured in the constructor. A null value
        // ends in a NullPointerException carrying this message.
        ChildSettingsData data = this.module.mChildSettingsData;
        Objects.requireNonNull(data, "Cannot return null from a non-@Nullable @Provides method");
        return data;
    }
}
