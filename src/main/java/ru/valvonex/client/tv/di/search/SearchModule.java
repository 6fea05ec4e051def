/*
 * Binds the SearchPresenter interface to SearchPresenterImpl under PresenterScope, so a component
 * that uses this module keeps one presenter per component instance.
 */
package ru.valvonex.client.tv.di.search;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.search.SearchPresenter;
import ru.valvonex.client.tv.presentation.presenter.search.SearchPresenterImpl;

@Module
public class SearchModule {

    @Provides
    @PresenterScope
    public SearchPresenter provideSearchPresenter(SearchPresenterImpl searchPresenter){
        return searchPresenter;
    }
}
