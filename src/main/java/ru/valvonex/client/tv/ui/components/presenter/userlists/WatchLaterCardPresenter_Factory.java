/*
 * Supplies WatchLaterCardPresenter instances through the Dagger Factory interface. It keeps
 * providers for the context, strings and subscription controller. On each get() it resolves all
 * three and constructs a new card presenter from them, so successive calls return distinct
 * presenters.
 */
package ru.valvonex.client.tv.ui.components.presenter.userlists;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Factory implementation for {@link WatchLaterCardPresenter}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLaterCardPresenter_Factory implements Factory<WatchLaterCardPresenter> {
    /**
     * First constructor argument; the card presenter forwards it to its base class and later uses
     * it to create card views.
     */
    public final Provider<Context> contextProvider;

    public final Provider<StringResourceWrapper> stringsProvider;

    public final Provider<SubscriptionController> subscriptionControllerProvider;

    /**
     * Constructor for injectable arguments of {@link WatchLaterCardPresenter}.
     */
    public WatchLaterCardPresenter_Factory(Provider<Context> contextProvider,
            Provider<StringResourceWrapper> stringsProvider,
            Provider<SubscriptionController> subscriptionControllerProvider) {
        this.contextProvider = contextProvider;
        this.stringsProvider = stringsProvider;
        this.subscriptionControllerProvider = subscriptionControllerProvider;
    }

    @Override
    public final WatchLaterCardPresenter get() {
        // Argument order must match WatchLaterCardPresenter's constructor: context, strings,
        // subscription controller.
        return new WatchLaterCardPresenter(contextProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get());
    }
}
