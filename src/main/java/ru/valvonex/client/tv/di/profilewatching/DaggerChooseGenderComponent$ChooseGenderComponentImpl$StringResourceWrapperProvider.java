/*
 * Exposes the MainComponent's stringResourceWrapper accessor as a Provider<StringResourceWrapper>
 * for the choose-gender graph.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.StringResourceWrapper;

public final class DaggerChooseGenderComponent$ChooseGenderComponentImpl$StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
    public final MainComponent mainComponent;

    public DaggerChooseGenderComponent$ChooseGenderComponentImpl$StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final StringResourceWrapper get() {
        // No instance is stored between calls, so every get asks MainComponent again. If it
        // returns null, the check below throws a NullPointerException with the component-method
        // message.
        StringResourceWrapper stringResourceWrapper = this.mainComponent.stringResourceWrapper();
        Objects.requireNonNull(stringResourceWrapper, "Cannot return null from a non-@Nullable component method");
        return stringResourceWrapper;
    }
}
