/*
 * Base binding for a notifications title layout; its constructor takes the title text view and
 * passes the binding component, root and field count to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class UikitNotificationsTitleBinding extends ViewDataBinding {

    public UikitNotificationsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
