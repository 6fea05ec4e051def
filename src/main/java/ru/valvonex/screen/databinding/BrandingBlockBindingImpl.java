/*
 * Binds a BrandingBlockState to the branding layout by loading its image URL into the image view.
 * setState stores the state, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the dirty bits under the lock and, if any bit is set, passes state.imageUrl to
 * ImageViewBindings. The constructor marks everything dirty, so the first pass runs even before
 * any state is set.
 */
package ru.valvonex.screen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.BrandingBlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.UiKitAspectRatioLayout;

public final class BrandingBlockBindingImpl extends BrandingBlockBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final UiKitAspectRatioLayout mboundView0;

    public BrandingBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has two bound views, so mapBindings returns an array of two: index 0 is the
        // root aspect-ratio layout and index 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BrandingBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1]
        );
        // The views were found by their binding tags, and those tags are cleared once the
        // references are held.
        brandingImage.setTag(null);
        mboundView0 = (UiKitAspectRatioLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set, and it passes the 0x3 test in executeBindings. A full
                // pass therefore happens even when no state has been set.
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

    @Override
    public final void setState(BrandingBlockState state) {
        this.mState = state;
        synchronized (this) {
            // The OR keeps bits that are already pending; for example, 0x2 left by the constructor
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.state == variableId) {
            setState((BrandingBlockState) variable);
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setState that races with this pass
            // leaves its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateImageUrl = null;
        BrandingBlockState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null state gives a null URL, which is still passed to setImageUrl.
                if (state != null) {
                    stateImageUrl = state.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindings.setImageUrl(this.brandingImage, stateImageUrl);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
