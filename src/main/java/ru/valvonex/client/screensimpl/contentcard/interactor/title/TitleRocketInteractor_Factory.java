/*
 * Creates TitleRocketInteractor from a ContentCardInfoInteractor and a
 * ContentCardRocketInteractor, both taken from providers at get() time rather than at
 * construction. Each get() yields a new interactor, and the factory keeps only the two providers
 * and no cached result.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.title;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TitleRocketInteractor_Factory implements Factory<TitleRocketInteractor> {
    public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

    public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

    public TitleRocketInteractor_Factory(
            Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
            Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider) {
        this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
        this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
    }

    // The info interactor is requested first and the rocket interactor second, matching the
    // two-argument constructor. Because the two types differ, a swapped argument order would not
    // compile.
    @Override
    public TitleRocketInteractor get() {
        return new TitleRocketInteractor(mContentCardInfoInteractorProvider.get(), mContentCardRocketInteractorProvider.get());
    }
}
