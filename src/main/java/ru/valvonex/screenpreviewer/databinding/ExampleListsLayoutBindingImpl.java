/*
 * Binds the lists layout, a NestedScrollView root holding seven recycler views, and hands those
 * views to the superclass fields in its parameter order. No variables or observable fields exist,
 * so the only state is a dirty flag: invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class ExampleListsLayoutBindingImpl extends ExampleListsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are assigned in this put order, and the root takes slot 0.
        sViewsWithIds.put(R.id.list_horizontal, 1);
        sViewsWithIds.put(R.id.list_horizontal_span_3, 2);
        sViewsWithIds.put(R.id.list_horizontal_span_5, 3);
        sViewsWithIds.put(R.id.list_vertical, 4);
        sViewsWithIds.put(R.id.list_grid, 5);
        sViewsWithIds.put(R.id.list_even_grid, 6);
        sViewsWithIds.put(R.id.list_grid_span_tree, 7);
    }
    // views
    private final NestedScrollView mboundView0;

    public ExampleListsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven mapped lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExampleListsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (UiKitRecyclerView) bindings[6]
            , (UiKitRecyclerView) bindings[5]
            , (UiKitRecyclerView) bindings[7]
            , (UiKitRecyclerView) bindings[1]
            , (UiKitRecyclerView) bindings[2]
            , (UiKitRecyclerView) bindings[3]
            , (UiKitRecyclerView) bindings[4]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so hasPendingBindings returns true until the first executeBindings
        // clears it.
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
        // Returns false because no observable object is registered, so no field change asks for a
        // rebind.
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
