/*
 * Runs the bundles page. It pages through bundle collections twenty at a time from
 * `BundlesRepository` and appends each received `CollectionInfo` to an in-memory list. It then
 * notifies `mCollectionListener` per item and `mCollectionsLoadedListener` per finished page. The
 * view reads titles and posters by position and opens a bundle on click. `mIsLoading` keeps
 * `loadItems` and `onEndReached` to one request at a time, and `stop` disposes the pending
 * request. A failed request sends view message 1092, the same code `handleMessage` answers with
 * `mViewModel.showMainPage()`.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.material.listeners.CollectionInfoLoadedListener;
import ru.valvonex.client.material.listeners.CollectionInfosListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.presenter.CollectionPresenter;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.client.material.presenterimpl.bundlespage.BundlesRepository;
import ru.valvonex.client.material.presenterimpl.collectionspage.RequestCollectionByOneDataBuilder;
import ru.valvonex.client.material.presenterimpl.filmserialcard.BaseCollectionPresenterImpl;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.Tracer;

public final class BundlesPresenterImpl extends BaseCollectionPresenterImpl implements Handler.Callback,
        CollectionPresenter {

    private final BundlesRepository mBundlesRepository;

    /**
     * Bundles in arrival order. View positions index straight into this list, and the shown code
     * only appends to it.
     */
    final List<CollectionInfo> mBundlesInfo;

    boolean mIsLoading = false;
    /**
     * Number of pages already requested. It is bumped when the request is built, not when it
     * succeeds, so the next call asks for the following range either way.
     */
    int mPage = 0;

    private final String mTitle;

    CollectionsLoadedListener mCollectionsLoadedListener;

    /**
     * Subscription for the latest page request. It is disposed before a new one starts and in
     * `stop`.
     */
    private Disposable mRequest;

    public BundlesPresenterImpl(BundlesRepository bundlesRepository, String bundlesPageTitle) {
        super(null, null, false);
        mBundlesRepository = bundlesRepository;
        mBundlesInfo = new ArrayList<>();
        mTitle = bundlesPageTitle;
    }

    @Override
    public final void start(final MainActivityViewModel vm, final boolean hasSavedInstanceState) {
        super.start(vm, hasSavedInstanceState);
        if (PreferencesManager.getInst() != null) {
            GrootHelper.setCurrentBlockId("bundles");
            GrootHelper.setCurrentPage("bundles");
        }
    }

    @Override
    public final String getCurrentPageGrootName() {
        return "bundles";
    }

    @Override
    public final void stop() {
        // Disposing first means no completion or error callback of the old request runs after the
        // flag is cleared.
        RxUtils.disposeSubscription(mRequest);
        mIsLoading = false;
        super.stop();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1207:
                checkConnection();
                break;
            case 1092:
                mViewModel.showMainPage();
                break;
        }
        // Returning false tells the `Handler` the message was not consumed, so its own
        // `handleMessage` still runs.
        return false;
    }

    @Override
    public final String getTitle() {
        // A null title becomes an empty string.
        return mTitle != null ? mTitle : "";
    }

    @Override
    public final void loadItems() {
        // At most one load runs at a time. mIsLoading is cleared when the request stream
        // completes, fails or is stopped, so end-of-list calls during a load are ignored.
        if (!mIsLoading) {
            mIsLoading = true;
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    // Drops any earlier subscription so two page streams never append to
                    // `mBundlesInfo` at once.
                    RxUtils.disposeSubscription(mRequest);
                    // The range is inclusive. For example, with `mPage` 2 this gives from 40 and
                    // to 59, and `mPage` becomes 3.
                    final int from = mPage * 20;
                    final int to = from + 20 - 1;
                    mPage++;

                    RequestCollectionByOneDataBuilder builder = new RequestCollectionByOneDataBuilder();
                    builder.mFrom = from;
                    builder.mTo = to;
                    builder.mAppVersion = appVersion;
                    builder.mScenario = "MAIN_PAGE";
                    builder.mCategory = -1;
                    builder.mGenres = new int[]{-1};
                    builder.mPaidTypesIndex = -1;
                    builder.mCollectionSortType = "priority";
                    builder.mCatalogSort = "relevance";
                    builder.mPageSize = 10;
                    builder.mContentId = -1;
                    builder.mCompilationId = -1;
                    builder.mPurchasable = true;

                    // Every error clears `mIsLoading`, prints and logs the failure, and then sends
                    // view message 1092 through the subscriber's error handler. Completion clears
                    // the flag, fires the collection update, and reports the page count.
                    mRequest = mBundlesRepository.getBundlesByOne(builder.createRequestCollectionByOneData())
                            .doOnError(Throwable::printStackTrace)
                            .doOnError(throwable -> mIsLoading = false)
                            .doOnComplete(() -> {
                                mIsLoading = false;
                                fireCollectionUpdated();
                                if (mCollectionsLoadedListener != null) {
                                    // `mPage` already counts this page, so after the first load
                                    // the listener gets 1.
                                    mCollectionsLoadedListener.onCollectionsLoaded(mPage);
                                }
                            })
                            .doOnError(throwable -> Tracer.logCallStack("error inside request getBundlesByOne in BundlesPresenterImpl"))
                            .subscribe(requestResult -> {
                                        // Empty results are skipped. Otherwise poster URLs are
                                        // prefetched, then the bundle is appended, and the
                                        // listener gets the new size, e.g. 3 for the third bundle.
                                        CollectionInfo collectionInfo = requestResult.get();
                                        if (collectionInfo != null) {
                                            prefetchUrls(ContentUtils.getPosterUrls(collectionInfo.content), false);
                                            mBundlesInfo.add(collectionInfo);
                                            final int itemsCount = mBundlesInfo.size();
                                            if (mCollectionListener != null) {
                                                mCollectionListener.onCollectionAdded(itemsCount);
                                            }
                                        }
                                    },
                                    throwable -> EventBus.getInst().sendViewMessage(1092));
                }

            });
        }
    }

    /**
     * These listener kinds are ignored. This presenter reports only through `mCollectionListener`
     * and `mCollectionsLoadedListener`.
     */
    @Override
    public final void setCollectionInfosListener(CollectionInfosListener listener) {
        //do nothing
    }

    @Override
    public final void setCollectionInfoLoadedListener(CollectionInfoLoadedListener listener) {
        //do nothing
    }

    @Override
    public final int getItemsCount() {
        return mBundlesInfo.size();
    }

    @Override
    public final String getItemTitle(final int itemPosition) {
        final int itemsCount = mBundlesInfo.size();
        // A position at or past the end of the list yields null.
        if (itemsCount > 0 && itemPosition < itemsCount) {
            return mBundlesInfo.get(itemPosition).title;
        }
        return null;
    }

    @Override
    public final void loadItemPosterImage(final int itemPosition, final ApplyImageToViewCallback callback) {
        final int itemsCount = mBundlesInfo.size();
        if (itemsCount > 0 && itemPosition < itemsCount) {
            final String posterUrl = mBundlesInfo.get(itemPosition).getPoster();
            // Out-of-range positions load nothing, and the callback is not invoked.
            ImageFetcher.getInstance().loadImage(posterUrl, callback);
        }
    }

    @Override
    public final boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public final void setCollectionsLoadedListener(final CollectionsLoadedListener listener) {
        mCollectionsLoadedListener = listener;
    }

    /**
     * No shield is shown on this page.
     */
    @Override
    public final void showShield(ShieldHolder h, int shieldTextResId) {
        // do nothing
    }


    @Override
    public final void onItemCardClick(final int itemPosition, View sharedElement) {
        final int itemsCount = mBundlesInfo.size();
        if (itemsCount > 0 && itemPosition < itemsCount) {
            // Clicks on positions at or past the end are ignored. Otherwise a Groot context built
            // from the position and the bundle id is passed along with the bundle to
            // `showCollection`.
            final GrootContentContext grootParams = createGrootContentContext(itemPosition, 1, false, mBundlesInfo.get(itemPosition).id);
            showCollection(mBundlesInfo.get(itemPosition), -1, grootParams, sharedElement);
        }
    }

    @Override
    public final void onEndReached() {
        // Repeated end-of-list calls during a load are no-ops because of the `mIsLoading` guard in
        // `loadItems`.
        loadItems();
    }

}
