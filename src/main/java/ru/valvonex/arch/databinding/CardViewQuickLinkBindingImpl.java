/*
 * Builds the quick-link card binding from an inflated LinearLayout root. mapBindings puts the root
 * in slot 0 and the control button and space in slots 1 and 2, and the constructor casts them and
 * passes them up. The binding keeps no variables, so a rebind only clears its dirty flag.
 */
package ru.valvonex.arch.databinding;

import ru.valvonex.arch.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardViewQuickLinkBindingImpl extends CardViewQuickLinkBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.control_button, 1);
        sViewsWithIds.put(R.id.space, 2);
    }

    public CardViewQuickLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CardViewQuickLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitControlButton) bindings[1]
            , (android.widget.Space) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks the single binding state dirty. requestRebind then schedules
                // executeBindings, which resets the value to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // rebind running on another thread is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
