/*
 * Base binding for a title item; the constructor accepts two text views along with the binding
 * arguments it passes to the base class.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class UikitItemTitleBinding extends ViewDataBinding {

    public UikitItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitTextView firstText, UiKitTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
