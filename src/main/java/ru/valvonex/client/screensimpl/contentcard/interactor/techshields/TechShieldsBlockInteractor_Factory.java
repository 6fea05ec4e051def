/*
 * Builds TechShieldsBlockInteractor instances for Dagger's object graph. The constructor keeps the
 * three providers it is given. Each get() call asks every one of them for a value and passes the
 * three results into a new interactor. The factory holds no other state and caches nothing, so
 * whether two interactors share a dependency depends only on what the providers return.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.techshields;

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
public final class TechShieldsBlockInteractor_Factory implements Factory<TechShieldsBlockInteractor> {
    public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

    public final Provider<TechShieldsStateInteractor> mStateInteractorProvider;

    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    public TechShieldsBlockInteractor_Factory(
            Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
            Provider<TechShieldsStateInteractor> mStateInteractorProvider,
            Provider<ContentParamsHolder> contentParamsHolderProvider) {
        this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
        this.mStateInteractorProvider = mStateInteractorProvider;
        this.contentParamsHolderProvider = contentParamsHolderProvider;
    }

    // Provider calls run left to right, matching the interactor's constructor order. If any
    // provider throws, no interactor is built.
    @Override
    public TechShieldsBlockInteractor get() {
        return new TechShieldsBlockInteractor(mContentCardInfoInteractorProvider.get(), mStateInteractorProvider.get(), contentParamsHolderProvider.get());
    }
}
