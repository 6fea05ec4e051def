/*
 * Abstract presenter for a movie collection screen, bound to MovieCollectionView and initialized
 * with a CollectionInfo through BasePresenter.
 */
package ru.valvonex.client.tv.presentation.presenter.collection;

import android.view.View;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;
import ru.valvonex.client.tv.presentation.ui.view.moviecollection.MovieCollectionView;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

/**
 * Контракт для взаимодействия с Presentation слоем
 */
public abstract class MovieCollectionPresenter extends BasePresenter<MovieCollectionView, CollectionInfo> {

    /**
     * Fetches the following page.
     */
    public abstract void loadNextPage();

    /**
     * Opens details for the item, animating from the given view.
     */
    public abstract void showMovieDetail(IContent content, View sharedElement);
}
