/*
 * Declares the binding base for a channel item layout whose only bound view is an ImageView
 * exposed as logo. It carries no state variable.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BroadcastScreenChannelItemLayoutBinding extends ViewDataBinding {

    public final android.widget.ImageView logo;

    public BroadcastScreenChannelItemLayoutBinding(Object _bindingComponent,
    View _root, int _localFieldCount, android.widget.ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
    }

}
