package ru.valvonex.uikit;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.WindowManager;

public class UiKitDropDown {

    /** Параметры раскрывающегося списка */

    public final UiKitPopupWindow mPopup;
    public final View mAnchorView;
    public final UiKitDropDownAdapter mAdapter;
    public int mHorizontalOffset;
    public int mVerticalOffset;
    public final ContentChangeListener mContentChangeListener;

    public UiKitDropDown(Context context, View anchor, UiKitDropDownAdapter adapter, boolean hasStripe, boolean hasIcon, UiKitPopupView listWithContent) {
        // Both are used without null checks later, so the constructor refuses them here.
        if ((anchor == null) || (adapter == null)) {
            throw new IllegalArgumentException("Anchor view and adapter should not be null");
        }
        mAnchorView = anchor;
        mAdapter = adapter;
        // The icon and stripe flags are stored on the adapter, because the adapter builds the
        // rows.
        adapter.mHasIcons = hasIcon;
        adapter.mHasStripe = hasStripe;
        mPopup = new UiKitPopupWindow(context);
        if (!mPopup.mIsShowing) {
            mPopup.mContentView = listWithContent;
            // When the content view asks to be dismissed, the popup closes.
            listWithContent.setOnDismissListener(mPopup::dismiss);
        }
        mContentChangeListener = new ContentChangeListener();
    }

    /**
     * Shows the list beside its anchor, offset by mHorizontalOffset and mVerticalOffset, and keeps
     * its height following the adapter's content while it shows.
     */
    public final void show() {
        // Registering the observer again throws IllegalStateException; a repeated show ignores it.
        try {
            mAdapter.registerDataSetObserver(mContentChangeListener);
        } catch (IllegalStateException ignored) {
        }
        mPopup.show(mAnchorView, mHorizontalOffset, mVerticalOffset);
    }

    /** Tells listener (null: nobody) when the list's popup closes. */
    public final void setOnDismissListener(final Runnable listener) {
        mPopup.setOnDismissListener(listener);
    }

    /** Shows the row at position as the selected one (-1: none) and redraws the rows. */
    public final void setSelectedPosition(final int position) {
        mAdapter.mSelectedPosition = position;
        mAdapter.notifyDataSetChanged();
    }

    public final void dismiss() {
        try {
            // Android's data set observable throws IllegalStateException for an observer that
            // isn't registered. Ignoring it lets dismiss run more than once.
            mAdapter.unregisterDataSetObserver(mContentChangeListener);
        } catch (IllegalStateException ignored) {
        }
        // Only a showing popup is dismissed.
        if (mPopup.mIsShowing) {
            mPopup.dismiss(false);
        }
    }

    public class ContentChangeListener extends DataSetObserver {
        @Override
        public final void onChanged() {
            // Measures the content again, capped to the height available under the anchor.
            final int height = (Integer) mPopup.getContentWidthAndHeight(
                    mPopup.getMaxAvailableHeight(mPopup.mAnchor, mPopup.mAnchorYoff)).second;
            // The window is only resized when the height actually changes. This avoids a layout
            // pass on every data change.
            if (height != mPopup.mLastHeight) {
                mPopup.mHeight = height;
                mPopup.mLastHeight = height;
                final WindowManager.LayoutParams layoutParams =
                        (WindowManager.LayoutParams) mPopup.mContentView.getView().getLayoutParams();
                layoutParams.height = height;
                mPopup.mWindowManager.updateViewLayout(mPopup.mContentView.getView(), layoutParams);
            }
        }
    }

}
