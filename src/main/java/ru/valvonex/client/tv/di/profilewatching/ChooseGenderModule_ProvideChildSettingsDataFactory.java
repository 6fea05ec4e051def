/*
 * Reads the ChildSettingsData held by a ChooseGenderModule and hands it out through a raw
 * javax.inject.Provider, so callers receive an Object and must cast it.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.models.profilewatching.ChildSettingsData;

public final class ChooseGenderModule_ProvideChildSettingsDataFactory implements Provider {
    public final ChooseGenderModule module;

    public ChooseGenderModule_ProvideChildSettingsDataFactory(ChooseGenderModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // The field is read again on every call, so a value set on the module later is picked up.
        // A null value throws a NullPointerException with this message.
        ChildSettingsData data = this.module.mChildSettingsData;
        Objects.requireNonNull(data, "Cannot return null from a non-@Nullable @Provides method");
        return data;
    }
}
