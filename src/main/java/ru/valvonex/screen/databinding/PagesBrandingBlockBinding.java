/*
 * Declares the branding block binding with one ImageView and one BlockState variable held in
 * mState. setState is abstract, and the concrete subclass loads the state's image URL into the
 * view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;

public abstract class PagesBrandingBlockBinding extends ViewDataBinding {

    // views
    public final ImageView brandingImage;
    // variables
    public BlockState mState;
public PagesBrandingBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
, ImageView brandingImage
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandingImage = brandingImage;
    }
    public abstract void setState(BlockState State);
}
