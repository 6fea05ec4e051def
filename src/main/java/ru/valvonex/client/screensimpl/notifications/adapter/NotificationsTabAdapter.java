/*
 * Adapter that turns an array of NotificationItemState into NotificationHolder rows. It supplies
 * three hooks to BaseSubscriableAdapter: building a holder from an inflated
 * NotificationItemLayoutBinding, a stable id for each item, and the one view type used for every
 * row.
 */
package ru.valvonex.client.screensimpl.notifications.adapter;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.notifications.holder.NotificationHolder;
import ru.valvonex.models.screen.state.NotificationItemState;
import ru.valvonex.screen.databinding.NotificationItemLayoutBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public final class NotificationsTabAdapter extends BaseSubscriableAdapter<NotificationItemState, NotificationItemLayoutBinding, NotificationHolder> {

    public NotificationsTabAdapter(BaseScreen.AutoSubscriptionProvider provider) {
        // The provider goes straight to the base adapter.
        super(provider);
    }

    @Override
    public NotificationHolder createLayoutBindingViewHolder(RecyclerViewType type, NotificationItemLayoutBinding layoutBinding) {
        return new NotificationHolder(layoutBinding);
    }

    @Override
    public long getUniqueItemId(NotificationItemState[] items, NotificationItemState data, int position) {
        // The id comes from the item's uniqueId and not from its position, so a row keeps its id
        // when items shift.
        return data.uniqueId;
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(NotificationItemState[] data, int position, NotificationItemState item) {
        // Every row uses the same type, so the type given to createLayoutBindingViewHolder is
        // always NOTIFICATION_ITEM.
        return RecyclerViewTypeImpl.NOTIFICATION_ITEM;
    }
}
