/*
 * Binds one purchase row: the price text given at construction goes into the title view, and the
 * icon's visibility follows the HD flag. Both values are fixed per instance, so each option row
 * needs its own binder.
 */
package ru.valvonex.client.tv.presentation.guide.binder;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.controller.SimpleActionBinder;
import ru.valvonex.utils.ViewUtils;

public final class BuyContentBinder extends SimpleActionBinder {

    private final CharSequence mPrice;
    /**
     * Passed straight to ViewUtils.setViewVisible for the icon view.
     */
    private final boolean mIsNeedToHdButton;

    public BuyContentBinder(CharSequence price, boolean isNeedToHdButton) {
        mPrice = price;
        mIsNeedToHdButton = isNeedToHdButton;
    }

    @Override
    public final void bindAction(GuidedActionsStylist.ViewHolder viewHolder, GuidedAction action, View view) {
        final TextView textView = ViewUtils.findView(view, R.id.title);
        textView.setText(mPrice);

        final View icon = ViewUtils.findView(view, R.id.icon);
        ViewUtils.setViewVisible(icon, mIsNeedToHdButton);
    }
}
