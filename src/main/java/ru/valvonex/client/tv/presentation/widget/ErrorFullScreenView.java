package ru.valvonex.client.tv.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The full-screen container of the card billing screen's error (fragment_billing_by_card's vError):
 * CardBillingFragment inflates view_billing_error into it and shows or hides it.
 */
public class ErrorFullScreenView extends FrameLayout {

    public ErrorFullScreenView(Context context) {
        super(context);
    }

    public ErrorFullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
