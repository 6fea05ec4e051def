/*
 * Exposes the MainComponent's navigator accessor as a Provider<Navigator>, so the choose-gender
 * screen gets its Navigator from the parent component.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;

public final class DaggerChooseGenderComponent$ChooseGenderComponentImpl$NavigatorProvider implements Provider<Navigator> {
    public final MainComponent mainComponent;

    public DaggerChooseGenderComponent$ChooseGenderComponentImpl$NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override
    public final Navigator get() {
        // Nothing is cached here: each get asks MainComponent again, so any sharing of one
        // Navigator is up to that component.
        Navigator navigator = this.mainComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }
}
