/*
 * An ACTION_NOTIFY action with a title and an icon but no subtitle, so it uses the one-line
 * layout. mIsInNotify is fixed at creation.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail.action;

import androidx.annotation.DrawableRes;

public class NotifyAction extends BaseAction {
    public final boolean mIsInNotify;

    public NotifyAction(final CharSequence title,
                        @DrawableRes final int iconRes,
                        final boolean isInNotify) {
        super(DetailActionType.ACTION_NOTIFY, title, null, iconRes);
        mIsInNotify = isInNotify;
    }
}
