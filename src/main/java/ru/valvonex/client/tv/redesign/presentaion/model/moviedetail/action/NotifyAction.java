/*
 * Notify-type action with a title and an icon; mIsInNotify stays mutable, so callers can flip it
 * after construction.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

/**
 * Action for add/remove content to notifications
 */

public final class NotifyAction extends BaseAction {
    public boolean mIsInNotify;

    public NotifyAction(CharSequence title, int iconRes, boolean isInNotify) {
        super(MovieDetailActionType.ACTION_NOTIFY, title, null, iconRes);
        mIsInNotify = isInNotify;
    }
}
