/*
 * Three-column notification card with ratio 2.657f and true as the inversion flag. Its setters
 * pass title, caption, extra text and read state to the notification view in the binding.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemNotificationBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class NotificationCardView extends BaseCardView<UikitItemNotificationBinding> {

    public NotificationCardView(Context context) {
        super(context, 3, 2.657f, true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_notification;
    }

    public void setTitle(CharSequence title) {
        mBinding.notification.setTitle(title);
    }

    public void setCaption(CharSequence caption) {
        mBinding.notification.setCaption(caption);
    }

    public void setExtra(CharSequence subtitle) {
        mBinding.notification.setExtra(subtitle);
    }

    /**
     * isRead goes to the notification view unchanged, and that view decides how read and unread
     * items look.
     */
    public void setIsRead(boolean isRead) {
        mBinding.notification.setIsRead(isRead);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mBinding.notification.setEnabled(enabled);
        setFocusable(enabled);
    }

}
