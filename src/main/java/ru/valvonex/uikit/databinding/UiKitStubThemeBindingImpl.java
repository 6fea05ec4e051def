/*
 * Binds a layout whose root is a UiKitAspectRatioLayout, with one child located by id,
 * contentRoot, which the base class receives as a UiKitStub. There are no variables or observed
 * fields. Construction clears the root's tag, sets the root tag and invalidates. mDirtyFlags then
 * only alternates between 1 (from invalidateAll) and 0 (from executeBindings), and
 * hasPendingBindings reads it.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.uikit.R;

public class UiKitStubThemeBindingImpl extends UiKitStubThemeBinding  {

    /**
     * Assigns the view with id R.id.contentRoot to slot 1. mapBindings is therefore called with
     * size 2: slot 0 is the aspect-ratio root and slot 1 is the stub.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentRoot, 1);
    }

    public long mDirtyFlags = -1L;

    public UiKitStubThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private UiKitStubThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The contentRoot slot is cast to UiKitStub before the base constructor runs; another view
        // type under that id throws here.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitStub) bindings[1]);
        final ru.valvonex.uikit.UiKitAspectRatioLayout _bindingFrame = (ru.valvonex.uikit.UiKitAspectRatioLayout) bindings[0];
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
     * Nothing is bound to any view, so this only clears the dirty flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
