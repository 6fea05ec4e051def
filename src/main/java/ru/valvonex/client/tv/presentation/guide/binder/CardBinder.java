/*
 * Binds a card row: the card number string goes into the title view, and the icon view gets the
 * drawable resource given at construction.
 */
package ru.valvonex.client.tv.presentation.guide.binder;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.controller.SimpleActionBinder;
import ru.valvonex.utils.ViewUtils;

public final class CardBinder extends SimpleActionBinder {

    private final String mCardNumber;
    private final int mIconRes;

    public CardBinder(String cardNumber, int iconRes) {
        mCardNumber = cardNumber;
        mIconRes = iconRes;
    }

    @Override
    public final void bindAction(GuidedActionsStylist.ViewHolder viewHolder, GuidedAction action, View view) {
        final TextView titleView = ViewUtils.findView(view, R.id.title);
        titleView.setText(mCardNumber);

        final ImageView iconView = ViewUtils.findView(view, R.id.icon);
        // Zero means no icon resource, so the view is hidden instead of loading an image. Any
        // non-zero id is set as the image and the view is made visible.
        if (mIconRes != 0) {
            iconView.setImageResource(mIconRes);
            ViewUtils.setViewVisible(iconView, true);
        } else {
            ViewUtils.setViewVisible(iconView, false);
        }
    }
}
