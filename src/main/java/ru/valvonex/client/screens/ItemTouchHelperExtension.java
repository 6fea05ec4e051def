package ru.valvonex.client.screens;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe of list rows (downloads, history, watch later, purchases) on androidx's ItemTouchHelper:
 * the callback decides which rows move, draws the moving front view and hears a finished swipe.
 * A row swiped out stays open until the adapter rebinds it or closeOpened brings it back.
 */
public class ItemTouchHelperExtension {

    /** A row that can be swiped: the width of the action it uncovers. */
    public interface Extension {
        float getActionWidth();
    }

    public abstract static class Callback {

        /** ItemTouchHelper's movement flags for the row, 0 when it does not move. */
        public abstract int getMovementFlags(RecyclerView.ViewHolder holder);

        /** The row was swiped past its threshold. */
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder);

        /** Moves the front view of the row by dX. */
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            getItemFrontView(holder).setTranslationX(dX);
        }

        /** The view that moves under the finger; the whole row unless a holder has a front. */
        public View getItemFrontView(RecyclerView.ViewHolder holder) {
            return holder.itemView;
        }

        /** Part of the row's width a swipe must pass to count. */
        public float getSwipeThreshold(RecyclerView.ViewHolder holder) {
            return 0.5f;
        }
    }

    /** State of a row moving back into place; mFraction is the share of the way already done. */
    public static class RecoverAnimation {
        public float mFraction;
    }

    public final Callback mCallback;

    public final ItemTouchHelper mItemTouchHelper;

    public RecyclerView mRecyclerView;

    /** The row last swiped out, while it is not brought back. */
    public RecyclerView.ViewHolder mOpened;

    public ItemTouchHelperExtension(final Callback callback) {
        mCallback = callback;
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return callback.getMovementFlags(viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                mOpened = viewHolder;
                callback.onSwiped(viewHolder);
            }

            @Override
            public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
                return callback.getSwipeThreshold(viewHolder);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                callback.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                callback.getItemFrontView(viewHolder).setTranslationX(0f);
            }
        });
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /** Brings the row last swiped out back into place. */
    public void closeOpened() {
        closeOpenedPreItem(null);
    }

    /** Brings the row last swiped out back into place, unless it is keep. */
    public void closeOpenedPreItem(RecyclerView.ViewHolder keep) {
        final RecyclerView.ViewHolder opened = mOpened;
        if (opened == null || opened == keep) {
            return;
        }
        mOpened = null;
        mCallback.getItemFrontView(opened).setTranslationX(0f);
        final int position = opened.getBindingAdapterPosition();
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null && position != RecyclerView.NO_POSITION) {
            mRecyclerView.getAdapter().notifyItemChanged(position);
        }
    }
}
