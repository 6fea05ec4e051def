/*
 * Concrete binding for the same layout, which has no variables or expressions. The public
 * constructor maps the inflated view tree into a three-slot array, and the private one casts those
 * slots into the base fields. The dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package ru.valvonex.previewer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.previewer.R;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public final class PreviewerActivityBindingImpl extends PreviewerActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root; toolbar and list are looked up by id into
        // slots 1 and 2, which the private constructor reads back.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PreviewerActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PreviewerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((LinearLayout) bindings[2])
            , ((UiKitToolbar) bindings[1])
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout uses a single dirty bit; hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


}
