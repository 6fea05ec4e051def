/*
 * A Dagger Factory that makes a new WatchLaterViewPresenter on each get() call. Each call asks the
 * context, string-resource and subscription-controller providers for a value and passes them to
 * the constructor in that order. Whether those values are shared between presenters depends on the
 * providers.
 */
package ru.valvonex.client.tv.ui.components.presenter.myivi;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLaterViewPresenter_Factory implements Factory<WatchLaterViewPresenter> {
    public final Provider<Context> contextProvider;

    public final Provider<StringResourceWrapper> mStringsProvider;

    public final Provider<SubscriptionController> mSubscriptionControllerProvider;

    public WatchLaterViewPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<StringResourceWrapper> mStringsProvider,
            Provider<SubscriptionController> mSubscriptionControllerProvider) {
        this.contextProvider = contextProvider;
        this.mStringsProvider = mStringsProvider;
        this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    }

    @Override
    public final WatchLaterViewPresenter get() {
        return new WatchLaterViewPresenter(contextProvider.get(), mStringsProvider.get(), mSubscriptionControllerProvider.get());
    }
}
