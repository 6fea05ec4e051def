/*
 * Binds a two-sided tablet block. The left side lists continue-watching items under a title, and
 * the right side shows the first part of the queue as a video line under a title with a show-all
 * button. Each side is shown only when its array, set through the setters before binding, is not
 * empty, and is hidden otherwise. Subclasses supply the layout params, paddings and queue item
 * count through the abstract methods, and those values may depend on which sides have data. Every
 * bind rebuilds the children of the containers, so the holder keeps no item views between binds.
 */
package ru.valvonex.client.view.widget;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public abstract class ListItemWatchHistoryTabletBase extends BaseRecyclableItem<ListItemWatchHistoryTabletBase.Holder> {

    /**
     * Groot block ids given to the left title and to the right title and video line.
     */
    protected static final String mGrootLastWatchedContent = "main_continuewatch";
    protected static final String mGrootWatchedHistory = "main_wanted";

    protected final BaseFragment mFragment;

    protected ShortContentInfo[] mLastWatchedContent;
    protected ShortContentInfo[] mQueue;

    public ListItemWatchHistoryTabletBase(final BaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public int getType() {
        return IListItem.ListItemType.WATCH_HISTORY.ordinal();
    }

    public boolean hasLastWatchedContent() {
        return !ArrayUtils.isEmpty(mLastWatchedContent);
    }
    public void setLastWatchedContent(final ShortContentInfo[] lastWatchedContent) {
        mLastWatchedContent = lastWatchedContent;
    }

    public void setQueue(final ShortContentInfo[] queue) {
        mQueue = queue;
    }

    public boolean hasQueue() {
        return !ArrayUtils.isEmpty(mQueue);
    }

    @Override
    public Holder inflateView(LayoutInflater inflater, ViewGroup container) {
        return new Holder(inflater);
    }

    @Override
    public void onBindViewHolder(final Holder viewHolder, final LayoutInflater inflater) {
        final LinearLayout leftSideContainer = viewHolder.mLeftSideContainer;
        final LinearLayout rightSideContainer = viewHolder.mRightSideContainer;

        final boolean hasLastWatchedContent = hasLastWatchedContent();
        final boolean hasQueue = hasQueue();

        if (hasLastWatchedContent) {
            leftSideContainer.setVisibility(View.VISIBLE);
            // Layout params and padding are reapplied on every bind because subclasses can compute
            // them from the current data.
            leftSideContainer.setLayoutParams(getLeftSideContainerLayoutParams());
            Rect padding = getLeftSidePadding();
            leftSideContainer.setPadding(padding.left, padding.top, padding.right, padding.bottom);

            // Old children are removed before new ones are added, so rebinding a reused holder
            // does not stack duplicate rows.
            if (leftSideContainer.getChildCount() > 0) {
                leftSideContainer.removeAllViews();
            }
            // The left title has no show-all button and a null listener, so tapping it does
            // nothing.
            final View title = createTitle(R.string.title_continue_watch, mGrootLastWatchedContent, false, null).getView(inflater, null, false);

            leftSideContainer.addView(title);

            final ContinueWatchMultipleListItems watchItems = new ContinueWatchMultipleListItems((MainActivity) mFragment.getActivity(), mLastWatchedContent);
            watchItems.setWrapContent(true);
            final View watches = watchItems.getView(inflater, null, false);
            leftSideContainer.addView(watches);
        } else {
            leftSideContainer.setVisibility(View.GONE);
        }

        if (hasQueue) {
            rightSideContainer.setVisibility(View.VISIBLE);
            rightSideContainer.setLayoutParams(getRightSideContainerLayoutParams());
            final Rect padding = getRightSidePadding();
            rightSideContainer.setPadding(padding.left, padding.top, padding.right, padding.bottom);

            // At most getItemsInLine() queue items are copied. With 10 queued items and 8 per line
            // the first 8 are used; with 3 queued items all 3 are used.
            final ShortContentInfo[] itemsInLine = new ShortContentInfo[Math.min(mQueue.length, getItemsInLine())];
            System.arraycopy(mQueue, 0, itemsInLine, 0, itemsInLine.length);

            // The line is sized by getItemsInLine() even when fewer items were copied into it.
            final ListItemVideoLine videoLine = new ListItemVideoLine(mFragment, getItemsInLine(), true);
            videoLine.setPadding(getVideoLinePadding());
            videoLine.setVideo(itemsInLine);
            videoLine.setFirstInBlock(false);
            videoLine.setGrootBlockId(mGrootWatchedHistory);

            // The container is cleared only after the line is built and just before the new
            // children are added.
            if (rightSideContainer.getChildCount() > 0) {
                rightSideContainer.removeAllViews();
            }
            final ListItemTitleInList titleInList = createTitle(R.string.title_want_watch, mGrootWatchedHistory, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The show-all button hands off to the fragment's showFragmentTwo.
                    mFragment.showFragmentTwo(null, 22);
                }
            });

            // The queue title loses its left margin only when both sides are shown.
            if (hasLastWatchedContent) {
                titleInList.setHorizontalMarginLeft(0);
            }

            rightSideContainer.addView(titleInList.getView(inflater, null, false));
            rightSideContainer.addView(videoLine.getView(inflater, null, false));
        } else {
            rightSideContainer.setVisibility(View.GONE);
        }

        // A relayout is requested only when at least one side is shown.
        if (hasLastWatchedContent || hasQueue) {
            viewHolder.getLayoutView().requestLayout();
        }
    }

    /**
     * Maximum number of queue items on the right; the result is used both as the array bound and
     * as the line's slot count.
     */
    public abstract int getItemsInLine();

    public abstract LinearLayout.LayoutParams getLeftSideContainerLayoutParams();
    public abstract LinearLayout.LayoutParams getRightSideContainerLayoutParams();

    public abstract Rect getLeftSidePadding();
    public abstract Rect getRightSidePadding();

    public abstract Rect getVideoLinePadding();

    /**
     * Wraps ListItemTitleInList so clicks are forwarded to the listener only when one is given.
     * The show-all flag and block id are applied to every title, and the horizontal margin is
     * zeroed when the subclass's needRemoveTitleMargin returns true.
     */
    protected ListItemTitleInList createTitle(final int textResources, final String blockId, final boolean showAllButton, final View.OnClickListener listener) {
        final ListItemTitleInList video = new ListItemTitleInList(textResources) {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        };
        video.setShowButtonAll(showAllButton);
        video.setGrootBlockId(blockId);

        if (needRemoveTitleMargin()) {
            video.setHorizontalMargin(0);
        }
        return video;
    }

    protected boolean needRemoveTitleMargin() {
        return false;
    }

    /**
     * Inflates list_item_watch_history once and caches its left and right LinearLayouts, which
     * onBindViewHolder refills on each bind.
     */
    static class Holder implements IRecyclableHolder {

        private final View mLayoutView;
        private final LinearLayout mLeftSideContainer;
        private final LinearLayout mRightSideContainer;

        public Holder(LayoutInflater inflater) {
            mLayoutView = inflater.inflate(R.layout.list_item_watch_history, null);
            mLeftSideContainer = (LinearLayout) mLayoutView.findViewById(R.id.left);
            mRightSideContainer = (LinearLayout) mLayoutView.findViewById(R.id.right);
        }

        @Override
        public View getLayoutView() {
            return mLayoutView;
        }
    }
}
