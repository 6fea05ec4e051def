/*
 * A recycler view type given as a fixed layout id and view type number; it reports itself as
 * custom, with 0 as its maximum of recycled views.
 */
package ru.valvonex.client.viewmodel;

import androidx.annotation.LayoutRes;

import ru.valvonex.uikit.recycler.RecyclerViewType;
import ru.valvonex.utils.Assert;

public final class CustomRecyclerViewType implements RecyclerViewType {
    public final int mLayoutId;
    public final int mViewType;

    public CustomRecyclerViewType(final @LayoutRes int layoutId, final int viewType) {
        mLayoutId = layoutId;
        mViewType = viewType;
    }

    @Override
    public int getLayoutId() {
        // Asserts on a layout id of 0, which no layout resource has; getViewType has no such
        // check.
        Assert.assertFalse("CustomRecyclerViewType without layoutId is used!", (mLayoutId == 0));
        return mLayoutId;
    }

    @Override
    public int getMaxRecycledViews() {
        return 0;
    }

    @Override
    public boolean isCustom() {
        return true;
    }

    @Override
    public int getViewType() {
        return mViewType;
    }
}
