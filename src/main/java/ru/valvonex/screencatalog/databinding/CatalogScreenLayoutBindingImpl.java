/*
 * Binds the catalog screen layout to its views and applies one fixed effect: status-bar top
 * padding on the tab layout, plus an extra dimension. The constructors find and store the views
 * and clear their binding tags. invalidateAll then sets flag 0 and requests a rebind, and
 * executeBindings later applies the padding.
 */
package ru.valvonex.screencatalog.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.screencatalog.R;

public final class CatalogScreenLayoutBindingImpl extends CatalogScreenLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id get these slots. Slot 0 (the root grid) and slot 1 (the tab layout)
        // are filled from binding tags instead, and only those two have their tags cleared below.
        sViewsWithIds.put(R.id.blurer_container, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    private final ru.valvonex.uikit.UiKitGridLayout mboundView0;

    public CatalogScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array, one slot for each view index from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CatalogScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[2]
            , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[3]
            , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[1]
            );
        this.mboundView0 = (ru.valvonex.uikit.UiKitGridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0 stands for the padding expression, which depends on no variable. Only
                // this method sets it, so the padding is applied only after an invalidation,
                // including the one in the constructor.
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during the view
            // updates sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.addStatusBarTopPaddingWithExtra(this.tabLayout, tabLayout.getResources().getDimension(R.dimen.tablayout_padding_top));
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
