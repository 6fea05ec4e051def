/*
 * Builds HelpRocketInteractor objects for Dagger from two stored providers, one for
 * StringResourceWrapper and one for Rocket, and queries both only when get() runs.
 */
package ru.valvonex.client.screensimpl.help.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpRocketInteractor_Factory implements Factory<HelpRocketInteractor> {
    public final Provider<StringResourceWrapper> mStringsProvider;

    public final Provider<Rocket> mRocketProvider;

    public HelpRocketInteractor_Factory(Provider<StringResourceWrapper> mStringsProvider,
        Provider<Rocket> mRocketProvider) {
        this.mStringsProvider = mStringsProvider;
        this.mRocketProvider = mRocketProvider;
    }

    @Override
    public HelpRocketInteractor get() {
        // Strings are fetched before Rocket because Java evaluates arguments left to right; their
        // positions must match the interactor constructor's parameter order.
        return new HelpRocketInteractor(mStringsProvider.get(), mRocketProvider.get());
    }
}
