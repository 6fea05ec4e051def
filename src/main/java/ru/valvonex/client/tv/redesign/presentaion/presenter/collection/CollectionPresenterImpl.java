/*
 * Drives a collection screen. initialize shows the title, a subtitle and 20 loading placeholders.
 * loadFirst schedules a debounced fetch through CollectionUseCase, while loadMore fetches the next
 * page at once. CollectionObserver removes the placeholders on the first result and then appends
 * content. Each result replaces the shared mCollectionInfo, which later page requests and
 * analytics page elements read. dispose stops the use case and cancels any pending scheduled load.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase;
import ru.valvonex.client.tv.presentation.model.LocalCollectionInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ThreadUtils;

public final class CollectionPresenterImpl extends CollectionPresenter {

    private final Navigator mNavigator;
    private final StringResourceWrapper mResourcesWrapper;
    private final UserController mUserController;
    private final CollectionUseCase mCollectionUseCase;
    private final Rocket mRocket;

    /**
     * Starts as the constructor argument and is replaced by every result in CollectionObserver, so
     * later loadData calls send that result's id and extendParams.
     */
    CollectionInfo mCollectionInfo;

    /**
     * Cleared once the first result applies its title, so later pages never overwrite it.
     */
    boolean mIsNeedToSetTitle = true;
    /**
     * Set by initialize so the first result removes the loading placeholders; later pages are
     * appended without clearing.
     */
    boolean mIsNeedToClear;

    /**
     * Kept as a single instance so removeCallbacks in loadFirst and dispose can cancel exactly the
     * load that was posted.
     */
    private final Runnable mLoadDataRunnable = () -> loadData(false);

    CollectionPresenterImpl(Navigator navigator,
                            StringResourceWrapper resourcesWrapper,
                            UserController userController,
                            CollectionUseCase collectionUseCase,
                            Rocket rocket,
                            CollectionInfo collectionInfo) {
        mNavigator = navigator;
        mResourcesWrapper = resourcesWrapper;
        mUserController = userController;
        mCollectionUseCase = collectionUseCase;
        mRocket = rocket;
        mCollectionInfo = collectionInfo;
    }

    @Override
    public void initialize(Void data) {
        // mCollectionInfo is read here with no null check, so it must be non-null before
        // initialize; only its title may be null.
        if (mCollectionInfo.title != null) {
            mView.applyTitle(mCollectionInfo.title);
        }
        mView.applySubtitle(mResourcesWrapper.getString(R.string.type_collection));
        mIsNeedToClear = true;
        List<LoadingModel> loadingModelList = new ArrayList<>();
        // Adds 20 placeholders with ids 0 to 19, shown until the first result clears the view.
        for (int i = 0;i < 20;i++) {
            loadingModelList.add(new LoadingModel(i, BlockType.COLLECTION));
        }
        mView.addStubItems(loadingModelList);
    }

    @Override
    public void onStart() {
        mView.setHasSubscription(mUserController.hasActiveSubscription());
        // A page impression is sent on every onStart, after the subscription flag is refreshed.
        if (mCollectionInfo != null) {
            mRocket.pageImpression(RocketUiFactory.collectionPage(mCollectionInfo.title, mCollectionInfo.id));
        }
    }

    @Override
    public void dispose() {
        mCollectionUseCase.dispose();
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mLoadDataRunnable);
    }

    @Override
    public void loadFirst() {
        // Debounce: repeated calls within the delay trigger only one load
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mLoadDataRunnable);
        // Only the last call within 200 ms survives: for calls at 0 ms and 150 ms, a single load
        // runs at 350 ms on the main thread.
        ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mLoadDataRunnable, 200L);
    }

    @Override
    public void loadMore() {
        // Bypasses the debounce, so every call starts its own use case execution with loadMore set
        // to true.
        loadData(true);
    }

    void loadData(boolean loadMore) {
        // A new observer is created for each execution, and all of them share this presenter's
        // flags and view.
        mCollectionUseCase.execute(new CollectionObserver(), CollectionUseCase.Params.create(mCollectionInfo.id, mCollectionInfo.extendParams, loadMore));
    }

    @Override
    public void rocketAction(int position, List<Object> items, int shelfId, Object clicked, boolean clicking) {
        RocketUIElement section = RocketUiFlyweight.of(UIType.collection_info.name());
        // A click reports one element built from the clicked item and shelfId with -1; otherwise
        // the items from position are reported as a section impression.
        if (clicking) {
            RocketUIElement uiElement = RocketHelper.getRocketUiElement(clicked, shelfId, -1);
            mRocket.click(uiElement, getPage(), section);
        } else {
            RocketUIElement[] rocketUIElements = RocketHelper.createPosterItems(position, items);
            mRocket.sectionImpression(section, rocketUIElements, RocketEvent.Details.EMPTY, getPage());
        }
    }


    @Override
    public void onClick(Object model) {
        // Only CardlistContent items open a content screen; any other clicked model is ignored.
        if (model instanceof CardlistContent) {
            mNavigator.showContentScreen((IContent) model);
        }
    }


    private RocketUIElement getPage() {
        // Yields null when mCollectionInfo is null, and that null is passed to Rocket as the page.
        return (mCollectionInfo != null) ? RocketUiFactory.collectionPage(mCollectionInfo.title, mCollectionInfo.id) :
                null;
    }

    final class CollectionObserver extends DefaultObserver {
        @Override
        public void onNext(Object o) {
            // Assumes the use case emits LocalCollectionInfo; any other type throws
            // ClassCastException.
            final LocalCollectionInfo localCollectionInfo = (LocalCollectionInfo) o;
            mCollectionInfo = localCollectionInfo.mCollectionInfo;
            if (mIsNeedToClear) {
                mView.clear();
                mIsNeedToClear = false;
            }
            if (mIsNeedToSetTitle) {
                mView.applyTitle(mCollectionInfo.title);
                mIsNeedToSetTitle = false;
            }
            // The contents array is wrapped as a fixed-size list view rather than copied.
            mView.addContent(Arrays.asList(localCollectionInfo.mContents));
        }
    }
}
