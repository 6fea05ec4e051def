/*
 * Assembles TitleBlockInteractor from four dependencies: the info interactor, the title state
 * interactor, the title rocket interactor and the content params holder. The constructor only
 * stores the providers. Resolution waits until get(), which resolves all four and builds a new
 * block interactor every time.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.title;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TitleBlockInteractor_Factory implements Factory<TitleBlockInteractor> {
    public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

    public final Provider<TitleStateInteractor> mStateInteractorProvider;

    public final Provider<TitleRocketInteractor> mRocketInteractorProvider;

    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    public TitleBlockInteractor_Factory(
            Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
            Provider<TitleStateInteractor> mStateInteractorProvider,
            Provider<TitleRocketInteractor> mRocketInteractorProvider,
            Provider<ContentParamsHolder> contentParamsHolderProvider) {
        this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
        this.mStateInteractorProvider = mStateInteractorProvider;
        this.mRocketInteractorProvider = mRocketInteractorProvider;
        this.contentParamsHolderProvider = contentParamsHolderProvider;
    }

    // Each get() makes four provider calls, evaluated left to right, so the state interactor is
    // obtained before the rocket interactor. A failure in any provider stops construction before
    // the interactor exists.
    @Override
    public TitleBlockInteractor get() {
        return new TitleBlockInteractor(mContentCardInfoInteractorProvider.get(), mStateInteractorProvider.get(), mRocketInteractorProvider.get(), contentParamsHolderProvider.get());
    }
}
