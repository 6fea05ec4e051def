/*
 * Immutable value carrying only whether unread notifications exist. Equality and hash depend on
 * that one flag, so the hash is 1 for true and 0 for false.
 */
package ru.valvonex.client.tv.presentation.model.profile;

public class LocalNotificationsModel {
    public final boolean mHasUnread;

    public LocalNotificationsModel(boolean hasUnread) {
        mHasUnread = hasUnread;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalNotificationsModel that = (LocalNotificationsModel) o;
        return mHasUnread == that.mHasUnread;
    }

    @Override
    public final int hashCode() {
        return (mHasUnread ? 1 : 0);
    }
}
