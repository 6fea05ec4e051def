/*
 * Loads the image URL of a BlockState into the branding ImageView, which sits inside a
 * UiKitAspectRatioLayout root. setState stores the state, sets dirty bit 0x1, notifies property 62
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the flags to zero
 * under the lock. When either bit is set, it passes the URL to ImageViewBindings.setImageUrl.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitAspectRatioLayout;

public class PagesBrandingBlockBindingImpl extends PagesBrandingBlockBinding  {

    public PagesBrandingBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id table: the aspect-ratio root is at 0 and the image at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private PagesBrandingBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.brandingImage.setTag(null);
        ((UiKitAspectRatioLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending state bit. That does no harm, because the 0x3 mask
                // in executeBindings re-reads mState on either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 62 is accepted. Other ids return false and leave mState unchanged.
        if (62 == variableId) {
            setState((BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(BlockState State) {
        this.mState = State;
        synchronized(this) {
            // ORing keeps an invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setState that arrives during
            // this pass sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateImageUrl = null;
        BlockState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves the URL null, and the null is still passed to the helper.
                if (state != null) {
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This overload takes the URL before the view, unlike the view-first setImageUrl call
            // used for the broadcast poster.
            ImageViewBindings.setImageUrl(stateImageUrl, this.brandingImage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
