/*
 * Dagger module that holds the collection info and filter passed to its constructor. It exposes
 * both, and binds the presenter implementation to its interface, all within presenter scope.
 */
package ru.valvonex.client.tv.di.collection;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.collection.CollectionPresenter;
import ru.valvonex.client.tv.presentation.presenter.collection.CollectionPresenterImpl;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;

@Module
public class CollectionModule {
    private final CollectionInfo mCollectionInfo;
    private final Filter mFilter;

    /**
     * The arguments are stored as given. No null check happens here, but the matching factories
     * reject a null when Dagger requests either value.
     */
    public CollectionModule(CollectionInfo collectionInfo, Filter filter) {
        mCollectionInfo = collectionInfo;
        mFilter = filter;
    }

    @PresenterScope
    @Provides
    public CollectionInfo provideCollectionInfo() {
        return mCollectionInfo;
    }

    @PresenterScope
    @Provides
    public Filter provideFilterModel() {
        return mFilter;
    }

    /**
     * Binds the interface to CollectionPresenterImpl; Dagger builds that instance and passes it
     * in.
     */
    @PresenterScope
    @Provides
    public CollectionPresenter provideCollectionPresenter(CollectionPresenterImpl presenter) {
        return presenter;
    }
}
