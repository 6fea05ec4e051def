/*
 * Builds ThreeReasonsRocketInteractor objects for Dagger from a MatchDataInteractor provider and a
 * ContentCardRocketInteractor provider. The constructor only stores them. Each get call resolves
 * both and passes them to the interactor constructor, with the data interactor first.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.threereasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeReasonsRocketInteractor_Factory implements Factory<ThreeReasonsRocketInteractor> {
    public final Provider<MatchDataInteractor> mDataInteractorProvider;

    public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

    /**
     * Both providers are kept as given, so a null provider surfaces as a NullPointerException only
     * when get calls it.
     */
    public ThreeReasonsRocketInteractor_Factory(
            Provider<MatchDataInteractor> mDataInteractorProvider,
            Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider) {
        this.mDataInteractorProvider = mDataInteractorProvider;
        this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
    }

    @Override
    public ThreeReasonsRocketInteractor get() {
        // Every call returns a new interactor, and whether it shares its match data with other
        // interactors depends on how that provider is scoped.
        return new ThreeReasonsRocketInteractor(
                mDataInteractorProvider.get(),
                mContentCardRocketInteractorProvider.get());
    }
}
