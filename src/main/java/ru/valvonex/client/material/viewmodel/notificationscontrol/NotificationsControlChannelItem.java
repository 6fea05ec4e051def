/*
 * Holds one notification channel's title, id, type and a mutable state string that the adapter
 * reads to enable and check its checkbox.
 */
package ru.valvonex.client.material.viewmodel.notificationscontrol;

public final class NotificationsControlChannelItem {
    final String mTitle;
    public final int mId;
    public String mState;
    public final String mType;

    public NotificationsControlChannelItem(String title, int id, String type, String state) {
        mTitle = title;
        mId = id;
        mState = state;
        mType = type;
    }
}
