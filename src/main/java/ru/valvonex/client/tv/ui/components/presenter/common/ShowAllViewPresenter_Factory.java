/*
 * A Dagger Factory that makes a new ShowAllViewPresenter on each get() call. It takes the Context
 * from the provider at that moment.
 */
package ru.valvonex.client.tv.ui.components.presenter.common;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowAllViewPresenter_Factory implements Factory<ShowAllViewPresenter> {
    public final Provider<Context> contextProvider;

    public ShowAllViewPresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final ShowAllViewPresenter get() {
        return new ShowAllViewPresenter(contextProvider.get());
    }
}
