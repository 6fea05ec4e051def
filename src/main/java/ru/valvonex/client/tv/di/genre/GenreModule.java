/*
 * Holds the filter and the save flag a genre screen starts with, and exposes the filter and the
 * presenter binding to the component.
 */
package ru.valvonex.client.tv.di.genre;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.genre.GenrePresenter;
import ru.valvonex.client.tv.presentation.presenter.genre.GenrePresenterImpl;
import ru.valvonex.models.content.Filter;

@Module
public class GenreModule {

    private final Filter mFilter;
    final boolean mIsNeedToSaveFilter;

    public GenreModule(final Filter filter) {
        // Callers passing only a filter get a false save flag.
        this(filter, false);
    }

    /**
     * isNeedToSaveFilter is read by GenreModule_ProvideIsNeedSaveFilterFactory.
     */
    public GenreModule(final Filter filter, final boolean isNeedToSaveFilter) {
        mFilter = filter;
        mIsNeedToSaveFilter = isNeedToSaveFilter;
    }

    @PresenterScope
    @Provides
    public Filter provideFilterModel() {
        // The filter may be null here, and the factory throws NullPointerException on a null when
        // the filter is first requested.
        return mFilter;
    }

    @PresenterScope
    @Provides
    public GenrePresenter provideGenrePresenter(final GenrePresenterImpl presenter) {
        return presenter;
    }
}
