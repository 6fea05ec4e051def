/*
 * Abstract data-binding class for the branding block. It holds the bound image view and the
 * current BrandingBlockState, and leaves setState to the implementation, which marks the state
 * dirty and requests a rebind.
 */
package ru.valvonex.screen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.models.screen.state.BrandingBlockState;

public abstract class BrandingBlockBinding extends ViewDataBinding {
    public final ImageView brandingImage;

    protected BrandingBlockState mState;

    protected BrandingBlockBinding(Object _bindingComponent, View _root, ImageView brandingImage) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, 0);
        this.brandingImage = brandingImage;
    }

    public abstract void setState(BrandingBlockState state);

}
