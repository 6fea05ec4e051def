/*
 * Builds ChildPopupRocketInteractor objects for Dagger from a Rocket provider and a
 * StringResourceWrapper provider. Both are stored at construction and resolved only when get is
 * called.
 */
package ru.valvonex.client.screensimpl.childpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChildPopupRocketInteractor_Factory implements Factory<ChildPopupRocketInteractor> {
    public final Provider<Rocket> mRocketProvider;

    public final Provider<StringResourceWrapper> mStringsProvider;

    public ChildPopupRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
                                       Provider<StringResourceWrapper> mStringsProvider) {
        this.mRocketProvider = mRocketProvider;
        this.mStringsProvider = mStringsProvider;
    }

    @Override
    public ChildPopupRocketInteractor get() {
        // The Rocket value comes first and the strings wrapper second, matching the interactor
        // constructor. Each call reads both providers anew, so sharing depends on how they are
        // scoped.
        return new ChildPopupRocketInteractor(
                mRocketProvider.get(),
                mStringsProvider.get());
    }
}
