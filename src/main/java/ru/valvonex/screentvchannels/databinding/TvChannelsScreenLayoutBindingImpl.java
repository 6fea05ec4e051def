/*
 * Binds the channels screen layout. Its only binding step gives the tab layout a status-bar top
 * padding plus an extra dimension. The constructor finds the grid root and the tagged tab layout
 * by tag and the pager by id. It then calls invalidateAll, which sets flag 0x1. executeBindings
 * applies the padding whenever a flagged pass runs, and clears the mask.
 */
package ru.valvonex.screentvchannels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screentvchannels.R;

public class TvChannelsScreenLayoutBindingImpl extends TvChannelsScreenLayoutBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager is found by id, into slot 2. Slot 0 is the UiKitGridLayout root and slot
        // 1 the tagged tab layout.
        sViewsWithIds.put(R.id.pager, 2);
    }

    public TvChannelsScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TvChannelsScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[2]
            , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[1]
            );
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only dirty bit this layout uses, so hasPendingBindings is true exactly until
                // the next executeBindings.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets a bit here. With 0x1 & 0x3 = 1 the padding is applied on the
        // pass after each invalidation, and it is skipped when the mask is 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // The extra amount is read from the tab layout's own resources by id 2131167730 on
            // every such pass; getDimension returns it in pixels as a float.
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.tabLayout, this.tabLayout.getResources().getDimension(2131167730));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
