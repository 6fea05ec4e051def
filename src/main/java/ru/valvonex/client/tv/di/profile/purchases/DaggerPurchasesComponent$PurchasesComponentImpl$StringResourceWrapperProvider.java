/*
 * Gives the purchases scope the StringResourceWrapper owned by the main component. The provider
 * holds only the component reference, so it is cheap to create, and each get() asks the component
 * again.
 */
package ru.valvonex.client.tv.di.profile.purchases;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.StringResourceWrapper;

public final class DaggerPurchasesComponent$PurchasesComponentImpl$StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
    public final MainComponent mainComponent;

    public DaggerPurchasesComponent$PurchasesComponentImpl$StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final StringResourceWrapper get() {
        StringResourceWrapper stringResourceWrapper = this.mainComponent.stringResourceWrapper();
        // A null from the component stops here with NullPointerException and this message, before
        // anything injects it.
        Objects.requireNonNull(stringResourceWrapper, "Cannot return null from a non-@Nullable component method");
        return stringResourceWrapper;
    }
}
