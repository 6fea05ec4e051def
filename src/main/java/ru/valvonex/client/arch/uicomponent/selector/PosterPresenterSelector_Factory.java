/*
 * Factory whose get builds a new PosterPresenterSelector on each call. It asks its three providers
 * for the Context, the StringResourceWrapper and the SubscriptionController and passes them to the
 * constructor in that order. Nothing is cached, so every provider is asked again on each get.
 */
package ru.valvonex.client.arch.uicomponent.selector;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PosterPresenterSelector_Factory implements Factory {
    public final Provider contextProvider;
    public final Provider stringsProvider;
    public final Provider subscriptionControllerProvider;

    @Override // javax.inject.Provider
    public final Object get() {
        // The fields are raw Providers; the casts hold because the constructor only accepts
        // providers typed with these three classes.
        return new PosterPresenterSelector((Context) this.contextProvider.get(), (StringResourceWrapper) this.stringsProvider.get(), (SubscriptionController) this.subscriptionControllerProvider.get());
    }

    public PosterPresenterSelector_Factory(Provider<Context> provider, Provider<StringResourceWrapper> provider2, Provider<SubscriptionController> provider3) {
        this.contextProvider = provider;
        this.stringsProvider = provider2;
        this.subscriptionControllerProvider = provider3;
    }
}
