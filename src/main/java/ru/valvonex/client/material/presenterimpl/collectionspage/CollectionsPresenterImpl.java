/*
 * Loads content collections for a page and answers the row adapter's questions about them.
 * requestCollections asks the repository for collections, and each CollectionInfo that arrives is
 * stored on the main thread in a sparse map keyed by its RowIndex. The view's listeners are then
 * told whether a whole row changed or only the items inside it. The adapter getters read that same
 * map and return placeholders (null, a count of 10, a negative id) for rows that have not arrived.
 * Clicks, row shows and scrolls send tracking events or open pages. When the stream ends, a
 * delayed callback reports completion and an empty catalog, and stop cancels the request and any
 * queued work.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.valvonex.client.material.listeners.AllCollectionsLoadedListener;
import ru.valvonex.client.material.listeners.CatalogEmptyListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.CollectionsUpdatedListener;
import ru.valvonex.client.material.listeners.ReadyToUpdateDataListener;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.material.viewmodel.BasePresentableFragment;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.SuccessResult;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.GrootCollectionData;
import ru.valvonex.models.groot.GrootData;
import ru.valvonex.models.groot.GrootRecommendedContentData;
import ru.valvonex.tools.DiffFinder;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * As a Handler.Callback, it forwards four message codes to the ready-to-update listener after the
 * base class has handled them.
 */
public final class CollectionsPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements Handler.Callback,
        CollectionsPresenter {

    /**
     * The repository is the only data source and serves every requestCollections call.
     */
    public CollectionsPresenterImpl(final CollectionsRepository collectionsRepository) {
        mCollectionsRepository = collectionsRepository;
    }

    @Override
    public final void stop() {
        // Disposing first keeps later emissions from reaching insert after stop. Removing
        // callbacks by this token cancels the pending completion callback and any insertion drain,
        // since both are posted with this presenter as token.
        RxUtils.disposeSubscription(mRequest);
        MAIN_HANDLER.removeCallbacksAndMessages(this);
        // Drops results that arrived off the main thread but were not yet drained into the map.
        mInsertions.clear();
        super.stop();
    }

    @Override
    public final void onCollectionButtonMoreClick(final int collectionPosition, final View view) {
        // Null while the row has not arrived, and then the click is ignored.
        final CollectionInfo collectionInfo = getCollectionAtPosition(collectionPosition);
        if (collectionInfo != null) {
            GrootHelper.setCurrentBlockId(mGrootBlockId);
            // Only the tracking waits for version info; the navigation below runs at once.
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    GrootHelper.trackGroot(new GrootCollectionData("hydra.collections.open", appVersion, versionInfo.subsite_id,
                            collectionInfo.id, collectionPosition, mGrootSectionPosition));
                }
            });

            // The context gets the row position, the section position and the collection id under
            // the key "collection_id".
            final GrootContentContext grootContentContext = createGrootContentContext(collectionPosition,
                    mGrootSectionPosition, "collection_id", collectionInfo.id);
            showCollection(collectionInfo, collectionPosition, grootContentContext, view);
        }
    }

    private CollectionInfo getCollectionAtPosition(final int position) {
        // SparseArray.get returns null for any missing key, including gaps between row indices, so
        // every getter here must handle null.
        return mLoadedCollectionInfos.get(position);
    }

    @Override
    public final String getCollectionTitle(int position) {
        final CollectionInfo collectionInfo = getCollectionAtPosition(position);
        return (collectionInfo == null ? null : collectionInfo.title);
    }

    @Override
    public final void loadCollectionItemImage(int collectionPosition, int position, ApplyImageToViewCallback callback) {
        final CardlistContent item = getCollectionItem(collectionPosition, position);
        if (item != null) {
            final String posterUrl = ContentUtils.getPosterUrl(item);
            final ImageFetcher imageLoader = ImageFetcher.getInstance();
            imageLoader.loadImage(posterUrl, callback);
        }
    }

    @Override
    public final String getCollectionItemTitle(int collectionPosition, int position) {
        final CardlistContent item = getCollectionItem(collectionPosition, position);
        return item != null ? item.title : null;
    }

    private CardlistContent getCollectionItem(int collectionPosition, int position) {
        final CollectionInfo collectionInfo = getCollectionAtPosition(collectionPosition);
        if (collectionInfo != null) {
            final CardlistContent[] collectionInfoContent = collectionInfo.content;
            // Keeps adapter positions past the real length from throwing. For example, a row with
            // 4 items asked for position 7 (possible while the placeholder count of 10 was shown)
            // yields null.
            if (!ArrayUtils.isEmpty(collectionInfoContent) &&
                    position >= 0 && position < collectionInfoContent.length) {
                return collectionInfoContent[position];
            }
        }
        return null;
    }

    @Override
    public final Drawable getCollectionItemBadgeDrawable(Resources res, int bundlePosition, int collectionPosition) {
        // bundlePosition selects the row and collectionPosition the item in it, following
        // getCollectionItem's argument order; item may be null and is passed on as is.
        final CardlistContent item = getCollectionItem(bundlePosition, collectionPosition);
        return Utils.getContentPaidTypeDrawable(res, item, mVersionPaywall);
    }

    @Override
    public final void onCollectionItemClick(final int collectionPosition, final int position, View view) {
        GrootHelper.setCurrentBlockId(mGrootBlockId);

        final CardlistContent item = getCollectionItem(collectionPosition, position);
        if (item != null) {
            // The event is built once version info is ready. Video items are tracked directly,
            // while other items go through the event bus under code 1211, with the flag set to
            // !item.isVideo().
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    // The collection id is looked up again when the callback runs, so it comes
                    // from whatever row is stored at that position then.
                    final GrootData grootData = new GrootRecommendedContentData("hydra.content.open", appVersion,
                            versionInfo.subsite_id, mLoadedCollectionInfos.get(collectionPosition).id,
                            !item.isVideo(), item.getId(), collectionPosition, position, mGrootSectionPosition);

                    if (item.isVideo()) {
                        GrootHelper.trackGroot(grootData);
                    } else {
                        EventBus.getInst().sendModelMessage(1211, grootData);
                    }
                }
            });
            // Here the first argument is the item's position within the row, whereas
            // onCollectionButtonMoreClick passes the row position.
            final GrootContentContext grootContentContext = createGrootContentContext(position,
                    mGrootSectionPosition, item.isVideo(), item.id);
            showFilmSerialPage(item, grootContentContext, view);
        }
    }

    @Override
    public final String getCollectionItemRestrictText(int bundlePosition, int collectionItemPosition) {
        final CardlistContent item = getCollectionItem(bundlePosition, collectionItemPosition);
        return item != null ? item.getRestrictText() : null;
    }

    @Override
    public final void setCatalogEmptyListener(final CatalogEmptyListener catalogEmptyListener) {
        mCatalogEmptyListener = catalogEmptyListener;
    }

    @Override
    public final void setCategoryAndGenreIds(final int categoryId, final int[] genres) {
        mCategoryId = categoryId;
        mGenres = genres;
    }

    @Override
    public final void setGrootBlockId(String grootBlockId) {
        mGrootBlockId = grootBlockId;
    }

    @Override
    public final void setGrootSectionPosition(int sectionPosition) {
        mGrootSectionPosition = sectionPosition;
    }

    @Override
    public final void setPaidTypeIndex(final int paidTypeIndex) {
        mPaidTypeIndex = paidTypeIndex;
    }

    @Override
    public final boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public final void setCollectionsLoadedListener(final CollectionsLoadedListener collectionsLoadedListener) {
        mCollectionsLoadedListener = collectionsLoadedListener;
    }

    @Override
    public final int getCollectionItemsCount(final int collectionPos) {
        //пока коллекция или её контент не загружены, возвращаем 10
        final CollectionInfo collection = getCollectionAtPosition(collectionPos);
        // Once the row's content array exists, its real length is reported, so a row that arrives
        // with fewer items shrinks from the placeholder count.
        return collection != null && collection.content != null ? ArrayUtils.getLength(collection.content) : 10;
    }

    @Override
    public final int getCollectionsCount() {
        // Counts every index up to the highest RowIndex seen, so gaps become placeholder rows; for
        // example, rows 0 and 3 loaded give 4.
        return mMaxRowIndex + 1;
    }

    @Override
    public final long getCollectionIdForAdapter(int position) {
        final CollectionInfo collectionInfo = getCollectionAtPosition(position);
        // Unloaded rows get ids offset from their position (position 2 gives -998), so each has a
        // distinct id until the real collection id replaces it.
        return collectionInfo == null ? position - 1000 : collectionInfo.id;
    }

    @Override
    public final void onCollectionShow(int collectionPosition) {
        final CollectionInfo collectionInfo = getCollectionAtPosition(collectionPosition);
        if (collectionInfo != null) {
            GrootHelper.setCurrentBlockId(mGrootBlockId);
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    GrootHelper.trackGroot(new GrootCollectionData("hydra.collections.view", appVersion, versionInfo.subsite_id,
                            collectionInfo.id, collectionPosition, mGrootSectionPosition));
                }
            });
        }
    }

    @Override
    public final void setCollectionsUpdatedListener(CollectionsUpdatedListener collectionsUpdatedListener) {
        mCollectionsUpdatedListener = collectionsUpdatedListener;
    }

    @Override
    public final void setAllCollectionsLoadedListener(final AllCollectionsLoadedListener allCollectionsLoadedListener) {
        mAllCollectionsLoadedListener = allCollectionsLoadedListener;
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        // The base class sees the message first, and false is returned for every message.
        super.handleMessage(msg);

        switch (msg.what) {
            case 1010:
            case 1099:
            case 6206:
            case 6210:
                // The listener is notified only when one has been set; other codes do nothing
                // here.
                if (mReadyToUpdateDataListener != null) {
                    mReadyToUpdateDataListener.onReadyToRequestData();
                }
                break;
        }
        return false;
    }

    /**
     * The subscription of the current request, replaced on each requestCollections and disposed in
     * stop.
     */
    private Disposable mRequest;

    /**
     * Collections keyed by their RowIndex, not by collection id; insert is the only method that
     * writes it.
     */
    private final SparseArray<CollectionInfo> mLoadedCollectionInfos = new SparseArray<>();

    @Override
    public final void requestCollections() {
        // Set before version info arrives, then cleared on stream termination and again in
        // fireAllCollectionsLoaded.
        mIsLoading = true;
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                // Disposing the previous subscription keeps more than one stream from feeding
                // insert at a time.
                if (mRequest != null) {
                    mRequest.dispose();
                }
                // Category, genres and paid type index are read from the fields when this callback
                // runs, so the setters must be called before that; otherwise the defaults -1, null
                // and -1 are sent. Every other parameter is fixed.
                final RequestCollectionByOneDataBuilder builder = new RequestCollectionByOneDataBuilder();
                builder.mAppVersion = appVersion;
                builder.mScenario = "MAIN_PAGE";
                builder.mCategory = mCategoryId;
                builder.mGenres = mGenres;
                builder.mPaidTypesIndex = mPaidTypeIndex;
                builder.mCollectionSortType = "relevance";
                builder.mCatalogSort = "relevance";
                builder.mPageSize = 10;
                builder.mContentId = -1;
                builder.mCompilationId = -1;
                builder.mPurchasable = false;
                // Each emitted RequestResult is handled on its own as it arrives, so rows fill in
                // one by one.
                mRequest = mCollectionsRepository.getByOne(builder.createRequestCollectionByOneData())
                        .doOnError(Throwable::printStackTrace)
                        .doOnTerminate(() -> {
                            mIsLoading = false;
                            final Handler handler = MAIN_HANDLER;
                            // Posted 200 ms later with this presenter as token, so insertion
                            // drains posted earlier run first and stop can cancel it.
                            handler.postAtTime(CollectionsPresenterImpl.this::fireAllCollectionsLoaded,
                                    CollectionsPresenterImpl.this, SystemClock.uptimeMillis() + 200);
                        })
                        .subscribe(requestResult -> {
                                    // Results that are not SuccessResult, or that carry a null
                                    // collection, are dropped without notice.
                                    if (requestResult instanceof SuccessResult) {
                                        final CollectionInfo collectionInfo = requestResult.get();
                                        if (collectionInfo != null) {
                                            // Poster URLs are prefetched before the row is
                                            // inserted, so images may already be loading when the
                                            // adapter binds.
                                            final String[] cachedUrls = ContentUtils.getPosterUrls(collectionInfo.content);
                                            prefetchUrls(cachedUrls, false);
                                            // On the main thread the result is inserted at once;
                                            // from any other thread it is queued, because insert
                                            // must run on the main thread.
                                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                                insert(collectionInfo, requestResult.fromCache());
                                            } else {
                                                // A drain is posted for each queued result. The
                                                // first drain to run empties the whole queue in
                                                // arrival order, and later drains find it empty.
                                                final Insertion insertion = new Insertion(collectionInfo, requestResult.fromCache());
                                                mInsertions.add(insertion);
                                                MAIN_HANDLER.postAtTime(() -> {
                                                    Insertion poll = mInsertions.poll();
                                                    while (poll != null) {
                                                        insert(poll.mCollectionInfo, poll.mIsFromCache);
                                                        poll = mInsertions.poll();
                                                    }
                                                }, CollectionsPresenterImpl.this, SystemClock.uptimeMillis());
                                            }
                                        }
                                    }
                                }
                                , throwable -> EventBus.getInst().sendViewMessage(1092)
                        );
            }
        });
    }

    /**
     * Runs 200 ms after the stream ends. It does nothing without a view model, and it reports an
     * empty catalog only if no row was ever stored.
     */
    private void fireAllCollectionsLoaded() {
        mIsLoading = false;
        if (mViewModel != null) {
            if (mAllCollectionsLoadedListener != null) {
                mAllCollectionsLoadedListener.onAllCollectionsLoaded();
            }
            if (mLoadedCollectionInfos.size() == 0 && mCatalogEmptyListener != null) {
                mCatalogEmptyListener.onCatalogEmpty();
                // The connection check runs only for views that are BasePresentableFragment.
                if (mViewModel instanceof BasePresentableFragment) {
                    mViewModel.checkConnection(true, false);
                }
            }
        }
    }

    /**
     * Filled by the subscriber thread and polled on the main thread, which is why a concurrent
     * queue is used.
     */
    final Queue<Insertion> mInsertions = new ConcurrentLinkedQueue<>();

    /**
     * Carries one result and its cache flag from the subscriber thread to the main thread.
     */
    final static class Insertion {
        public final CollectionInfo mCollectionInfo;
        public final boolean mIsFromCache;

        public Insertion(CollectionInfo collectionInfo, boolean isFromCache) {
            mCollectionInfo = collectionInfo;
            mIsFromCache = isFromCache;
        }
    }

    /**
     * Вся работа с блоками данных должна производиться строго из основного потока.
     */
    final void insert(final CollectionInfo bundle, final boolean fromCache) {
        ThreadUtils.assertMainThread();

        final int collectionId = bundle.id;
        int originalPosition = -1;
        for (int i = 0, n = mLoadedCollectionInfos.size(); i < n; i++) {
            final CollectionInfo collectionInfo = mLoadedCollectionInfos.valueAt(i);
            if (collectionInfo.id == collectionId) {
                originalPosition = mLoadedCollectionInfos.keyAt(i);
                break;
            }
        }
        // Each row's position comes from the bundle itself, and the highest index seen sets the
        // row count.
        final int rowIndex = bundle.RowIndex;
        if (rowIndex > mMaxRowIndex) mMaxRowIndex = rowIndex;
        final CollectionInfo prev = mLoadedCollectionInfos.get(rowIndex);
        // A row's first arrival is stored and falls through to the whole-row notification.
        if (prev == null) {
            mLoadedCollectionInfos.put(rowIndex, bundle);
        } else {
            //блок уже был: если с сервера приехал тот же блок без контента или с тем же контентом, ничего не делаем
            boolean isEqual = false;
            if (prev == null) {
                if (bundle == null) {
                    isEqual = true;
                }
            } else if (bundle == null) {
                isEqual = true;
            } else if (prev.id != bundle.id) {
                isEqual = false;
            } else if (prev.content != null && bundle.content == null) {
                isEqual = true;
            } else if (prev.content == null && bundle.content != null) {
                isEqual = false;
            } else if (!fromCache && !ArrayUtils.isEqual(prev.content, bundle.content, Content.BY_ID_COMPARATOR)) {
                isEqual = false;
            } else {
                isEqual = true;
            }
            if (isEqual) {
                return;
            }
            mLoadedCollectionInfos.put(rowIndex, bundle);//если это старый блок, в любом случае его пересоздаем

            final boolean prevContentIsEmpty = ArrayUtils.isEmpty(prev.content);
            final boolean bundleContentIsEmpty = ArrayUtils.isEmpty(bundle.content);

            //оба блока с контентом и контент другой - обновляем только содержимое ряда
            final boolean isContentChanged = !prevContentIsEmpty && !bundleContentIsEmpty && prev.content != bundle.content;

            if (isContentChanged) {
                final List updated = DiffFinder.diff(prev.content, bundle.content, contentInfo -> contentInfo.id);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Refreshes only the row's inner item list, and the return skips the whole-row
                    // notification below.
                    updateAdapterSyncInternals(rowIndex);
                } else {
                    MAIN_HANDLER.post(() -> updateAdapterSyncInternals(rowIndex));
                }
                return;
            }
        }

        // Reached for a new row, for a different collection at the same row, or when a row's
        // content became empty or stopped being empty.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateAdapterSync(rowIndex);
        } else {
            MAIN_HANDLER.post(() -> updateAdapterSync(rowIndex));
        }
    }

    /**
     * The whole-row change is reported first, then the current total, so the adapter can grow to
     * the new row count.
     */
    final void updateAdapterSync(int index) {
        if (mCollectionsUpdatedListener != null) {
            mCollectionsUpdatedListener.onCollectionsUpdated(index, false);
        }
        if (mCollectionsLoadedListener != null) {
            mCollectionsLoadedListener.onCollectionsLoaded(mMaxRowIndex + 1);
        }
    }

    /**
     * Same as updateAdapterSync, except that only the row's inner items are reported as changed.
     */
    final void updateAdapterSyncInternals(int index) {
        if (mCollectionsUpdatedListener != null) {
            mCollectionsUpdatedListener.onCollectionInternalsUpdated(index);
        }
        if (mCollectionsLoadedListener != null) {
            mCollectionsLoadedListener.onCollectionsLoaded(mMaxRowIndex + 1);
        }
    }

    @Override
    public final void onScrollCollection(final int bundlePosition, final int dx) {
        // Fires only on rightward scrolls (dx > 0) and at most once per row for this presenter's
        // lifetime. The check is a linear scan of the list.
        if (dx > 0 && !mSendedPosition.contains(bundlePosition)) {
            // At most the first three items are sent. For an unloaded row the count is the
            // placeholder 10, every lookup returns null, an empty array is sent, and the row is
            // still marked as sent.
            final int endPosition = Math.min(getCollectionItemsCount(bundlePosition), 3);
            final List<IContent> sendingItems = new ArrayList<>();
            for (int i = 0; i < endPosition; i++) {
                final IContent content = getCollectionItem(bundlePosition, i);
                if (content != null) {
                    sendingItems.add(content);
                }
            }
            final IContent[] sendingItemsArray = sendingItems.toArray(new IContent[sendingItems.size()]);
            sendViewListing(sendingItemsArray);

            mSendedPosition.add(bundlePosition);//отметили, что выслали событие
        }
    }

    private CollectionsLoadedListener mCollectionsLoadedListener;
    private CatalogEmptyListener mCatalogEmptyListener;
    private final CollectionsRepository mCollectionsRepository;
    private ReadyToUpdateDataListener mReadyToUpdateDataListener;

    private int mGrootSectionPosition;
    private String mGrootBlockId;
    /**
     * -1 is sent in the request when setCategoryAndGenreIds was never called.
     */
    private int mCategoryId = -1;
    private int[] mGenres;
    /**
     * -1 is sent in the request when setPaidTypeIndex was never called.
     */
    private int mPaidTypeIndex = -1;
    boolean mIsLoading;
    private CollectionsUpdatedListener mCollectionsUpdatedListener;
    private final List<Integer> mSendedPosition = new ArrayList<>();
    private AllCollectionsLoadedListener mAllCollectionsLoadedListener;
    /**
     * Shared by all instances on the main looper; messages posted with an instance as token can be
     * removed per instance.
     */
    static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * -1 means no row has arrived, so getCollectionsCount returns 0.
     */
    private int mMaxRowIndex = -1;

    @Override
    public final boolean isShowBadge() {
        return AbTestsManager.getInstance().isNotShowShields();
    }

    @Override
    public final void showShield(final ShieldHolder holder, final int bundlePosition, final int collectionItemPosition) {
        final IContent item = getCollectionItem(bundlePosition, collectionItemPosition);
        final AbTestsManager abTestsManager = AbTestsManager.getInstance();
        // The shield shows only for an existing item that passes three checks. Without paywall any
        // item passes the first check, and with paywall the item must have est and no svod. The AB
        // show-shields flag must be on. Free items need the extra free-shields flag. For example,
        // with paywall on, an item with both est and svod stays hidden.
        final boolean showShield = item != null &&
                ((mVersionPaywall && (item.hasEst() && !item.hasSvod())) || (!mVersionPaywall)) &&
                abTestsManager.isShowShields() &&
                (!item.isFree() || abTestsManager.isShowShieldsWithFree());

        holder.setVisible(showShield);
        if (showShield) {
            final CardlistContent item1 = getCollectionItem(bundlePosition, collectionItemPosition);
            // Color and text fall back to 0 when the lookup gives null.
            final int color = item1 == null ? 0 : ContentUtils.getShieldColor(item1, mVersionPaywall);
            final CardlistContent item2 = getCollectionItem(bundlePosition, collectionItemPosition);
            final int text = item2 == null ? 0 : ContentUtils.getShieldText(item2, mVersionPaywall);

            holder.setBackground(color);
            // A text of 0 clears the label instead of setting it.
            if (text == 0) {
                holder.setEmptyText();
            } else {
                holder.setText(text);
            }
        }
    }
}
