/*
 * Binds a quality row whose root view is the radio button itself, with no separate size view.
 * State changes and full invalidates set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the lock and writes enabled, selected, size and title onto
 * the button. The size is shown as the button's subtitle, unlike
 * DownloadChooseScreenLayoutQualityItemBindingImpl, which uses a separate text view.
 */
package ru.valvonex.screendownloadchoose.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadChooseScreenLayoutQualityItemBindingW600dpImpl extends DownloadChooseScreenLayoutQualityItemBinding  {

    public DownloadChooseScreenLayoutQualityItemBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root and the button are the same view, and nothing is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private DownloadChooseScreenLayoutQualityItemBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitRadioButton) bindings[0]
            );
        // Clears the binding lookup tag on the button.
        this.button.setTag(null);
        setRootTag(root);
        // The initial full-invalidate bit makes the first pass write the button even before any
        // state is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, since 0x2 alone causes every value to be written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag set means a rebind is pending.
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
            // OR leaves a pending full invalidate in place. Rapid calls bind only the newest
            // state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets changes made during the pass
        // schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.DownloadChooseQualityItemState state = mState;
        java.lang.String stateSize = null;
        boolean stateEnabled = false;
        boolean stateSelected = false;
        java.lang.String stateTitle = null;

        // Entered on a state change or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state gives null size and title and false for enabled and selected.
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
            // Marks the selected branch in the local copy only.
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

            this.button.setEnabled(stateEnabled);
            this.button.setCheckedState(stateSelected);
            // Here the size becomes the button's subtitle, and it is null when there is no state.
            this.button.setSubtitle(stateSize);
            this.button.setTitle(stateTitle);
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
