/*
 * Wraps a page whose FrameLayout root holds the awards RecyclerView, and exposes both as fields
 * found once by mapBindings. No variables are bound, so the binding cycle only sets and clears a
 * dirty mask.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;

public final class MaterialFilmSerialCardAwardsPageLayoutBinding extends ViewDataBinding {
    public final RecyclerView awardsRecyclerView;
    public final FrameLayout recyclerViewCrashWorkaround;
    private long mDirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView is found by id, at slot 1; the root takes slot 0 through its tag, so
     * mapBindings is asked for 2 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.awards_recycler_view, 1);
    }

    public MaterialFilmSerialCardAwardsPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.awardsRecyclerView = (RecyclerView) bindings[1];
        // The root FrameLayout is exposed as recyclerViewCrashWorkaround, and its mapping tag is
        // cleared once it has been read.
        this.recyclerViewCrashWorkaround = (FrameLayout) bindings[0];
        this.recyclerViewCrashWorkaround.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit and schedules a rebind; hasPendingBindings stays true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so clearing the mask is all this does.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
