/*
 * Immutable snapshot of what a vertical grid showed when a scroll settled or an item was clicked.
 * The constructor copies every field of a mutable Builder, which the runnable fills before handing
 * the event to the listener.
 */
package ru.valvonex.client.tv.ui.rocket;

import java.util.List;

public final class GridRocketEvent {
    public final int mFirstVisiblePosition;
    public final int mLastVisiblePosition;
    public final List<Object> mVisibleList;
    public final int mUiPosition;
    public final Object mItem;
    public final boolean mIsClick;
    public final boolean mIsLongClick;

    public GridRocketEvent(final Builder builder) {
        mFirstVisiblePosition = builder.mFirstVisiblePosition;
        mLastVisiblePosition = builder.mLastVisiblePosition;
        // The list reference is taken as is, so the event and its builder share one list.
        mVisibleList = builder.mVisibleList;
        mUiPosition = builder.mUiPosition;
        mItem = builder.mCurrentItem;
        mIsClick = builder.mIsClick;
        mIsLongClick = builder.mIsLongClick;
    }

    public final static class Builder {

        public int mFirstVisiblePosition;
        public int mLastVisiblePosition;
        public List<Object> mVisibleList;
        public int mUiPosition;
        public Object mCurrentItem;
        public boolean mIsClick;
        public boolean mIsLongClick;
    }
}
