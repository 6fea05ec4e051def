/*
 * Binds a tabs row: the root RelativeLayout plus title, subtitle and tab layout, located by id and
 * handed to the base binding. No variables or observed fields exist. The binding only tracks a
 * single dirty flag, which is pending after construction and cleared by executeBindings.
 */
package ru.valvonex.arch.databinding;

import ru.valvonex.arch.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UikitRowTabsBindingImpl extends UikitRowTabsBinding  {

    // view ids mapped to their binding indices
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices follow this map, so R.id.title fills bindings[1], subtitle fills bindings[2] and
        // tabs fills bindings[3]; index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.tabs, 3);
    }

    public UikitRowTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private UikitRowTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by the base constructor's order, not index order: bindings[2] is the
        // subtitle, bindings[3] the tabs and bindings[1] the title.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.tabs.UiKitTvTabLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
