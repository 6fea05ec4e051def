/*
 * Feeds NotificationTopicState items into a recycler list, one row per notification topic, through
 * the shared subscribable adapter base. The base calls back here to build a
 * NotificationTopicHolder for each row binding, to get a stable item id, and to choose the row
 * layout. Every row uses the same topic layout.
 */
package ru.valvonex.client.screensimpl.notificationssettings.adapters;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.notificationssettings.holders.NotificationTopicHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.NotificationTopicState;
import ru.valvonex.screennotificationssettings.R;
import ru.valvonex.screennotificationssettings.databinding.NotificationsSettingsScreenTopicBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class NotificationTopicAdapter extends BaseSubscriableAdapter<NotificationTopicState, NotificationsSettingsScreenTopicBinding, NotificationTopicHolder> {

    public NotificationTopicAdapter(BaseScreen.AutoSubscriptionProvider provider){
        super(provider);
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType recyclerViewType, ViewDataBinding binding) {
        // The cast holds because getItemRecyclerViewType only ever names the topic layout, so
        // every binding passed in is a topic binding.
        return new NotificationTopicHolder((NotificationsSettingsScreenTopicBinding) binding);
    }

    @Override
    public final long getUniqueItemId(int pos, NotificationTopicState holderState, NotificationTopicState[] allData) {
        // The id comes from the topic itself rather than from pos, so a row keeps its id when its
        // place in the list changes.
        return holderState.id;
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(int pos, NotificationTopicState holderState, NotificationTopicState[] allData) {
        return new CustomRecyclerViewType(R.layout.notifications_settings_screen_topic, 0);
    }
}
