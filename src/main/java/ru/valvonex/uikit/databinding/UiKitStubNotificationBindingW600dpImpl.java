/*
 * Binding for the w600dp variant of the notification stub layout. Its root is a FrameLayout and
 * one view, contentRoot, is found by id and handed to the base class as a UiKitStub. The
 * constructor clears the root's tag, sets the root tag and invalidates. From then on mDirtyFlags
 * only flips between 1 (set by invalidateAll) and 0 (set by executeBindings), and
 * hasPendingBindings reads it.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.uikit.R;

public class UiKitStubNotificationBindingW600dpImpl extends UiKitStubNotificationBinding  {

    /**
     * Id-to-slot table for mapBindings. contentRoot goes to slot 1, so the mapped array has 2
     * entries: slot 0 is the tagged root and slot 1 is the stub.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentRoot, 1);
    }

    /**
     * Dirty bits, guarded by synchronizing on this. Construction turns the initial -1 into 1.
     */
    public long mDirtyFlags = -1L;

    public UiKitStubNotificationBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private UiKitStubNotificationBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to UiKitStub for the contentRoot field; any other view type under that id
        // makes this constructor throw.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
