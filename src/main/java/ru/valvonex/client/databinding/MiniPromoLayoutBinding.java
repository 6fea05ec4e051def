/*
 * Wraps an inflated mini promo layout as a binding that exposes its two frames, title and recycler
 * view as fields and holds no data variables. bind() is the only way to build one, and it rejects
 * any view whose tag does not name this layout. The private constructor fills an array of views
 * from the root, casts each slot into a field, tags the root with this binding and queues a first
 * rebind. The dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.tools.view.TwoWayScrollChildRecyclerView;

public final class MiniPromoLayoutBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings builds no child bindings for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the tagged root, so ids start at 1.
     * Example: mini_promo_recycler_view maps to 3, and the constructor casts bindings[3] into
     * miniPromoRecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ru.valvonex.client.R.id.mini_promo_layout, 1);
        sViewsWithIds.put(ru.valvonex.client.R.id.mini_promo_title, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.mini_promo_recycler_view, 3);
    }
    public final FrameLayout marginFix;
    public final FrameLayout miniPromoLayout;
    public final TwoWayScrollChildRecyclerView miniPromoRecyclerView;
    public final CustomFontTextView miniPromoTitle;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1;

    private MiniPromoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three ids above, so the highest slot, 3, fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.marginFix = (FrameLayout) bindings[0];
        // The root view is slot 0; its layout tag is cleared once it has been found.
        this.marginFix.setTag(null);
        this.miniPromoLayout = (FrameLayout) bindings[1];
        this.miniPromoRecyclerView = (TwoWayScrollChildRecyclerView) bindings[3];
        this.miniPromoTitle = (CustomFontTextView) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first rebind, so a fresh binding reports pending work until executeBindings
        // runs once.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Flags are read and written only under the instance monitor, so invalidateAll,
        // hasPendingBindings and executeBindings see a consistent value across threads.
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

    // This layout has no variables; every variable is accepted.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static MiniPromoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view also fails this check, and the exception message then ends in "null".
        if (!"layout/mini_promo_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MiniPromoLayoutBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change can arrive and
        // this always reports false.
        return false;
    }
}
