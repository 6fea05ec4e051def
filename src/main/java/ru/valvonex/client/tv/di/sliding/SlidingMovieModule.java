/*
 * Holds the collection info a sliding movie screen is built for and exposes the concrete sliding
 * presenter under its interface type. The collection factory reads the stored value.
 */
package ru.valvonex.client.tv.di.sliding;

import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SlidingMoviePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SlidingMoviePresenterImpl;
import ru.valvonex.models.content.CollectionInfo;

public class SlidingMovieModule {
    final CollectionInfo mCollectionInfo;

    public SlidingMovieModule(CollectionInfo collectionInfo) {
        mCollectionInfo = collectionInfo;
    }

    public static SlidingMoviePresenter provideSlidingMoviePresenter(SlidingMoviePresenterImpl slidingMoviePresenter) {
        return slidingMoviePresenter;
    }

}
