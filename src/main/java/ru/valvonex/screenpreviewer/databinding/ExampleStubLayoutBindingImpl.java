/*
 * Gives typed access to the seven child views of a scrolling layout, so callers skip lookups by
 * id. The public constructor has mapBindings walk the view tree into an eight-slot array. Slot 0
 * holds the root and slots 1 to 7 follow the id table below. The private constructor casts those
 * slots into the parent's fields. One dirty-flag word, guarded by the instance lock, tracks
 * pending rebinds: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it without touching any view.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

import ru.valvonex.screenpreviewer.R;

public final class ExampleStubLayoutBindingImpl extends ExampleStubLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot its view lands in; slots must stay distinct and below the
        // count 8 passed to mapBindings.
        sViewsWithIds.put(R.id.stub1, 1);
        sViewsWithIds.put(R.id.stub2, 2);
        sViewsWithIds.put(R.id.stub3, 3);
        sViewsWithIds.put(R.id.stub_slim_posters, 4);
        sViewsWithIds.put(R.id.stub_slim_thumbs, 5);
        sViewsWithIds.put(R.id.stub_broad_posters, 6);
        sViewsWithIds.put(R.id.stub_broad_thumbs, 7);
    }
    // views
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public ExampleStubLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExampleStubLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order the parent constructor takes them, not slot order, so slot 6
        // (stub_broad_posters) is passed before slot 4 (stub_slim_posters).
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitStub) bindings[1]
            , (ru.valvonex.uikit.UiKitStub) bindings[2]
            , (ru.valvonex.uikit.UiKitStub) bindings[3]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[6]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[7]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[4]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[5]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the marker tag on the root; setRootTag then stores this binding on the root so it
        // can be found from the view later.
        this.mboundView0.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
