/*
 * Landscape layout for the two-sided block: the left side wraps its content, and the right side
 * takes weight 6 with a margin and padding that apply only when the left side is shown. The number
 * of queue items per line shrinks as more continue-watching items take space on the left.
 */
package ru.valvonex.client.view.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemWatchHistoryTabletLand extends ListItemWatchHistoryTabletBase {

    public ListItemWatchHistoryTabletLand(final BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public LinearLayout.LayoutParams getLeftSideContainerLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LinearLayout.LayoutParams getRightSideContainerLayoutParams() {
        // A width of 0 with weight 6 lets the parent LinearLayout size the right side from its
        // weight.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 6f);
        if (hasLastWatchedContent()) {
            params.leftMargin = getRightSideLeftMargin();
        }
        return params;
    }

    @Override
    public int getItemsInLine() {
        // Each continue-watching item costs two queue slots out of seven. One item leaves 5 queue
        // slots, two leave 3, and with no left side the line holds 8.
        return hasLastWatchedContent() ? 7 - (mLastWatchedContent.length * 2) : 8;
    }

    private int getRightSideLeftMargin() {
        // Returns 0 when there is no left side.
        return hasLastWatchedContent() ? mFragment.getDimensionPixelSize(R.dimen.block_history_margin_horizontal) : 0;
    }

    @Override
    public Rect getRightSidePadding() {
        if (hasLastWatchedContent()) {
            final Point displaySize = BaseUtils.getDisplaySize();
            // The left padding is one eighth of the display width, so a display 1920 px wide gives
            // 240 px.
            return new Rect(displaySize.x / 8, 0, 0, 0);
        }
        // An empty Rect is all zeros, so the right side gets no padding when it stands alone.
        return new Rect();
    }

    @Override
    public Rect getLeftSidePadding() {
        return new Rect();
    }

    @Override
    public Rect getVideoLinePadding() {
        return new Rect();
    }
}
