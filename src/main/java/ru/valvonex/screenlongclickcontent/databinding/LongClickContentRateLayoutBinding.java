/*
 * Abstract binding for the rating layout that exposes its title, subtitle, option selector and
 * send button. The constructor takes the views in the order rate, sendRate, subTitle, title, and
 * the subclass must pass them in that order.
 */
package ru.valvonex.screenlongclickcontent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitOptionSelector;
import ru.valvonex.uikit.UiKitTextView;

public abstract class LongClickContentRateLayoutBinding extends ViewDataBinding {
    public final UiKitOptionSelector rate;

    public final UiKitButton sendRate;

    public final UiKitTextView subTitle;

    public final UiKitTextView title;

    public LongClickContentRateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitOptionSelector rate, UiKitButton sendRate, UiKitTextView subTitle, UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subTitle = subTitle;
        this.title = title;
        this.rate = rate;
        this.sendRate = sendRate;
    }
}
