/*
 * A Leanback bridge adapter for a row of card actions. On each bind it installs a click handler on
 * the item's presenter. The handler reports the bound BaseAction and its adapter position to the
 * single listener given at construction. Unbind and window attach and detach do nothing.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.details;

import androidx.leanback.widget.ItemBridgeAdapter;

import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction;

public class ActionsItemBridgeAdapter extends ItemBridgeAdapter {

    public interface OnActionClickedListener {
        void onActionClicked(BaseAction action, int itemPosition);
    }

    public final OnActionClickedListener mOnActionClickedListener;

    public ActionsItemBridgeAdapter(OnActionClickedListener listener) {
        mOnActionClickedListener = listener;
    }

    @Override
    public final void onBind(final ViewHolder holder) {
        // With a null listener no click handler is installed at all.
        if (mOnActionClickedListener != null) {
            holder.getPresenter().setOnClickListener(holder.getViewHolder(), v -> {
                if (mOnActionClickedListener != null) {
                    // The item is cast to BaseAction, so any other item type in this adapter makes
                    // the click throw ClassCastException.
                    mOnActionClickedListener.onActionClicked((BaseAction) holder.getItem(), holder.getPosition());
                }
            });
        }
    }

    /**
     * The click handler is not removed here; the next bind of this holder sets a new one.
     */
    @Override
    public final void onUnbind(ViewHolder holder) {

    }


    @Override
    public final void onAttachedToWindow(ViewHolder holder) {

    }

    @Override
    public final void onDetachedFromWindow(ViewHolder holder) {

    }
}
