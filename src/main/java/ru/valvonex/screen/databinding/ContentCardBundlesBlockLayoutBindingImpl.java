/*
 * Binds the default bundles block layout, which declares no variables. Its id map covers only the
 * title and the list, so the parent receives null for both gradient views. Binding only tracks
 * dirty flags: the constructor marks everything dirty and executeBindings clears the flags without
 * touching any view.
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

public class ContentCardBundlesBlockLayoutBindingImpl extends ContentCardBundlesBlockLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot indexes in the array that mapBindings fills are title at 1 and list at 2; slot 0 is
        // the root, used as body.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    // status bit map, one flag for every binding that's a concern
    public long mDirtyFlags = -1L;
    public ContentCardBundlesBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ContentCardBundlesBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent order body, endGradient, list, startGradient, title; both
        // gradients are null because this layout maps no gradient ids.
        super(bindingComponent, root, 0
            , (View) bindings[0]
            , null
            , (NestedScrollableInSameDirectionRecyclerView) bindings[2]
            , null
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
            // Returns true from construction on, because the flags start at -1, until
            // executeBindings resets them.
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
            // There are no views to update, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
}
