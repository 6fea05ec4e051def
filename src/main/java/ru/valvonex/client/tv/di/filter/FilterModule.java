package ru.valvonex.client.tv.di.filter;

import androidx.annotation.Nullable;

import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenter;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenterImpl;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.FilterType;

/**
 * Carries per-screen arguments into the graph. Each filters screen needs its own module instance.
 */
@dagger.Module
public class FilterModule {

    private final int mScreenType;
    private final Filter mFilter;
    private final FilterType mFilterType;
    private final CollectionInfo mCollectionInfo;

    public FilterModule(final int screenType, final Filter filter, final FilterType filterType, final CollectionInfo collectionInfo) {
        mScreenType = screenType;
        mFilter = filter;
        mFilterType = filterType;
        mCollectionInfo = collectionInfo;
    }

    /**
     * Leaves the filter type null. That is allowed because provideFilterType is marked Nullable.
     */
    public FilterModule(final int screenType, final Filter filter, final CollectionInfo info) {
        this(screenType, filter, null, info);
    }

    @Provides
    @PresenterScope
    public int provideScreenType() {
        return mScreenType;
    }

    @Provides
    @Nullable
    @PresenterScope
    public CollectionInfo provideCollectionInfo() {
        return mCollectionInfo;
    }

    /**
     * Must not return null. The factory checks the result and throws NullPointerException.
     */
    @Provides
    @PresenterScope
    public Filter provideFilter() {
        return mFilter;
    }

    @Provides
    @Nullable
    @PresenterScope
    public FilterType provideFilterType() {
        return mFilterType;
    }

    /**
     * Binds the FilterPresenter interface to FilterPresenterImpl, which Dagger builds from its own
     * constructor dependencies.
     */
    @Provides
    @PresenterScope
    public FilterPresenter provideFilterPresenter(final FilterPresenterImpl filterPresenter) {
        return filterPresenter;
    }

}
