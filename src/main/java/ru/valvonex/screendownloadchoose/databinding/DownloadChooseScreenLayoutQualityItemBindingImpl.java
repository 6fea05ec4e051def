/*
 * Binds one quality row laid out as a FrameLayout holding a radio button and a separate text view
 * for the size. setState and invalidateAll mark bits and request a rebind. executeBindings then
 * takes and clears the bits under the lock and copies enabled, selected and title onto the button
 * and size onto the text view. A null state leaves the button disabled, unchecked and untitled,
 * and the size text null.
 */
package ru.valvonex.screendownloadchoose.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadChooseScreenLayoutQualityItemBindingImpl extends DownloadChooseScreenLayoutQualityItemBinding  {

    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;

    public DownloadChooseScreenLayoutQualityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the FrameLayout root, 1 the button and 2 the size text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DownloadChooseScreenLayoutQualityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 goes to the base class. The root and the size view stay in this class.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitRadioButton) bindings[1]
            );
        // Clears the tags used to find these views. The root's tag is cleared directly, since no
        // field keeps it.
        this.button.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit only, so the first pass writes all four values even
        // while the state is null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x2 already makes executeBindings refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.DownloadChooseQualityItemState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps a pending full invalidate. Setting the state twice before a rebind binds
            // only the later one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked observables, no field change can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so bits set by a concurrent setState
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.DownloadChooseQualityItemState state = mState;
        java.lang.String stateSize = null;
        boolean stateEnabled = false;
        boolean stateSelected = false;
        java.lang.String stateTitle = null;

        // True for a state change or a full invalidate. All four fields are then read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves size and title null and both booleans false.
                if (state != null) {
                    // read state.size
                    stateSize = state.size;
                    // read state.enabled
                    stateEnabled = state.enabled;
                    // read state.selected
                    stateSelected = state.selected;
                    // read state.title
                    stateTitle = state.title;
                }
            // Notes the selected branch in the local flag copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four values are written together on each pass. The size goes to the separate
            // text view rather than the button.
            this.button.setEnabled(stateEnabled);
            this.button.setCheckedState(stateSelected);
            this.button.setTitle(stateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): state.selected is false
        flag 3 (0x8L): state.selected is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
