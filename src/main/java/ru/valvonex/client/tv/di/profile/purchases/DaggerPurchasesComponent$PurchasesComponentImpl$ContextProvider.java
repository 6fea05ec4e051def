/*
 * Hands the purchases scope the Android Context held by the main component. get() fetches it again
 * from that component on each call and throws on null, so no Context is stored in this class.
 */
package ru.valvonex.client.tv.di.profile.purchases;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;

public final class DaggerPurchasesComponent$PurchasesComponentImpl$ContextProvider implements Provider<Context> {
    /**
     * The source of the Context. The field is final, so it is never replaced after construction.
     */
    public final MainComponent mainComponent;

    public DaggerPurchasesComponent$PurchasesComponentImpl$ContextProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final Context get() {
        Context context = this.mainComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }
}
