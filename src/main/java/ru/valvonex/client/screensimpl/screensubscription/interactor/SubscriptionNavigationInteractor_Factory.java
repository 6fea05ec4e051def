/*
 * Supplies SubscriptionNavigationInteractor instances, each built around the Navigator that the
 * stored provider returns at the moment get() runs.
 */
package ru.valvonex.client.screensimpl.screensubscription.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionNavigationInteractor_Factory implements Factory<SubscriptionNavigationInteractor> {
    public final Provider<Navigator> navigatorProvider;

    /**
     * Stores the provider without checking it, so a null argument fails only later, when get()
     * dereferences it.
     */
    public SubscriptionNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) { 
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public SubscriptionNavigationInteractor get() { 
        // A fresh interactor is made on every call, and the Navigator is requested again each
        // time.
        return new SubscriptionNavigationInteractor(navigatorProvider.get());
    }
}
