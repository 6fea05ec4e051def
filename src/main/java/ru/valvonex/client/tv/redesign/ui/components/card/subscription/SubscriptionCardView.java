/*
 * Card for a subscription item that shows a title and a button label on its bound view, and pulls
 * itself upward with a negative top margin when it is created.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemSubscriptionBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

/**
 * Карточка подписки
 */
@SuppressLint("ViewConstructor")
public final class SubscriptionCardView extends BaseCardView<UikitItemSubscriptionBinding> {

    public SubscriptionCardView(final Context context, final int columnCount) {
        // The column count comes from the caller, while the other two base arguments are fixed for
        // this card.
        super(context, columnCount, 0f, false);
        // Layout params exist here only if the base constructor set them, and when they are null
        // the margin step is skipped. Params that are not MarginLayoutParams would make this cast
        // throw ClassCastException.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = -getResources().getDimensionPixelSize(R.dimen.element_spacing_8);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_subscription;
    }

    public void setTitle(final CharSequence title) {
        mBinding.itemSubscriptionTitle.setText(title);
    }

    public void setButtonText(final CharSequence buttonText) {
        mBinding.itemSubscriptionButton.setTitle(buttonText);
    }
}
