/*
 * Binds a StorageItemState to a single radio button. setState stores the state, sets dirty bit 0
 * and asks for a rebind. executeBindings then takes and clears the flags under the lock, and if
 * bit 0 or bit 1 was set, it copies the title, subtitle, selection and enabled flag onto the
 * button. invalidateAll sets bit 1, so the next rebind reapplies the current state even if
 * setState was never called.
 */
package ru.valvonex.screentargetstorageselection.databinding;

import ru.valvonex.screentargetstorageselection.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.StorageItemState;
import ru.valvonex.uikit.UiKitRadioButton;

public class StorageItemBindingImpl extends StorageItemBinding {

    public StorageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is only one view slot, the root radio button itself, so no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private StorageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitRadioButton) bindings[0]
            );
        this.button.setTag(null);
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
    public final void setState(@Nullable StorageItemState State) {
        this.mState = State;
        synchronized(this) {
            // The flag is ORed in rather than assigned, so a pending full rebind (bit 1) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setState that arrives during
            // the update marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateEnabled = false;
        String stateSubtitle = null;
        boolean stateSelected = false;
        StorageItemState state = mState;
        String stateTitle = null;

        // 0x3 tests both bits. After setState alone the flags are 0x1, after invalidateAll they
        // are 0x2, and either case rebinds.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves the defaults in place, so the button gets a null title and
                // subtitle and ends up unchecked and disabled.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                    // read state.isEnabled
                    stateEnabled = state.isEnabled;
                    // read state.selected
                    stateSelected = state.selected;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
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
            this.button.setTitle(stateTitle);
            this.button.setSubtitle(stateSubtitle);
            this.button.setCheckedState(stateSelected);
            this.button.setEnabled(stateEnabled);
        }
    }
    // bit 0: state changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            // The cast throws ClassCastException for a value of another type. Any other id returns
            // false and changes nothing.
            setState((StorageItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
