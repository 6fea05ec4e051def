/*
 * Binds a trailers page, which is a root frame wrapping one recycler, using a two-slot mapBindings
 * array. The root in slot 0 is found by tag and has that tag cleared, and the recycler in slot 1
 * is matched by id. A single dirty bit tracks pending work: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MaterialFilmSerialCardTrailersPageLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the only id lookup; slot 0 is taken by the root view.
        sViewsWithIds.put(R.id.trailers_recycler_view, 1);
    }
    // views
    public final android.widget.FrameLayout recyclerViewCrashWorkaround;
    public final android.support.v7.widget.RecyclerView trailersRecyclerView;

    public MaterialFilmSerialCardTrailersPageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 2 matches the highest slot index used here, 1, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerViewCrashWorkaround = (android.widget.FrameLayout) bindings[0];
        // Clearing applies only to the tag-found root and leaves the recycler's tag as it is.
        this.recyclerViewCrashWorkaround.setTag(null);
        this.trailersRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 means the whole layout needs rebinding.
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and its value is not kept.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the only work done, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field exists, so this always returns false.
        return false;
    }
}
