/*
 * Turns SearchModule's presenter binding into a Factory: it resolves a SearchPresenterImpl from
 * the given provider and passes it through the module method. This factory does not cache
 * anything; the PresenterScope recorded in ScopeMetadata takes effect only when a component wraps
 * the factory, for example with DoubleCheck.
 */
package ru.valvonex.client.tv.di.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.search.SearchPresenter;
import ru.valvonex.client.tv.presentation.presenter.search.SearchPresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.valvonex.client.tv.di.global.scope.PresenterScope")
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SearchModule_ProvideSearchPresenterFactory implements Factory<SearchPresenter> {
    private final SearchModule module;

    private final Provider<SearchPresenterImpl> searchPresenterProvider;

    public SearchModule_ProvideSearchPresenterFactory(SearchModule module,
                                                      Provider<SearchPresenterImpl> searchPresenterProvider) {
        this.module = module;
        this.searchPresenterProvider = searchPresenterProvider;
    }

    @Override
    public SearchPresenter get() {
        return provideSearchPresenter(module, searchPresenterProvider.get());
    }

    // Only stores its arguments; no presenter is resolved until get() is called.
    public static SearchModule_ProvideSearchPresenterFactory create(SearchModule module,
                                                                    Provider<SearchPresenterImpl> searchPresenterProvider) {
        return new SearchModule_ProvideSearchPresenterFactory(module, searchPresenterProvider);
    }

    // Usable without a factory instance; a null return from the module method causes a
    // NullPointerException from checkNotNullFromProvides.
    public static SearchPresenter provideSearchPresenter(SearchModule instance,
                                                         SearchPresenterImpl searchPresenter) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchPresenter(searchPresenter));
    }
}
