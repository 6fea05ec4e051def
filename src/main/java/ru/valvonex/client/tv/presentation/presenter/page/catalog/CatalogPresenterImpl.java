/*
 * Fills a catalog screen with collection rows and routes item clicks. loadCollection shows
 * loading, waits for the version runner to give a version id, and then runs the collections use
 * case with that id and the LoaderInfo. Each emitted collection becomes a row. In the MAIN_PAGE
 * scenario the app state graph is also notified. Completion or error hides loading. A click on a
 * collection opens that collection, and a click on content records a block id and opens the film
 * page.
 */
package ru.valvonex.client.tv.presentation.presenter.page.catalog;

import android.widget.ImageView;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.content.CollectionsUseCase;
import ru.valvonex.modelrepository.LoaderInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

public final class CatalogPresenterImpl extends CatalogPresenter {
    private final VersionInfoProvider.Runner mRunner;
    final LoaderInfo mLoaderInfo;
    final CollectionsUseCase mCollectionsUseCase;
    private final Navigator mNavigator;
    final AppStatesGraph mAppStatesGraph;

    /**
     * Intentionally empty: loading begins only when loadCollection is called.
     */
    @Override
    public void initialize(Void o) {
    }

    CatalogPresenterImpl(AppStatesGraph appStatesGraph,
                         Navigator navigator,
                         VersionInfoProvider.Runner runner,
                         CollectionsUseCase collectionsUseCase,
                         LoaderInfo loaderInfo) {
        mAppStatesGraph = appStatesGraph;
        mNavigator = navigator;
        mRunner = runner;
        mCollectionsUseCase = collectionsUseCase;
        mLoaderInfo = loaderInfo;
    }

    @Override
    public void loadCollection() {
        mView.showLoading();
        // A new observer is created per call, so repeated calls add rows again from a fresh
        // subscription.
        mRunner.withVersion((versionId, response) -> { mCollectionsUseCase.execute(new CollectionObservable(), new CollectionsUseCase.Params(versionId, mLoaderInfo)); });
    }

    @Override
    public void onItemClick(Object object, ImageView view) {
        // Objects that are neither CollectionInfo nor IContent are ignored.
        if (object instanceof CollectionInfo) {
            final CollectionInfo collectionInfo = (CollectionInfo) object;
            mNavigator.showCollection(collectionInfo);
        } else if (object instanceof IContent) {
            // The block id is set only when opening content, not when opening a collection.
            GrootHelper.setCurrentBlockId("main_collections");
            mNavigator.showFilmSerialPage((IContent) object, view);
        }
    }

    @Override
    public void dispose() {
        // Disposing only the use case ends any pending collection loading.
        mCollectionsUseCase.dispose();
    }

    /**
     * Observer загрузки ссылок на коллекции
     */
    private final class CollectionObservable extends DefaultObserver<CollectionInfo> {
        @Override
        public void onNext(CollectionInfo collectionInfo) {
            mView.addCollectionRow(collectionInfo);
            //мы загрузили главную страницу
            if ("MAIN_PAGE".equals(mLoaderInfo.getScenario())) {
                // Sent for every emitted row while the scenario is MAIN_PAGE, not only for the
                // first one.
                mAppStatesGraph.notifyEvent(AppStatesGraph.Type.MAIN_PAGE_LOADED);
            }
        }

        @Override
        public void onError(Throwable exception) {
            // The error's message is shown before loading is hidden. Under observer rules no
            // onComplete follows an error.
            mView.showError(new DefaultErrorBundle(((Exception) exception).getMessage()));
            mView.hideLoading();
        }

        @Override
        public void onComplete() {
            mView.hideLoading();
        }
    }
}
