/*
 * Supplies TrailerTechShieldsStateInteractor, whose only dependency is a StringResourceWrapper
 * obtained from the stored provider when get() runs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrailerTechShieldsStateInteractor_Factory implements Factory<TrailerTechShieldsStateInteractor> {
    public final Provider<StringResourceWrapper> mStringsProvider;

    public TrailerTechShieldsStateInteractor_Factory(
            Provider<StringResourceWrapper> mStringsProvider) {
        this.mStringsProvider = mStringsProvider;
    }

    // Nothing is cached, so every call constructs a new interactor around whatever wrapper the
    // provider returns at that moment, and a throwing provider means no interactor is built.
    @Override
    public TrailerTechShieldsStateInteractor get() {
        return new TrailerTechShieldsStateInteractor(mStringsProvider.get());
    }
}
