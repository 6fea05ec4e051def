/*
 * Binds a tabs row whose root is a RelativeLayout. mapBindings places the root in slot 0 and the
 * view with id tabs in slot 1, and the constructor passes the tab layout to the parent. The layout
 * has no variables, so each rebind just clears the dirty flag.
 */
package ru.valvonex.arch.databinding;

import ru.valvonex.arch.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowTabsCatalosBindingImpl extends RowTabsCatalosBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
    }

    public RowTabsCatalosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RowTabsCatalosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.tabs.UiKitTvTabLayout) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after the views are handed over and the
        // root is tagged.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Returning false means no observed field change ever asks for a rebind. The zero local
        // field count passed to the parent leaves nothing to observe.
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
