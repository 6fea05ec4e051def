/*
 * Supplies TechShieldsStateInteractor objects by pulling a ContentParamsHolder from the stored
 * provider and constructing a new interactor on every get() call, with no caching in the factory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.techshields;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TechShieldsStateInteractor_Factory implements Factory<TechShieldsStateInteractor> {
    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    // The provider is stored unchecked, so a null one surfaces only as a NullPointerException on
    // the first get().
    public TechShieldsStateInteractor_Factory(
            Provider<ContentParamsHolder> contentParamsHolderProvider) {
        this.contentParamsHolderProvider = contentParamsHolderProvider;
    }

    @Override
    public TechShieldsStateInteractor get() {
        return new TechShieldsStateInteractor(contentParamsHolderProvider.get());
    }
}
