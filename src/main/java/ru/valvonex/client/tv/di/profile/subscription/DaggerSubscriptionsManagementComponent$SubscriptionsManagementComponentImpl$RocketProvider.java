/*
 * Hands the Rocket held by the main component to the subscriptions management scope, forwarding
 * each get() to mainComponent.rocket().
 */
package ru.valvonex.client.tv.di.profile.subscription;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.rocket.Rocket;

public final class DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$RocketProvider implements Provider<Rocket> {
    public final MainComponent mainComponent;

    public DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final Rocket get() {
        Rocket rocket = this.mainComponent.rocket();
        // Turns a null from the component into NullPointerException with this message, so the
        // failure names the component method as its source.
        Objects.requireNonNull(rocket, "Cannot return null from a non-@Nullable component method");
        return rocket;
    }
}
