/*
 * Plain FrameLayout subclass with no behavior of its own; its constructors allow creation from
 * code and from XML.
 */
package ru.valvonex.client.tv.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuccessBillingView extends FrameLayout {

    public SuccessBillingView(Context context) {
        super(context);
    }

    public SuccessBillingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
