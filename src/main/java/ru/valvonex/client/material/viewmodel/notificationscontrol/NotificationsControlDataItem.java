/*
 * Describes one group of notification channels for the expandable adapter, exposing its channel
 * array as the group's child list and starting expanded.
 */
package ru.valvonex.client.material.viewmodel.notificationscontrol;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;

public final class NotificationsControlDataItem implements ExpandableRecyclerAdapter.Parent<NotificationsControlChannelItem> {
    final String mTitle;
    final String mDescription;
    public final int mId;
    public final NotificationsControlChannelItem[] mChannels;

    public NotificationsControlDataItem(String title, String description, int id, NotificationsControlChannelItem[] channels) {
        mTitle = title;
        mDescription = description;
        mId = id;
        mChannels = channels;
    }

    @Override
    public List<NotificationsControlChannelItem> getChildList() {
        // Arrays.asList wraps the array without copying, so the list is fixed-size and writes go
        // through to mChannels.
        return Arrays.asList(mChannels);
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
