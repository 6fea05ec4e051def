/*
 * Wraps SearchSemanticModule.provideQuery as a Factory; each get() re-reads the module. Caching
 * comes only from the component's DoubleCheck wrapper.
 */
package ru.valvonex.client.tv.di.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.content.SearchResultSemanticQuery;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.valvonex.client.tv.di.global.scope.PresenterScope")
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SearchSemanticModule_ProvideQueryFactory implements Factory<SearchResultSemanticQuery> {
    private final SearchSemanticModule module;

    public SearchSemanticModule_ProvideQueryFactory(SearchSemanticModule module) {
        this.module = module;
    }

    @Override
    public SearchResultSemanticQuery get() {
        return provideQuery(module);
    }

    public static SearchSemanticModule_ProvideQueryFactory create(SearchSemanticModule module) {
        return new SearchSemanticModule_ProvideQueryFactory(module);
    }

    // A null query stored in the module throws NullPointerException here rather than reaching the
    // presenter.
    public static SearchResultSemanticQuery provideQuery(SearchSemanticModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideQuery());
    }
}
