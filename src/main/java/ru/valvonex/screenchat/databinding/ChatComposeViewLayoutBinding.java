/*
 * Holds a typed reference to a layout's single ComposeView. The view is fixed at construction and
 * passed, with the other arguments, straight to the ViewDataBinding base.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ChatComposeViewLayoutBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public ChatComposeViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
