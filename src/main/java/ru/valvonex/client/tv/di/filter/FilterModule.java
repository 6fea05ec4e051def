/*
 * Carries the arguments of one filters screen into the graph: a screen type, a filter, and
 * optionally a filter type, collection info and a list of list models. The shorter constructors
 * delegate to the four-argument one and fill the missing values with null, which is why the
 * filter-type and collection-info bindings are @Nullable. Each @Provides method returns a stored
 * field, and PresenterScope has the component cache it. provideFilterPresenter binds the
 * FilterPresenter interface to FilterPresenterImpl, so dependents only see the interface.
 */
package ru.valvonex.client.tv.di.filter;

import androidx.annotation.Nullable;

import java.util.List;

import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenter;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenterImpl;
import ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersListModel;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.FilterType;

@dagger.Module
public class FilterModule {

    private final int mScreenType;
    private final Filter mFilter;
    private final FilterType mFilterType;
    private final CollectionInfo mCollectionInfo;
    /**
     * Neither final nor private, because the component reads it directly through a lambda; only
     * the list constructor sets it, and the other constructors leave it null.
     */
    List<FiltersListModel> mFiltersList;

    public FilterModule(final int screenType, final Filter filter, final FilterType filterType, final CollectionInfo collectionInfo) {
        mScreenType = screenType;
        mFilter = filter;
        mFilterType = filterType;
        mCollectionInfo = collectionInfo;
    }

    public FilterModule(final int screenType, final Filter filter, final CollectionInfo info) {
        this(screenType, filter, null, info);
    }

    public FilterModule(final int screenType, final Filter filter) {
        this(screenType, filter, null, null);
    }

    /**
     * The full-screen filters list, read by FilterModule_ProvideDataFactory.
     */
    public FilterModule(final int screenType, final Filter filter, final List<FiltersListModel> filtersList) {
        // Delegation must come first in Java, so the list is stored after the final fields are
        // set; filter type and collection info stay null here.
        this(screenType, filter, null, null);
        mFiltersList = filtersList;
    }

    @Provides
    @PresenterScope
    public int provideScreenType() {
        // Returned as a primitive; the component's Integer provider receives it boxed.
        return mScreenType;
    }

    @Provides
    @Nullable
    @PresenterScope
    public CollectionInfo provideCollectionInfo() {
        return mCollectionInfo;
    }

    @Provides
    @PresenterScope
    public Filter provideFilter() {
        // Not marked @Nullable, so a null filter fails when it is requested, inside
        // FilterModule_ProvideFilterFactory.
        return mFilter;
    }

    @Provides
    @Nullable
    @PresenterScope
    public FilterType provideFilterType() {
        return mFilterType;
    }

    @Provides
    @PresenterScope
    public FilterPresenter provideFilterPresenter(final FilterPresenterImpl filterPresenter) {
        return filterPresenter;
    }

}
