/*
 * Factory that hands out a fresh SearchPresenterImpl on each getSearchPresenter call, so no
 * presenter state is shared between callers.
 */
package ru.valvonex.client.material.presenterimpl.search;

import ru.valvonex.client.material.presenter.search.SearchPresenter;
import ru.valvonex.client.material.presenter.search.SearchPresenterFactory;

public final class SearchPresenterFactoryImpl implements SearchPresenterFactory{
    public SearchPresenterFactoryImpl() {
    }
    @Override
    public final SearchPresenter getSearchPresenter(){
        return new SearchPresenterImpl();
    }
}
