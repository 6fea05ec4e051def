/*
 * Binds a mini promo strip: an outer frame, an inner frame, a title and a two-way scrolling
 * recycler, all held in public fields filled from a four-slot mapBindings array. The outer frame
 * in slot 0 is found by tag, so its tag is cleared, and the other three views are matched by id. A
 * single dirty bit is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which changes no view.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MiniPromoLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The inner layout, title and recycler fill slots 1, 2 and 3; slot 0 is the tag-found
        // outer frame.
        sViewsWithIds.put(R.id.mini_promo_layout, 1);
        sViewsWithIds.put(R.id.mini_promo_title, 2);
        sViewsWithIds.put(R.id.mini_promo_recycler_view, 3);
    }
    // views
    public final android.widget.FrameLayout marginFix;
    public final android.widget.FrameLayout miniPromoLayout;
    public final ru.valvonex.tools.view.TwoWayScrollChildRecyclerView miniPromoRecyclerView;
    public final ru.valvonex.uikit.CustomFontTextView miniPromoTitle;

    public MiniPromoLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 4 has to cover the highest slot used here, which is 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.marginFix = (android.widget.FrameLayout) bindings[0];
        // Only the tag-found root has its tag removed here.
        this.marginFix.setTag(null);
        this.miniPromoLayout = (android.widget.FrameLayout) bindings[1];
        // Slot 3 is cast to the custom recycler type, so the view with that id must be of that
        // class, or the cast fails at construction.
        this.miniPromoRecyclerView = (ru.valvonex.tools.view.TwoWayScrollChildRecyclerView) bindings[3];
        this.miniPromoTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag this binding uses, meaning rebind everything.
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
        // Any variable id is reported as set; no field receives the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view value is computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never request a rebind.
        return false;
    }
}
