/*
 * Drives a paged movie collection screen. initialize shows the title and the current items, and
 * loadNextPage asks the use case for the next page once a version is available. CollectionObserver
 * then swaps in the returned CollectionInfo, and the view gets only the items appended since the
 * last delivery, tracked by mLastCollectionSize. initialize must run before loadNextPage, since
 * both read mCollectionInfo.
 */
package ru.valvonex.client.tv.presentation.presenter.collection;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.content.CollectionUseCase;
import ru.valvonex.client.tv.presentation.navigation.moviecollection.MovieCollectionNavigator;
import ru.valvonex.client.tv.presentation.ui.view.moviecollection.MovieCollectionView;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ArrayUtils;

public final class MovieCollectionPresenterImpl extends MovieCollectionPresenter {

    /**
     * Replaced by each page result; getCollection relies on its content array only growing,
     * because a shorter array would make subList throw.
     */
    CollectionInfo mCollectionInfo;

    /**
     * Number of content items already handed to the view.
     */
    private int mLastCollectionSize;

    final CollectionUseCase mCollectionUseCase;

    private final MovieCollectionNavigator mNavigator;

    private final VersionInfoProvider.Runner mRunner;

    @Override
    public void initialize(CollectionInfo collectionInfo) {
        this.mCollectionInfo = collectionInfo;
        mView.setCollectionTitle(mCollectionInfo.title);
        List<CardlistContent> collection = getCollection();
        if (collection != null) {
            mView.addData(collection);
        }
    }

    @Inject
    MovieCollectionPresenterImpl(MovieCollectionNavigator movieCollectionNavigator,
                                 VersionInfoProvider.Runner runner,
                                 CollectionUseCase collectionUseCase) {
        mCollectionUseCase = collectionUseCase;
        mNavigator = movieCollectionNavigator;
        mRunner = runner;
    }


    @Override
    public void loadNextPage() {
        // CanLoadElse gates paging; when it is false, nothing is requested and no loading
        // indicator is shown.
        if (mCollectionInfo.CanLoadElse) {
            mView.showLoading();
            mRunner.withVersion((version, versionInfo) -> {
                // The page number is computed inside the callback; for example, LastLoadedPage 2
                // requests page 3.
                int nextPage = mCollectionInfo.LastLoadedPage + 1;
                mCollectionUseCase.execute(new CollectionObserver(), new CollectionUseCase.Params(mCollectionInfo, nextPage, version));
            });
        }
    }

    @Override
    public void showMovieDetail(IContent content, View transitionView) {
        // Names the view after the title before navigating, which gives the shared-element
        // transition its key.
        ViewCompat.setTransitionName(transitionView,content.getTitle());
        mNavigator.navigateToDetails(content, transitionView);
    }

    @Override
    public void dispose() {
         // Disposes the use case, then hides any loading indicator left by an unfinished page.
         mCollectionUseCase.dispose();
         mView.hideLoading();
    }

    /**
     * Returns the items added since the previous call, or null if there are none.
     */
    @Nullable
    List<CardlistContent> getCollection() {
        List<CardlistContent> collection = null;

        // Example: with 20 items already delivered and content now 35 long, this returns items 20
        // to 34 and records 35; equal sizes or empty content return null.
        if (!ArrayUtils.isEmpty(mCollectionInfo.content) && mLastCollectionSize != mCollectionInfo.content.length) {
            collection = Arrays.asList(mCollectionInfo.content).subList(mLastCollectionSize, mCollectionInfo.content.length);
            mLastCollectionSize = mCollectionInfo.content.length;
        }
        return collection;
    }

    /**
     * Receives page results from the use case; both outcomes hide the loading indicator.
     */
    final class CollectionObserver extends DefaultObserver<CollectionInfo> {

        @Override
        public void onNext(CollectionInfo collectionInfo) {
            mCollectionInfo = collectionInfo;
            List<CardlistContent> collection = getCollection();
            if (collection != null) {
                mView.addData(collection);
            }
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Only the exception message reaches the view, wrapped in a DefaultErrorBundle.
            mView.showError(new DefaultErrorBundle(((Exception) e).getMessage()));
            mView.hideLoading();
        }
    }

}
