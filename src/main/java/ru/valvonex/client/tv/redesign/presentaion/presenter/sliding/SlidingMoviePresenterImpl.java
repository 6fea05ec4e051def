/*
 * Fills a SlidingMovieView from a CollectionUseCase keyed by the injected CollectionInfo. onStart
 * and loadMore run the same use case with the collection's id and extendParams and differ only in
 * the final boolean flag. Every value the use case emits is cast to LocalCollectionInfo and
 * appended to the view through addContent.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.sliding;

import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase;
import ru.valvonex.client.tv.presentation.model.LocalCollectionInfo;
import ru.valvonex.models.content.CollectionInfo;

public final class SlidingMoviePresenterImpl extends SlidingMoviePresenter {
    /**
     * Nothing to set up: both inputs come through the constructor and the argument type is Void.
     */
    @Override
    public void initialize(Void args) {
    }

    private final CollectionUseCase mGetCollectionUseCase;
    private final CollectionInfo mCollectionInfo;

    public SlidingMoviePresenterImpl(CollectionUseCase getCollectionUseCase,
                                     CollectionInfo collectionInfo) {
        mGetCollectionUseCase = getCollectionUseCase;
        mCollectionInfo = collectionInfo;
    }

    @Override
    public void onStart() {
        mGetCollectionUseCase.execute(new CollectionObserver(), CollectionUseCase.Params.create(mCollectionInfo.id, mCollectionInfo.extendParams, false));
    }

    @Override
    public void loadMore() {
        // Same request as onStart except that the third argument is true; each call attaches a
        // fresh observer.
        mGetCollectionUseCase.execute(new CollectionObserver(), CollectionUseCase.Params.create(mCollectionInfo.id, mCollectionInfo.extendParams, true));
    }


    @Override
    public void dispose() {
        mGetCollectionUseCase.dispose();
    }

    /**
     * An emitted value that is not a LocalCollectionInfo makes onNext throw ClassCastException.
     */
    final class CollectionObserver extends DefaultObserver {
        @Override
        public final void onNext(Object o) {
            final LocalCollectionInfo info = (LocalCollectionInfo) o;
            mView.addContent(info);
        }
    }
}
