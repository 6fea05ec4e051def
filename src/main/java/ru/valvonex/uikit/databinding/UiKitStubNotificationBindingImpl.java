/*
 * Binds a layout that has a FrameLayout root and one child found by id, contentRoot, which is
 * passed up to the base class as a UiKitStub. Nothing else is bound: construction clears the
 * root's tag, sets the root tag and invalidates. Afterwards invalidateAll and executeBindings only
 * set mDirtyFlags to 1 and back to 0, and hasPendingBindings reports whether it is nonzero.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.uikit.R;

public class UiKitStubNotificationBindingImpl extends UiKitStubNotificationBinding  {

    /**
     * Maps the view id R.id.contentRoot to slot 1 of the bindings array. With the array size of 2
     * passed to mapBindings, slot 0 is the tagged FrameLayout root and slot 1 is the contentRoot
     * view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentRoot, 1);
    }

    public long mDirtyFlags = -1L;

    public UiKitStubNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private UiKitStubNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view carrying contentRoot's id is not a UiKitStub, this cast throws
        // ClassCastException before the binding exists.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitStub) bindings[1]);
        final android.widget.FrameLayout _bindingFrame = (android.widget.FrameLayout) bindings[0];
        _bindingFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables means no view updates, so a rebind only clears the dirty flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
