/*
 * Presents a paged list of the user's content items. Each item is read from the current
 * PagerContainer by position to supply titles, descriptions, badges, posters and download
 * controls. Subclasses fetch pages in requestData and hand results back through putData, which
 * accepts them only while that container is still current. Removal, by context menu or by
 * selection, calls the subclass removeItems and then removeData, which prunes the container and
 * asks for a list redraw. handleMessage drops the list on three message codes and applies product
 * options and fetched seasons. A season missing from the cache is requested with message 2252, and
 * its reply, 2253, caches the season and redraws that item.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.ReadyToUpdateDataListener;
import ru.valvonex.client.material.listeners.SelectionChangedListener;
import ru.valvonex.client.material.presenter.userlist.UserlistPresenter;
import ru.valvonex.client.material.presenter.userlist.UserlistRepository;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.utils.Purchaser;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.widget.downloadcontroller.BaseDownloadController;
import ru.valvonex.client.view.widget.downloadcontroller.SeasonDownloadController;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;

/**
 * Base presenter for user lists. It is also the OnReadyToDownloadListener passed into
 * purchaseOrDownload, so a purchase flow that ends in a download calls back into
 * onReadyToDownload.
 */
public abstract class BaseUserlistPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements Handler.Callback, UserlistPresenter, Purchaser.OnReadyToDownloadListener {

    /**
     * Holds selected positions only. Deselected keys are deleted rather than set to false, so
     * size() equals the number of selected items. It is cleared each time the selection mode is
     * set.
     */
    private final SparseBooleanArray mSelection = new SparseBooleanArray();
    /**
     * Seasons keyed by purchase object id. Message 2253 fills it, and
     * applySeasonDownloadControlView reads it.
     */
    private final SparseArray<Season> mPurchaseSeasons = new SparseArray<>();

    protected UserlistRepository mRepository;
    /**
     * Messages 1010, 6206 and 6210 replace this with a fresh instance. putData compares by
     * identity, so pages still arriving for the old container are ignored.
     */
    protected PagerContainer mPagerContainer = new PagerContainer();

    private CollectionsLoadedListener mCollectionsLoadedListener;
    private ReadyToUpdateDataListener mReadyToUpdateDataListener;
    private OnUpdateListListener mOnUpdateListListener;
    private SelectionChangedListener mSelectionChangedListener;

    private boolean mIsInSelectionMode;
    /**
     * Set by requestData and reloadPages, and cleared when putData accepts a page for the current
     * container.
     */
    private boolean mIsLoading;
    /**
     * Makes sendViewListing fire at most once per presenter, on the first non-empty putData.
     * Replacing the container does not reset it.
     */
    private boolean mIsSendViewListing = false;

    public BaseUserlistPresenterImpl(final UserlistRepository repository) {
        mRepository = repository;
    }

    @Override
    public final void loadItemImage(final int position, final ApplyImageToViewCallback callback) {
        final IContent content = mPagerContainer.getItemAtPosition(position);
        // When no item is at the position, no image load starts and the callback is not invoked.
        if (content != null) {
            ImageFetcher.getInstance().loadImage(ContentUtils.getPosterUrl(content), callback);
        }
    }

    @Override
    public String getItemTitle(final Resources res, final int position) {
        final IContent content = mPagerContainer.getItemAtPosition(position);
        return (content == null ? null : content.getContentTitle());
    }

    @Override
    public final void releaseDownloadControlView(final BaseDownloadController downloadControlView) {
        downloadControlView.release();
    }

    @Override
    public final String getDescriptionText(final Resources res, final int position) {
        final IContent content = mPagerContainer.getItemAtPosition(position);
        // An empty position and a collection both get the same fixed resource string. Every other
        // item goes through the overridable onProvideDescriptionText.
        return content == null || content.isCollection() ?
                res.getString(2131820850) :
                onProvideDescriptionText(res, content);
    }

    /**
     * Default description hook, which subclasses may override. It returns null for a null item.
     */
    protected String onProvideDescriptionText(final Resources res, final IContent content) {
        return content == null ? null : ContentUtils.createDescriptionString(res, content);
    }

    @Override
    public final Drawable getItemBadgeDrawable(final Resources res, final int position) {
        final IContent content = mPagerContainer.getItemAtPosition(position);
        // The badge depends on the item and on the inherited mVersionPaywall value.
        return content == null ? null : Utils.getContentPaidTypeDrawable(res, content, mVersionPaywall);
    }

    @Override
    public final String getItemRestrictText(final int position) {
        final IContent content = mPagerContainer.getItemAtPosition(position);
        // Collections and empty positions have no restriction text.
        return (content == null || content.isCollection()) ? null : content.getRestrictText();
    }

    @Override
    public boolean isShowDownloadControlView$134632() {
        return false;
    }

    @Override
    public final void applyVideoDownloadControlView(final DownloadControlViewBinding downloadControlViewBinding, final VideoDownloadController downloadController, final int position) {
        final IContent content = mPagerContainer.getItemAtPosition(position);
        final Video video = new Video(content);
        downloadController.setView(downloadControlViewBinding, video);
    }

    @Override
    public boolean isPurchaseSeason(final int position) {
        return false;
    }

    @Override
    public boolean isModifiable() {
        return true;
    }

    @Override
    public final void applySeasonDownloadControlView(final DownloadControlViewBinding downloadControlViewBinding, final SeasonDownloadController downloadController, final int position) {
        final IContent content = mPagerContainer.getItemAtPosition(position);
        // The season cache is keyed by the purchase's object_id, so an item without a purchase
        // gets no season control bound.
        final IviPurchase purchase = content == null ? null : content.getPurchase();
        if (content != null && purchase != null) {
            final Season season = mPurchaseSeasons.get(purchase.object_id);
            if (season != null) {
                downloadController.setView(downloadControlViewBinding, season);
            } else {
                // On a cache miss, the season is requested with message 2252 using the binding
                // root's context. The 2253 reply stores it in mPurchaseSeasons and redraws the
                // item's position, so the next bind finds it.
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                        EventBus.getInst().sendModelMessage(2252, new IviContext(downloadControlViewBinding.mRoot.getContext(), appVersion, versionInfo, content));
                    }
                });
            }
        }
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        final IContent content = mPagerContainer.getItemAtPosition(position);
        if (content != null) {
            onItemClick(content, view);
        }
    }

    @Override
    public final void onContextPopupItemClicked(final int position) {
        final IContent item = mPagerContainer.getItemAtPosition(position);
        if (item != null) {
            // A single-item list goes through the same path as multi-select removal: the subclass
            // action first, then local pruning and redraw.
            final List<IContent> itemsToRemove = Collections.singletonList(item);
            removeItems(itemsToRemove);
            removeData(itemsToRemove);
        }
    }

    @Override
    public final int getItemsCount() {
        return mPagerContainer.getItemsCount();
    }

    @Override
    public final void requestData() {
        // Nothing is requested when the container reports no more pages or a load is already
        // running. With pages 0 to 2 loaded, lastLoadedPage is 2 and page 3 is requested.
        if (mPagerContainer.canLoadingElse && !mPagerContainer.isLoading) {
            mIsLoading = true;
            requestData(mPagerContainer, mPagerContainer.lastLoadedPage + 1);
        }
    }

    @Override
    public final void reloadPages() {
        mIsLoading = true;
        // Captured before the reset below. With lastLoadedPage 2, pages 0, 1 and 2 are requested
        // again, then page 3. With -1 (nothing loaded), the loop is skipped and only page 0 is
        // requested.
        final int lastLoadedPage = mPagerContainer.lastLoadedPage;
        // The paging state is reset while holding the container's lock, so the reloads start from
        // page -1 and not loading.
        synchronized (mPagerContainer) {
            mPagerContainer.lastLoadedPage = -1;
            mPagerContainer.loadingPage = -1;
            mPagerContainer.isLoading = false;
        }
        for (int i = 0; i <= lastLoadedPage; i++) {
            requestData(mPagerContainer, i);
        }
        requestData(mPagerContainer, lastLoadedPage + 1);
    }

    /**
     * Subclasses start fetching the given page and later deliver the same container to putData.
     */
    protected abstract void requestData(final PagerContainer pagerContainer, final int loadingPage);

    /**
     * Called only for positions that hold an item.
     */
    protected abstract void onItemClick(final IContent content, final View view);

    /**
     * Subclass removal action. removeData runs right after it for local pruning.
     */
    protected abstract void removeItems(final List<IContent> itemsToRemove);

    @Override
    public final void setReadyToUpdateDataListener(final ReadyToUpdateDataListener listener) {
        mReadyToUpdateDataListener = listener;
    }

    @Override
    public final void setOnUpdateListListener(final OnUpdateListListener listener) {
        mOnUpdateListListener = listener;
    }

    @Override
    public final void setSelectionChangedListener(final SelectionChangedListener listener) {
        mSelectionChangedListener = listener;
    }

    @Override
    public final void setSelectionMode(final boolean isSelectionMode) {
        mIsInSelectionMode = isSelectionMode;
        // The selection is cleared when entering and when leaving selection mode.
        mSelection.clear();
    }

    @Override
    public final boolean isInSelectionMode() {
        return mIsInSelectionMode;
    }

    @Override
    public final void setItemSelected(final int position, final boolean isSelected) {
        if (isSelected) {
            mSelection.put(position, true);
        } else {
            mSelection.delete(position);
        }
        if (mSelectionChangedListener != null) {
            // The listener receives the count of selected positions.
            mSelectionChangedListener.onSelectionChanged(mSelection.size());
        }
    }

    @Override
    public final boolean isItemSelected(final int position) {
        // Positions never selected, or since deselected, read as false.
        return mSelection.get(position);
    }

    @Override
    public final void onRemoveSelectedItemsClick() {
        // Positions are collected in ascending key order, and positions with no item are skipped.
        // The selection itself is left unchanged here.
        if (mSelection.size() > 0) {
            final List<IContent> itemsToRemove = new ArrayList<>();
            for (int i = 0; i < mSelection.size(); i++) {
                final IContent item = mPagerContainer.getItemAtPosition(mSelection.keyAt(i));
                if (item != null) {
                    itemsToRemove.add(item);
                }
            }
            removeItems(itemsToRemove);
            removeData(itemsToRemove);
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // The base class handles the message first. This method returns false for every message.
        super.handleMessage(msg);
        switch (msg.what) {
            // these messages drop the loaded list and ask for it again
            case 1010:
            case 6206:
            case 6210:
                mPagerContainer = new PagerContainer();
                if (mReadyToUpdateDataListener != null) {
                    mReadyToUpdateDataListener.onReadyToRequestData();
                }
                break;
            // arg1 is a content id and obj is its ProductOptions. The whole list is redrawn only
            // when that id is in the container.
            case 3009: {
                final IContent content = mPagerContainer.getItemByContentId(msg.arg1);
                if (content != null) {
                    content.setProductOptions((ProductOptions) msg.obj);
                    if (mOnUpdateListListener != null) {
                        mOnUpdateListListener.onNeedUpdateList();
                    }
                }
            }
            break;
            // obj is the season, arg1 is the purchase object id used as the cache key, and arg2 is
            // the list item's content id. Both ids must be positive.
            case 2253: {
                final Season season = (Season) msg.obj;
                final int contentId = msg.arg2;
                final int objectId = msg.arg1;
                if (season != null && contentId > 0 && objectId > 0) {
                    mPurchaseSeasons.put(objectId, season);
                    // The first episode supplies the season number used to find the list position.
                    // When it yields no episode, -1 is used.
                    final Video video = season.getEpisode(0);
                    final IContent content = mPagerContainer.getItemByContentId(contentId);
                    if (content != null) {
                        // Each episode gets the list item's poster as its only original poster
                        // image.
                        for (final Video v : season.episodes) {
                            v.poster_originals = new Image[]{new Image(content.getPosterUrl(null))};
                        }
                    }
                    final int seasonNumber = video == null ? -1 : video.season;
                    // The position is found from the content id together with the season number. A
                    // negative result means the item is not in the list, so no redraw is asked
                    // for.
                    final int position = mPagerContainer.getItemPosition(contentId, seasonNumber);
                    if (position >= 0 && mOnUpdateListListener != null) {
                        mOnUpdateListListener.onNeedUpdateItem(position);
                    }
                }
            }
            break;
        }
        return false;
    }

    /**
     * Moves the item to the front. Any existing equal entry is removed first so the list holds one
     * copy. Both steps run under the list's lock.
     */
    protected final void addFirstContentInfo(final IContent content) {
        final PagerContainer pagerContainer = mPagerContainer;
        synchronized (pagerContainer.mContents) {
            final int index = pagerContainer.mContents.indexOf(content);
            if (index != -1) {
                pagerContainer.mContents.remove(index);
            }
            pagerContainer.mContents.add(0, content);
        }
        if (mOnUpdateListListener != null) {
            mOnUpdateListListener.onNeedUpdateList();
        }
    }

    /**
     * Takes Object because it is fed message payloads. Anything that is not a List is ignored, and
     * the redraw happens only for a non-empty list.
     */
    protected final void removeData(final Object removedItemsObject) {
        if (removedItemsObject instanceof List<?>) {
            final Collection<IContent> removedItems = (List<IContent>) removedItemsObject;
            mPagerContainer.removeContents(removedItems);
            if (!removedItems.isEmpty() && mOnUpdateListListener != null) {
                mOnUpdateListListener.onNeedUpdateList();
            }
        }
    }

    protected final void putData(final Object pagerContainerObject) {
        // Pages delivered for a container that has since been replaced are discarded here.
        if (mPagerContainer == pagerContainerObject) {
            mIsLoading = false;
            Collection<IContent> collection = mPagerContainer.getContents();
            // Poster URLs of the container's contents are prefetched before the list redraws.
            prefetchUrls(ContentUtils.getPosterUrls(collection), false);

            if (mOnUpdateListListener != null) {
                mOnUpdateListListener.onNeedUpdateList();
            }
            if (mCollectionsLoadedListener != null) {
                mCollectionsLoadedListener.onCollectionsLoaded(mPagerContainer.getItemsCount());
            }
            if (!mIsSendViewListing && mPagerContainer.getItemsCount() > 0) {
                sendViewListing(ArrayUtils.toArray(mPagerContainer.getContents(), IContent.class));
                mIsSendViewListing = true;
            }
        }
    }

    @Override
    public final void setCollectionsLoadedListener(final CollectionsLoadedListener listener) {
        mCollectionsLoadedListener = listener;
    }

    @Override
    public final boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public final void onDownloadClick(final Context context, final Video video) {
        // The same listener serves both the buy and the subscribe button. mViewModel is checked
        // again inside the callback because version info arrives later.
        final DialogInterface.OnClickListener buyOrSubscribeClickListener = (dialog, which) -> {
            if (mViewModel != null) {
                mViewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                        if (mViewModel != null) {
                            ((MainActivityViewModel) mViewModel).purchaseOrDownload(appVersion, versionInfo, video, mGrootContentContext, false, true, GrootConstants.From.CONTENT_LOAD, BaseUserlistPresenterImpl.this);
                        }
                    }
                });
            }
        };

        buyOrDownloadVideo(context, video, buyOrSubscribeClickListener, buyOrSubscribeClickListener, true);
    }

    @Override
    public final void onDownloadClick(final Context context, final Season season) {
        // A season is bought or downloaded through its first episode.
        final Video episode = season.getEpisode(0);
        final DialogInterface.OnClickListener buyOrSubscribeClickListener = (dialog, which) -> {
            if (mViewModel != null) {
                mViewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                        if (mViewModel != null) {
                            ((MainActivityViewModel) mViewModel).purchaseOrDownload(appVersion, versionInfo, episode, mGrootContentContext, false, true, GrootConstants.From.CONTENT_LOAD, BaseUserlistPresenterImpl.this);
                        }
                    }
                });
            }
        };

        buyOrDownloadSeason(context, season, buyOrSubscribeClickListener, buyOrSubscribeClickListener);
    }

    @Override
    public final void onPlayContent(final OfflineFile offlineFile) {
        playOfflineFile(offlineFile, null);
    }

    @Override
    public final void onReadyToDownload(Video video) {
        // Called by the purchase flow once the video can be downloaded.
        ContentDownloader.getInstance().download(video);
    }
}
