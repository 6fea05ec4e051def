/*
 * Supplies the Rocket instance from the main component to the purchases scope. Each get() forwards
 * to mainComponent.rocket() and turns a null answer into a NullPointerException.
 */
package ru.valvonex.client.tv.di.profile.purchases;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.rocket.Rocket;

public final class DaggerPurchasesComponent$PurchasesComponentImpl$RocketProvider implements Provider<Rocket> {
    /**
     * Set once by the constructor. If it is null, get() fails.
     */
    public final MainComponent mainComponent;

    public DaggerPurchasesComponent$PurchasesComponentImpl$RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final Rocket get() {
        Rocket rocket = this.mainComponent.rocket();
        Objects.requireNonNull(rocket, "Cannot return null from a non-@Nullable component method");
        return rocket;
    }
}
