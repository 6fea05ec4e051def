/*
 * Exposes the main component's Navigator to the purchases scope as a Provider, so purchases
 * classes can be constructed with it. get() just forwards the call and checks for null.
 */
package ru.valvonex.client.tv.di.profile.purchases;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;

public final class DaggerPurchasesComponent$PurchasesComponentImpl$NavigatorProvider implements Provider<Navigator> {
    public final MainComponent mainComponent;

    public DaggerPurchasesComponent$PurchasesComponentImpl$NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final Navigator get() {
        // Looked up on every get() rather than captured in the constructor, so the main
        // component's own scoping decides which instance is returned.
        Navigator navigator = this.mainComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }
}
