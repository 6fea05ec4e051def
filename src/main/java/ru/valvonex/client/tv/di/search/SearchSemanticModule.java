/*
 * Carries the semantic search query supplied by the caller and binds SearchSemanticPresenter to
 * its implementation; both bindings are presenter-scoped.
 */
package ru.valvonex.client.tv.di.search;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.search.SearchSemanticPresenter;
import ru.valvonex.client.tv.presentation.presenter.search.SearchSemanticPresenterImpl;
import ru.valvonex.models.content.SearchResultSemanticQuery;

@Module
public class SearchSemanticModule {

    /**
     * Fixed for the module's lifetime; each component built with this module sees exactly this
     * query.
     */
    private final SearchResultSemanticQuery mQuery;

    public SearchSemanticModule(SearchResultSemanticQuery query) {
        mQuery = query;
    }

    @Provides
    @PresenterScope
    public SearchResultSemanticQuery provideQuery() {
        return mQuery;
    }

    @Provides
    @PresenterScope
    public SearchSemanticPresenter provideSearchSemanticPresenter(SearchSemanticPresenterImpl searchPresenter) {
        return searchPresenter;
    }
}
