/*
 * Adapts an array of NotificationItemState into a recycler list in which every row uses the
 * notifications_screen_item layout. The base adapter asks this class for a view type, a stable id
 * and a holder for each binding. The holder then links a row click to a NotificationClickEvent
 * that carries the row position. It also pushes the item state into the data binding and releases
 * bitmaps when the row is recycled.
 */
package ru.valvonex.client.screensimpl.notifications.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.notifications.event.NotificationClickEvent;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.NotificationItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screennotifications.R;
import ru.valvonex.screennotifications.databinding.NotificationsScreenItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public final class NotificationsScreenAdapter extends
        BaseSubscriableAdapter<NotificationItemState, NotificationsScreenItemBinding, NotificationsScreenAdapter.NotificationHolder> {

    public NotificationsScreenAdapter(BaseScreen.AutoSubscriptionProvider screen) {
        super(screen);
    }

    @Override
    protected final RecyclerViewType getItemRecyclerViewType(NotificationItemState[] items, int position, NotificationItemState item) {
        // Every item maps to the same layout with the second argument fixed at 0, so all rows
        // share one view type whatever their position or content.
        return new CustomRecyclerViewType(R.layout.notifications_screen_item, 0);
    }

    @Override
    public final long getUniqueItemId(NotificationItemState[] items, NotificationItemState item, int position) {
        // The stable id comes from the item's uniqueId, not its position.
        return item.uniqueId;
    }

    @Override
    protected final NotificationHolder createLayoutBindingViewHolder(RecyclerViewType holderResourceId, NotificationsScreenItemBinding binding) {
        // holderResourceId is ignored because only one view type is ever produced.
        return new NotificationHolder(binding);
    }

    static final class NotificationHolder extends SubscribableScreenViewHolder {

        private NotificationHolder(NotificationsScreenItemBinding binding) {
            super(binding);
        }

        @Override
        public final BaseScreen.Subscriber createSubscriptionCallbacks() {
            return null;
        }

        @Override
        public final void createClicksCallbacks(ViewDataBinding bindingObj) {
            NotificationsScreenItemBinding binding = (NotificationsScreenItemBinding) bindingObj;
            // getCurrPos is read when the click happens, not when the listener is set, so the
            // event reports the row's position at tap time.
            binding.getRoot().setOnClickListener(v -> getBus().fireEvent(new NotificationClickEvent(getCurrPos())));
        }

        @Override
        public final void bindState(ViewDataBinding bindingObj, ScreenState baseItemState) {
            NotificationsScreenItemBinding binding = (NotificationsScreenItemBinding) bindingObj;
            // The cast assumes the base passes a NotificationItemState; any other ScreenState
            // throws ClassCastException here.
            binding.setState((NotificationItemState) baseItemState);
        }

        @Override
        public final void recycleViews(ViewDataBinding bindingObj) {
            NotificationsScreenItemBinding binding = (NotificationsScreenItemBinding) bindingObj;
            // The image view's bitmap is cleared first, then the notification view's own bitmaps,
            // so a reused row starts without the previous item's images.
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.notification.getImageView());
            binding.notification.clearAndRecycleBitmaps();
        }
    }
}
