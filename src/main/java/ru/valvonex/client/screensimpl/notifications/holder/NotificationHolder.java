/*
 * Row holder for one notification. bindState hands the state to the data binding. recycleViews
 * releases the row's images when the holder is reused. A tap on the row fires
 * NotificationsTabItemClickEvent on the bus with the holder's current adapter position.
 */
package ru.valvonex.client.screensimpl.notifications.holder;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.notifications.event.NotificationsTabItemClickEvent;
import ru.valvonex.models.screen.state.NotificationItemState;
import ru.valvonex.screen.databinding.NotificationItemLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class NotificationHolder extends SubscribableScreenViewHolder<NotificationItemLayoutBinding, NotificationItemState> {

    public NotificationHolder(NotificationItemLayoutBinding bindings) {
        super(bindings);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Returns null because the row uses no subscriptions.
        return null;
    }


    @Override
    public void bindState(NotificationItemLayoutBinding binding, NotificationItemState state) {
        binding.setState(state);
    }

    @Override
    public void recycleViews(NotificationItemLayoutBinding binding) {
        // The image view's bitmap is cleared first, then the widget's own bitmaps.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.notification.getImageView());
        binding.notification.clearAndRecycleBitmaps();
    }

    @Override
    public void createClicksCallbacks(NotificationItemLayoutBinding binding) {
        // The position is read when the click happens, not at bind time, so it follows moves made
        // since binding; during a removal RecyclerView can return NO_POSITION (-1), and that value
        // is passed on unchanged.
        binding.getRoot().setOnClickListener(view -> getBus().fireEvent(new NotificationsTabItemClickEvent(getAdapterPosition())));
    }
}
