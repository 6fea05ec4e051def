/*
 * Binds a stub item layout that has no variables. The id table lets mapBindings put the stub view
 * in slot 1, beside the LinearLayout root in slot 0. executeBindings only clears the dirty flags.
 * A single flag, 0x1, marks an invalidation, and hasPendingBindings stays true until a pass has
 * run.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagesModernUnfinishedStubItemV2BindingImpl extends PagesModernUnfinishedStubItemV2Binding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings finds the view with id stub and stores it in slot 1 of a two-slot array.
        sViewsWithIds.put(ru.valvonex.screen.R.id.stub, 1);
    }

    public PagesModernUnfinishedStubItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private PagesModernUnfinishedStubItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view in slot 1 must be a UiKitStub or this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitStub) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This layout has only bit 0x1, so a full invalidation is that one bit.
                mDirtyFlags = 0x1L;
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
        // Clearing the flags is the whole pass, since no view value depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
