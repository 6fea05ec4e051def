/*
 * Sizes the two halves of a tablet watch-history row, and how many items fit in a line, depending
 * on whether there is last-watched content to show. Every override calls hasLastWatchedContent()
 * again, so the layout follows that flag at the moment each getter runs rather than a cached
 * value. Both margins use the block_history_margin_horizontal dimension.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemWatchHistoryTabletPort extends ListItemWatchHistoryTabletBase {

    public ListItemWatchHistoryTabletPort(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public LinearLayout.LayoutParams getLeftSideContainerLayoutParams() {
        // The left side keeps its natural size and gets the horizontal margin only when a
        // last-watched block is present; otherwise it sits flush.
        LinearLayout.LayoutParams res = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (hasLastWatchedContent()) {
            res.leftMargin = mFragment.getDimensionPixelSize(R.dimen.block_history_margin_horizontal);
        }
        return res;
    }

    @Override
    public LinearLayout.LayoutParams getRightSideContainerLayoutParams() {
        // A width of 0 with weight 1 makes the right side fill whatever width the left side leaves
        // in the LinearLayout.
        LinearLayout.LayoutParams res = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (hasLastWatchedContent()) {
            res.rightMargin = mFragment.getDimensionPixelSize(R.dimen.block_history_margin_horizontal);
        }
        return res;
    }

    @Override
    public int getItemsInLine() {
        // Two items per line when the last-watched block takes part of the row, five when the row
        // is free.
        return hasLastWatchedContent() ? 2 : 5;
    }

    @Override
    public Rect getRightSidePadding() {
        final Rect rect;

        if (hasLastWatchedContent()) {
            final int margin = mFragment.getDimensionPixelSize(R.dimen.block_history_margin_horizontal);
            final Point max = BaseUtils.getDisplaySize();
            final int size = max.x / 2;
            final Context context = mFragment.getContext();
            final int width = ContinueWatchListItem.getItemWidth(context);
            final int paddingH = (int) ContinueWatchListItem.getItemPaddingHorizontal(context);

            // Offsets the right side so its content starts past half the display width. Example:
            // display 1200, item width 200, margin 20, horizontal item padding 10 gives 600 - 200
            // - 20 - 20 = 360. A narrow display can make this negative.
            final int left = size - width - margin - paddingH * 2;
            rect = new Rect(left, 0, 0, 0);
        } else {
            rect = new Rect();
        }

        return rect;
    }

    @Override
    public Rect getLeftSidePadding() {
        return new Rect();
    }

    @Override
    public Rect getVideoLinePadding() {
        final Rect rect;
        if (hasLastWatchedContent()) {
            final int margin = mFragment.getDimensionPixelSize(R.dimen.block_history_margin_horizontal);
            final Point max = BaseUtils.getDisplaySize();
            final int size = max.x / 2;
            // A fifth of the display width stands in for one item here, unlike the right-side
            // padding, which uses ContinueWatchListItem's width.
            final int width = max.x / 5;
            // With a 1200px display and a 20px margin this is 600 - 480 - 20 = 100, applied as
            // right padding.
            final int left = size - width * 2 - margin;
            rect = new Rect(0, 0, left, 0);
        } else {
            rect = new Rect();
        }

        return rect;
    }

    @Override
    protected boolean needRemoveTitleMargin() {
        // The title margin is dropped exactly when the last-watched block is shown.
        return hasLastWatchedContent();
    }
}
