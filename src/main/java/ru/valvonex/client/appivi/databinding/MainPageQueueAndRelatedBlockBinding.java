/*
 * Holds references to a main page block built around a HorizontalScrollView with a queue part and
 * a related part. Each part has its own FrameLayout, a title and a TwoWayScrollChildRecyclerView.
 * mapBindings gathers eight slots, with the FrameLayout root in slot 0 and the seven id-mapped
 * views in slots 1 to 7, and the constructor casts them into fields. With no variables, the
 * lifecycle methods only set, report and clear one dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import ru.valvonex.tools.view.TwoWayScrollChildRecyclerView;

public final class MainPageQueueAndRelatedBlockBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids run queue block first (slots 2 to 4), then related block (slots 5 to 7). Within each
     * block the title takes the lower slot and the recycler view the higher.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.queue_and_related_block, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.queue_block, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.queue_title, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.queue_recycler_view, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.related_block, 5);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.related_title, 6);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.related_recycler_view, 7);
    }

    private long mDirtyFlags = -1;
    public final FrameLayout marginFix;
    public final HorizontalScrollView queueAndRelatedBlock;
    public final FrameLayout queueBlock;
    public final TwoWayScrollChildRecyclerView queueRecyclerView;
    public final ru.valvonex.uikit.CustomFontTextView queueTitle;
    public final FrameLayout relatedBlock;
    public final TwoWayScrollChildRecyclerView relatedRecyclerView;
    public final ru.valvonex.uikit.CustomFontTextView relatedTitle;

    public MainPageQueueAndRelatedBlockBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus seven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.marginFix = (FrameLayout) bindings[0];
        this.marginFix.setTag(null);
        this.queueAndRelatedBlock = (HorizontalScrollView) bindings[1];
        this.queueBlock = (FrameLayout) bindings[2];
        // Slot 4, not 3: slot 3 holds the title, even though the title's field is assigned on the
        // next line.
        this.queueRecyclerView = (TwoWayScrollChildRecyclerView) bindings[4];
        this.queueTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
        this.relatedBlock = (FrameLayout) bindings[5];
        this.relatedRecyclerView = (TwoWayScrollChildRecyclerView) bindings[7];
        this.relatedTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 1 marks the one dirty state; the initial -1 also counts as dirty.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is read from or written to the views, so clearing the flag finishes the bind
            // pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
