/*
 * Binds a PropertyFilterItemState to a single UiKitControlButton that is the layout root. setState
 * marks bit 0 dirty and requests a rebind, while invalidateAll sets bit 1. executeBindings reads
 * and clears the flags together under the object's lock. It copies caption and selection to the
 * button when either bit is set, and turns on the click transformer only after a full
 * invalidation.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.PropertyFilterItemState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.UiKitControlButton;

public class PropertyFilterItemBindingImpl extends PropertyFilterItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public PropertyFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PropertyFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is both the root and the only mapped view, taken from slot 0.
        super(bindingComponent, root, 0
            , (UiKitControlButton) bindings[0]
        );
        this.propertyFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, leaving only bit 1 set; executeBindings' 0x3 mask
            // still refreshes the state values for it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.state, so the caller can tell the id was not
     * recognised.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((PropertyFilterItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable PropertyFilterItemState State) {
        // The field is written before the flag is raised, so the pass that follows reads the new
        // value.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the state property are notified before the rebind is scheduled. A null
        // state is allowed and binds a null caption and an unchecked button.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset in one locked step; the rest of the pass works on the
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateCaption = null;
        PropertyFilterItemState state = mState;
        boolean stateSelected = false;

        // Either a new state (0x1) or a full invalidation (0x2) falls within 0x3 and refreshes
        // both caption and checked state.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null state, the caption stays null and selected stays false.
            if (state != null) {
                // read state.caption
                stateCaption = state.caption;
                // read state.isSelected
                stateSelected = state.isSelected;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.propertyFilter.setCaption(stateCaption);
            this.propertyFilter.setChecked(stateSelected);
        }
        // The click transformer is applied only when bit 1 is set. Flags 0x1 skip it, while 0x2 or
        // 0x3 apply it, so setState alone never reapplies it.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setUseClickTransformer(this.propertyFilter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
