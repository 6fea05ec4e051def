/*
 * Holds direct references to the four views of a reviews page layout, all located in one pass over
 * the inflated hierarchy. The constructor gets a four-slot array from mapBindings, casts each slot
 * into a final field, clears the binding tag on the two views found by tag, attaches this binding
 * to the root and marks everything dirty. With no variables or observed fields, the dirty flag
 * only records whether a rebind is pending, and executeBindings just resets it.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MaterialFilmSerialCardReviewsPageLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 2 and 3 are looked up by view id; slots 0 and 1 are found by mapBindings
        // through the binding tags set on those views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reviews_stub, 2);
        sViewsWithIds.put(R.id.reviews_recycler_view, 3);
    }
    // views
    public final android.widget.FrameLayout recyclerViewCrashWorkaround;
    public final android.support.v4.widget.NestedScrollView reviewsProgress;
    public final android.support.v7.widget.RecyclerView reviewsRecyclerView;
    public final android.support.v4.widget.NestedScrollView reviewsStub;

    public MaterialFilmSerialCardReviewsPageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 4 has to cover every slot index read below, 0 through 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerViewCrashWorkaround = (android.widget.FrameLayout) bindings[0];
        // Only the tag-found views at slots 0 and 1 have their tags cleared; the id-found views
        // keep theirs.
        this.recyclerViewCrashWorkaround.setTag(null);
        this.reviewsProgress = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.reviewsProgress.setTag(null);
        this.reviewsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.reviewsStub = (android.support.v4.widget.NestedScrollView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 stands for the whole layout; requestRebind then
                // schedules executeBindings to run later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so a binding that has never executed always
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as accepted, and the value is not kept in any field.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flags is all that makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification never marks this binding dirty.
        return false;
    }
}
