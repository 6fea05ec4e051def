/*
 * Binds a layout that consists only of a RelativeLayout root, exposed as rootView. mapBindings
 * needs just one slot, so there is no ID table. The dirty flag under the instance lock is set at
 * construction and by invalidateAll and cleared by executeBindings, which changes no views.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class UikitFragmentProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rootView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Null because no child view is looked up by ID.
        sViewsWithIds = null;
    }

    public UikitFragmentProfileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 1: only the root in slot 0 is filled, found through its tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, UikitFragmentProfileBinding.sIncludes, UikitFragmentProfileBinding.sViewsWithIds);
        this.rootView = (RelativeLayout) bindings[0];
        // Removes that lookup tag from the root view.
        this.rootView.setTag((Object) null);
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Reports pending work until executeBindings resets the flag.
     */
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
