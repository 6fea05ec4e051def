/*
 * Declares the logo sub-layout binding, which exposes its single image view as a final field
 * assigned once in the constructor for subclasses and callers to use.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BroadcastScreenLogoLayoutBinding extends ViewDataBinding {

    public final ImageView logo;

    public BroadcastScreenLogoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
    }
}
