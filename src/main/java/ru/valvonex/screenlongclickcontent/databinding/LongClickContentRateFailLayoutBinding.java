/*
 * Abstract binding for the rate-failure layout that exposes only the retry button; its constructor
 * also takes the icon and title views but keeps neither.
 */
package ru.valvonex.screenlongclickcontent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class LongClickContentRateFailLayoutBinding extends ViewDataBinding {
    public final UiKitButton retryRate;

    public LongClickContentRateFailLayoutBinding(Object _bindingComponent, View _root, int localFieldCount, ImageView icon, UiKitTextView title, UiKitButton retryRate) {
        super(_bindingComponent, _root, localFieldCount);
        this.retryRate = retryRate;
    }
}
