/*
 * Turns clicks on bound action items into OnActionClickedListener calls. When a listener was
 * given, each bind installs a click handler through the item's presenter that casts the bound item
 * to BaseAction and reports it with a one-based position. With a null listener no handler is
 * installed, and attach, detach and unbind add nothing.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.details;

import androidx.leanback.widget.ItemBridgeAdapter;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;

public final class ActionsItemBridgeAdapter extends ItemBridgeAdapter {

    final OnActionClickedListener mOnActionClickedListener;

    public ActionsItemBridgeAdapter(final OnActionClickedListener onActionClickedListener) {
        mOnActionClickedListener = onActionClickedListener;
    }

    @Override
    public final void onAttachedToWindow(final ViewHolder viewHolder) {
    }

    @Override
    public final void onDetachedFromWindow(final ViewHolder viewHolder) {
    }

    @Override
    public final void onBind(final ViewHolder ibvh) {
        if (mOnActionClickedListener != null) {
            ibvh.getPresenter().setOnClickListener(ibvh.getViewHolder(), view -> {
                if (mOnActionClickedListener != null) {
                    // getAdapterPosition is zero-based, so the first action is reported as 1; the
                    // position is read when the click happens, not at bind time.
                    mOnActionClickedListener.onActionClicked((BaseAction) ibvh.getItem(), ibvh.getAdapterPosition() + 1);
                }
            });
        }
    }

    @Override
    public final void onUnbind(final ViewHolder ibvh) {
    }

    public interface OnActionClickedListener {

        void onActionClicked(BaseAction action, int position);
    }
}
