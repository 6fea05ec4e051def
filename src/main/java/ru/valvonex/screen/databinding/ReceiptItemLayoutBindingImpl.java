/*
 * Fills a broad poster block from a ReceiptItemState: title, price as aux info, background image
 * URL, and status with date as the aux caption. setState stores the state, marks bit 0x1 of
 * mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears the flags under lock, then writes all four poster values if either bit was set, so one
 * state change rewrites every field.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.ReceiptItemState;

public class ReceiptItemLayoutBindingImpl extends ReceiptItemLayoutBinding  {

    public long mDirtyFlags = -1L;

    public ReceiptItemLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The layout has one tagged view, the poster, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ReceiptItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[0]
            );
        // Clears the binding tag the poster carried for view lookup once it has been mapped.
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setState(@Nullable ReceiptItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the state variable
        notifyPropertyChanged(62);
        requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 62 is accepted; any other id returns false, which tells the caller this layout
        // does not use that variable.
        if (62 == variableId) {
            setState((ReceiptItemState) variable);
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
            // Copy and reset happen under one lock, so a setState racing with this pass marks the
            // cleared value and triggers a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statePrice = null;
        ru.valvonex.models.screen.state.ReceiptItemState state = mState;
        java.lang.String stateBackgroundImageUrl = null;
        java.lang.String concatStatusDate = null;
        java.lang.String stateTitle = null;
        java.lang.String stateDate = null;
        java.lang.String stateStatus = null;

        // With a null state every local stays null and concat is not called, so each poster setter
        // receives null; for example, setState(null) after a receipt was shown passes null for
        // title, price, caption and image URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.price
                    statePrice = state.price;
                    // read state.backgroundImageUrl
                    stateBackgroundImageUrl = state.backgroundImageUrl;
                    // read state.title
                    stateTitle = state.title;
                    // read state.date
                    stateDate = state.date;
                    // read state.status
                    stateStatus = state.status;
                    // status and date joined by a line break
                    concatStatusDate = ru.valvonex.utils.StringUtils.concat("\n", stateStatus, stateDate);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.poster.setAuxCaption(concatStatusDate);
            this.poster.setAuxInfo(statePrice);
            // Image loading goes through the ImageViewBindings helper with the poster itself as
            // the target.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, stateBackgroundImageUrl);
            this.poster.setTitle(stateTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
