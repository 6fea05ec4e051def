/*
 * Drives an onboarding grid where the user picks films. Content arrives page by page: loadContent
 * and loadMore send a request with an inclusive index range, and handleMessage takes the resulting
 * array, refreshes the list through OnUpdateListListener and hides the progress indicator. Each
 * tap toggles a position in mSelectedItems, sends a model message and records an analytics event
 * with the tapped cell's row and column. The selected count drives the title, the progress
 * percentage and the continue checks. setRowCount must be called with a non-zero value before any
 * tap, and setItemsCountInPage before the first load, so that row math and page ranges are right.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.res.Resources;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.DataErrorListener;
import ru.valvonex.client.material.listeners.OnSelectedChangeItemsListener;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.presenter.OnBoardingLikeFilmsPresenter;
import ru.valvonex.client.model.LoaderInfo;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.OnBoardingContent;
import ru.valvonex.models.groot.onboarding.OnBoardingPosterClickGrootData;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.ImageFetcherCallback;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class OnBoardingLikeFilmsPresenterImpl extends BaseMainActivityPresenter implements OnBoardingLikeFilmsPresenter {
    /**
     * Target count, used by the title, getSelectedProgress and isSuccessSelected; mMinSelectItems
     * is the lower bar checked by canSaveAndContinue.
     */
    private final int mNeedSelectItems;
    private final int mMinSelectItems;
    /**
     * Page size, used both to build request ranges and to judge whether another page may exist.
     */
    private int mItemsCountInPage = 20;
    private final List<OnBoardingContent> mContents = new ArrayList<>();
    /**
     * Keyed by adapter position; only selected positions are kept, so size() is the selected
     * count.
     */
    private final SparseBooleanArray mSelectedItems = new SparseBooleanArray();
    /**
     * Number of items per grid line, used only to turn a tapped position into a row and a column
     * for analytics.
     */
    private int mRowCount;

    private OnSelectedChangeItemsListener mOnSelectedChangeItemsListener;
    private OnUpdateListListener mOnUpdateListListener;

    private boolean mIsLoading = false;
    /**
     * Set from the size of the last received page and read by loadMore; mPageCount holds the index
     * of the last requested page.
     */
    private boolean mCanLoadMore;
    private int mPageCount;

    private DataErrorListener mDataErrorListener;

    public OnBoardingLikeFilmsPresenterImpl(final int needSelectItems, final int minSelectItems) {
        mNeedSelectItems = needSelectItems;
        mMinSelectItems = minSelectItems;
    }

    @Override
    public boolean isSelected(final int position) {
        return mSelectedItems.get(position);
    }

    @Override
    public void loadImage(final int index, final ImageFetcherCallback callback) {
        // An out-of-range index returns without calling the callback.
        if (mContents == null || index < 0 || index >= mContents.size()) {
            return;
        }
        ImageFetcher.getInstance().loadImage(getPosterForContent(mContents.get(index)), callback);
    }

    /**
     * Returns null when the first poster entry or its path is missing or empty; otherwise returns
     * the path with a fixed segment appended.
     */
    private static String getPosterForContent(final OnBoardingContent content) {
        String urlFormatSiteId = null;
        String sitePath = (content.poster != null && !ArrayUtils.isEmpty(content.poster) && content.poster[0] != null && !TextUtils.isEmpty(content.poster[0].path)
                ? content.poster[0].path : null);
        if (sitePath != null) {
            urlFormatSiteId = sitePath + "/210x323/";
        }
        return urlFormatSiteId;
    }

    @Override
    public int getItemsCount() {
        return mContents == null ? 0 : mContents.size();
    }

    @Override
    public void onItemClick(final int position) {
        // Computed before the bounds check; SparseBooleanArray.get returns false for an absent
        // key, so an untouched position toggles to selected.
        final boolean selectState = !mSelectedItems.get(position);
        if (position >= 0 && position < mContents.size()) {
            final OnBoardingContent content = mContents.get(position);

            if (selectState) {
                mSelectedItems.append(position, true);
                sendPreference(true, content);
            } else {
                // The key is deleted rather than set to false, so that size() keeps counting only
                // selected items.
                mSelectedItems.delete(position);
                sendPreference(false, content);
            }

            if (mOnSelectedChangeItemsListener != null) {
                mOnSelectedChangeItemsListener.onSelectedItemsChanged(selectState);
            }
            Assert.assertFalse(mRowCount == 0);
            // Integer division gives a 0-based row, so the result is 1-based: with mRowCount 3 and
            // position 7, rowNum is 7/3+1 = 3 and colIndex is 7%3+1 = 2.
            final int rowNum = mRowCount == 0 ? 0 : Math.round((position / mRowCount) + 1f);
            final int colIndex = mRowCount == 0 ? 0 : (position % mRowCount) + 1;

            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    GrootHelper.trackGroot(new OnBoardingPosterClickGrootData(
                            appVersion, versionInfo.subsite_id, content.isVideo(), content.id, selectState, rowNum, colIndex));
                }
            });
        }
    }

    @Override
    public void setOnSelectedChangeItemsListener(final OnSelectedChangeItemsListener listener) {
        mOnSelectedChangeItemsListener = listener;
    }

    @Override
    public void setOnUpdateListListener(final OnUpdateListListener onSelectKeywordsListListener) {
        mOnUpdateListListener = onSelectKeywordsListListener;
    }

    @Override
    public void setDataErrorListener(final DataErrorListener dataErrorListener) {
        mDataErrorListener = dataErrorListener;
    }

    /**
     * Sends message 14003 when like is true and 14004 otherwise, with the content as payload.
     */
    private void sendPreference(final boolean like, final OnBoardingContent content) {
        if (like) {
            sendModelMessage(14003, content);
        } else {
            sendModelMessage(14004, content);
        }
    }

    @Override
    public void setRowCount(final int rowCount) {
        mRowCount = rowCount;
    }

    @Override
    public void setItemsCountInPage(final int itemsCountInPage) {
        // A zero or negative size falls back to 20.
        if (itemsCountInPage > 0) {
            mItemsCountInPage = itemsCountInPage;
        } else {
            mItemsCountInPage = 20;
        }
    }

    @Override
    public void loadContent() {
        // Requests only the first page, and only while the list is empty and no request is in
        // flight, so repeated calls don't duplicate it.
        if (!mIsLoading && mContents.isEmpty()) {
            loadContent(0);
        }
    }

    private void loadContent(final int page) {
        mPageCount = page;
        mIsLoading = true;
        // The range is inclusive. With page 2 and page size 20, it runs from 40 to 59.
        final int from_value = page * mItemsCountInPage;
        final int to_value = (page * mItemsCountInPage + mItemsCountInPage - 1);
        sendModelMessage(14001, new Pair<Integer, Integer>(from_value, to_value));
        if (mViewModel != null) {
            mViewModel.showLoadingProgress();
        }
    }

    @Override
    public CharSequence getTitle(final Resources res) {
        final String filmText = res.getQuantityString(R.plurals.ob_title_films, mNeedSelectItems);
        return res.getString(R.string.onboarding_select_films_msg, mNeedSelectItems, filmText);
    }

    @Override
    public int getSelectedCount() {
        return mSelectedItems.size();
    }

    @Override
    public int getSelectedProgress() {
        final float selectedCount = mSelectedItems.size();
        final float needCount = mNeedSelectItems;
        // The ratio is computed in float. For example, 3 of 5 gives 60, and 7 of 5 gives 140,
        // which is capped at 100.
        final int currentProgress = (int) ((selectedCount / needCount) * 100f);
        return Math.min(currentProgress, 100);
    }

    @Override
    public boolean canSaveAndContinue() {
        return mSelectedItems.size() >= mMinSelectItems;
    }

    @Override
    public boolean isSuccessSelected() {
        return mSelectedItems.size() >= mNeedSelectItems;
    }

    @Override
    public void loadMore() {
        // Fetches the page after the last one requested, but only once the previous page came back
        // full.
        if (mCanLoadMore) {
            loadContent(mPageCount + 1);
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 14002: {
                final OnBoardingContent[] results = (OnBoardingContent[]) msg.obj;
                OnBoardingContent.deleteDuplicates(mContents, results);

                if (results != null && mOnUpdateListListener != null) {
                    // A full page means more may follow: 20 results at page size 20 allow another
                    // load, while 13 do not. The flag and the prefetch change only when results is
                    // non-null and an update listener is set.
                    mCanLoadMore = results.length >= mItemsCountInPage;

                    prefetchUrls(ArrayUtils.flatMap(results, OnBoardingLikeFilmsPresenterImpl::getPosterForContent), false);

                    mOnUpdateListListener.onNeedUpdateList();
                }
                // Reset on every 14002 reply, so loadContent can request again later.
                mIsLoading = false;
                if (mViewModel != null) {
                    mViewModel.hideLoadingProgress();
                }
                break;
            }
            // On message 1092, loading ends the same way and the error listener is told with null
            // and 0.
            case 1092:
                mIsLoading = false;
                if (mViewModel != null) {
                    mViewModel.hideLoadingProgress();
                }
                if (mDataErrorListener != null) {
                    mDataErrorListener.onError(null, 0);
                }
                break;
        }
        // Returns false after every case.
        return false;
    }

    @Override
    public String getCurrentPageGrootName() {
        return "content_onboarding";
    }

    @Override
    public void preloadMainPageCollections() {
        sendModelMessage(1201, new LoaderInfo("MAIN_PAGE", "relevance", "relevance", -1, -1, false));
    }

}
