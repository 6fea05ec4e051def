/*
 * Binds a variant of the bundles block layout that also has start and end gradient views, so every
 * field of the parent is filled. Like the default binding, it declares no variables. The
 * constructor finds the five views and marks the binding dirty, and executeBindings only clears
 * the flags.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;

public class ContentCardBundlesBlockLayoutBindingW880dpImpl extends ContentCardBundlesBlockLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot indexes are title 1, list 2, start_gradient 3 and end_gradient 4; slot 0 is the
        // root, used as body.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.start_gradient, 3);
        sViewsWithIds.put(R.id.end_gradient, 4);
    }
    // status bit map, one flag for every binding that's a concern
    public long mDirtyFlags = -1L;
    public ContentCardBundlesBlockLayoutBindingW880dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids. The count must exceed the highest index
        // in sViewsWithIds, or slot 4 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ContentCardBundlesBlockLayoutBindingW880dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 go to endGradient and startGradient, following the parent parameter order
        // rather than the slot order.
        super(bindingComponent, root, 0
            , (View) bindings[0]
            , (View) bindings[4]
            , (NestedScrollableInSameDirectionRecyclerView) bindings[2]
            , (View) bindings[3]
            , (UiKitTextView) bindings[1]
            );
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit marks a full rebind.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the first executeBindings, since the flags start at -1 and
            // invalidateAll then sets them to 1.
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
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no view is written.
            mDirtyFlags = 0;
        }
    }
}
