/*
 * Exposes the views of an inflated layout holding two titled blocks, each with its own list view,
 * inside a horizontal scroller. There are no includes, variables or observed fields. mapBindings
 * fills eight slots through the id table, and the constructor casts them into fields before
 * marking the binding dirty. The rebind cycle is the same lock-guarded flag reset used by the
 * other bindings without expressions. Unlike most of them, setVariable rejects every id.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import ru.valvonex.client.view.widget.TwoWayScrollChildRecyclerView;
import ru.valvonex.tools.view.CustomFontTextView;

public final class MainPageQueueAndRelatedBlockBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout marginFix;

    public final HorizontalScrollView queueAndRelatedBlock;

    public final FrameLayout queueBlock;

    public final TwoWayScrollChildRecyclerView queueRecyclerView;

    public final CustomFontTextView queueTitle;

    public final FrameLayout relatedBlock;

    public final TwoWayScrollChildRecyclerView relatedRecyclerView;

    public final CustomFontTextView relatedTitle;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids map to slots 1 to 7. The root occupies slot 0.
        sViewsWithIds.put(2131362638, 1);
        sViewsWithIds.put(2131362639, 2);
        sViewsWithIds.put(2131362641, 3);
        sViewsWithIds.put(2131362640, 4);
        sViewsWithIds.put(2131362670, 5);
        sViewsWithIds.put(2131362672, 6);
        sViewsWithIds.put(2131362671, 7);
    }

    private MainPageQueueAndRelatedBlockBinding(final DataBindingComponent bindingComponent,
                                                final View root) {
        // The zero here means bit 0 is free for the invalidate-all flag set in invalidateAll.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.marginFix = (FrameLayout) bindings[0];
        // Clears the layout key tag on the root container that bind matched.
        this.marginFix.setTag(null);
        this.queueAndRelatedBlock = (HorizontalScrollView) bindings[1];
        this.queueBlock = (FrameLayout) bindings[2];
        // Slot 4 holds the queue list and slot 3 its title, so these slot numbers do not follow
        // the field order.
        this.queueRecyclerView = (TwoWayScrollChildRecyclerView) bindings[4];
        this.queueTitle = (CustomFontTextView) bindings[3];
        this.relatedBlock = (FrameLayout) bindings[5];
        this.relatedRecyclerView = (TwoWayScrollChildRecyclerView) bindings[7];
        this.relatedTitle = (CustomFontTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0. hasPendingBindings then returns true until executeBindings clears it.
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
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated here, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so changes never mark the binding dirty.
        return false;
    }

    public static MainPageQueueAndRelatedBlockBinding bind(final View view,
                                                           final DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws, with the tag in the message.
        if (!"layout/main_page_queue_and_related_block_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainPageQueueAndRelatedBlockBinding(bindingComponent, view);
    }
}
