/*
 * Adapts SearchSemanticModule.provideSearchSemanticPresenter into a Factory. It resolves a
 * SearchSemanticPresenterImpl from the given provider and returns it typed as the presenter
 * interface. The factory itself keeps no instance; the component wraps it in DoubleCheck so
 * PresenterScope yields one presenter per component.
 */
package ru.valvonex.client.tv.di.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.search.SearchSemanticPresenter;
import ru.valvonex.client.tv.presentation.presenter.search.SearchSemanticPresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.valvonex.client.tv.di.global.scope.PresenterScope")
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SearchSemanticModule_ProvideSearchSemanticPresenterFactory implements Factory<SearchSemanticPresenter> {
    private final SearchSemanticModule module;

    // In DaggerSearchSemanticComponent this is the uncached implementation provider, so the single
    // cached presenter comes from the outer DoubleCheck, not from here.
    private final Provider<SearchSemanticPresenterImpl> searchSemanticPresenterProvider;

    public SearchSemanticModule_ProvideSearchSemanticPresenterFactory(SearchSemanticModule module,
                                                                      Provider<SearchSemanticPresenterImpl> searchSemanticPresenterProvider) {
        this.module = module;
        this.searchSemanticPresenterProvider = searchSemanticPresenterProvider;
    }

    @Override
    public SearchSemanticPresenter get() {
        return provideSearchSemanticPresenter(module, searchSemanticPresenterProvider.get());
    }

    // Only stores its arguments; creating the factory builds no presenter.
    public static SearchSemanticModule_ProvideSearchSemanticPresenterFactory create(
            SearchSemanticModule module,
            Provider<SearchSemanticPresenterImpl> searchSemanticPresenterProvider) {
        return new SearchSemanticModule_ProvideSearchSemanticPresenterFactory(module, searchSemanticPresenterProvider);
    }

    // A null result from the module method raises NullPointerException from
    // checkNotNullFromProvides.
    public static SearchSemanticPresenter provideSearchSemanticPresenter(SearchSemanticModule instance,
                                                                         SearchSemanticPresenterImpl searchSemanticPresenter) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchSemanticPresenter(searchSemanticPresenter));
    }
}
