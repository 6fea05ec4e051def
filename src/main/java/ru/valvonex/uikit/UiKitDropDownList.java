/*
 * Shows drop-down rows as a ListView with fixed padding and no dividers. It accepts only
 * UiKitDropDownAdapter, and it reports dismissal to one listener: true for a released back key,
 * false for a touch outside its bounds. In both cases it also clears the adapter's stubs. Every
 * item tap stores the tapped position as the adapter's selection and redraws the rows before any
 * user listener runs. measureTotalWidthAndHeight sizes the list from its rows, capped at a maximum
 * height.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

public class UiKitDropDownList extends ListView implements UiKitPopupView {
    /**
     * May be null; each dismiss path checks it before calling.
     */
    public OnDismissListener mOnDismissListener;

    public interface OnDismissListener {
        void onDismiss(boolean fromBackButton);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any other adapter is ignored and the current one stays, which keeps the later casts to
        // UiKitDropDownAdapter valid.
        if (adapter instanceof UiKitDropDownAdapter) {
            super.setAdapter(adapter);
        }
    }

    public UiKitDropDownList(Context context) {
        super(context);
        final Resources res = context.getResources();
        setBackgroundColor(res.getColor(R.color.ds_white_120));
        setPadding(0,
                res.getDimensionPixelSize(R.dimen.ds_normal_indent_x8),
                0,
                res.getDimensionPixelSize(R.dimen.ds_normal_indent_x7));

        setDividerHeight(0);
        // Passing null still installs the selecting wrapper, so taps update the selection even
        // with no listener.
        setOnItemClickListener(null);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on key release, and the event is still passed on to super afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(true);
            }
            final ListAdapter adapter = getAdapter();
            if (adapter instanceof UiKitDropDownAdapter) {
                ((UiKitDropDownAdapter) adapter).clearStubs();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        // A press that starts outside the view's bounds, or an ACTION_OUTSIDE event, dismisses the
        // list and is consumed; any other touch goes to the normal list handling.
        if ((ev.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()))
                || ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(false);
            }
            final ListAdapter adapter = getAdapter();
            if (adapter instanceof UiKitDropDownAdapter) {
                ((UiKitDropDownAdapter) adapter).clearStubs();
            }
            return true;
        }
        else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public final Pair<Integer, Integer> measureTotalWidthAndHeight(int width, int maxHeight) {
        // Starts from the padding. For example, vertical padding 15, three rows of 40 and
        // maxHeight 100 give 55, then 95, then 135, which is clamped to 100.
        int h = getPaddingTop() + getPaddingBottom();
        int w = getPaddingLeft() + getPaddingRight();
        final Adapter adapter = getAdapter();
        if (adapter == null) {
            return new Pair<>(w, h);
        }
        int size = adapter.getCount();
        for (int i = 0; i < size; i++) {
            // A null convertView makes the adapter build a fresh row for each measurement.
            final View elementView = adapter.getView(i, null, this);
            elementView.measure(
                    width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            elementView.forceLayout();
            h += elementView.getMeasuredHeight();
            w = Math.max(w, elementView.getMeasuredWidth());
            // Rows after the cap are still measured, because the width can still grow from wider
            // rows.
            if (h >= maxHeight) {
                h = maxHeight;
            }
        }
        return new Pair<>(w, h);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        // The cast holds because setAdapter only accepts UiKitDropDownAdapter.
        super.setOnItemClickListener((parent, view, pos, id) -> {
            final UiKitDropDownAdapter adapter = (UiKitDropDownAdapter) getAdapter();
            adapter.mSelectedPosition = pos;
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(parent, view, pos, id);
            }
        });
    }

}
