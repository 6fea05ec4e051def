/*
 * Binds a payment-method row from resource ids and a price string, all fixed at construction. The
 * icon and header come from resources, the price is set as plain text, and the description row
 * appears only when a description resource is supplied.
 */
package ru.valvonex.client.tv.presentation.guide.binder;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.controller.SimpleActionBinder;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ViewUtils;

public final class PaymentTypeBinder extends SimpleActionBinder {

    private final int mTitleResId;
    private final int mIconResId;
    private final String mPrice;
    private final int mDescriptionResId;

    public PaymentTypeBinder(int titleResId, int iconResId, String price, int descriptionResId) {
        mTitleResId = titleResId;
        mIconResId = iconResId;
        mPrice = price;
        mDescriptionResId = descriptionResId;
    }

    @Override
    public void bindAction(GuidedActionsStylist.ViewHolder viewHolder, GuidedAction action, View view) {
        final ImageView icon = ViewUtils.findView(view, R.id.icon);
        final UiKitTextView header = ViewUtils.findView(view, R.id.header);
        final UiKitTextView price = ViewUtils.findView(view, R.id.price);
        final UiKitTextView description = ViewUtils.findView(view, R.id.desc);

        // Icon and header take resource ids, so they use the int overloads; only the price is a
        // ready-made string.
        icon.setImageResource(mIconResId);
        header.setText(mTitleResId);
        price.setText(mPrice);

        // A non-positive id such as 0 marks "no description" and hides the row without setting its
        // text. A positive id is set as the text and the row is shown.
        boolean hasDescription = mDescriptionResId > 0;
        if (hasDescription) {
            description.setText(mDescriptionResId);
            ViewUtils.setViewVisible(description, true);
        } else {
            ViewUtils.setViewVisible(description, false);
        }
    }
}
