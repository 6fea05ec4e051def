/*
 * Binds the creators block layout, which declares no variables. Its id map covers subtitle1 and
 * the list but no gradient ids, so the parent receives null for both gradient fields. The
 * constructor marks the binding dirty, and executeBindings only clears the flags.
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

public class ContentCardCreatorsBlockLayoutBindingImpl extends ContentCardCreatorsBlockLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot indexes are subtitle1 at 1 and block_creators_list at 2; slot 0 is the root, used
        // as blockCreatorsBody.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle1, 1);
        sViewsWithIds.put(R.id.block_creators_list, 2);
    }
    // status bit map, one flag for every binding that's a concern
    public long mDirtyFlags = -1L;
    public ContentCardCreatorsBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ContentCardCreatorsBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent order body, list, subtitle1, endGradient, startGradient.
        super(bindingComponent, root, 0
            , (View) bindings[0]
            , (NestedScrollableInSameDirectionRecyclerView) bindings[2]
            , (UiKitTextView) bindings[1]
            , null
            , null
            );
        this.blockCreatorsBody.setTag(null);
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
            // The flags start at -1, so work is pending from construction until executeBindings
            // runs.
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
            // Nothing is bound, so only the flags are cleared.
            mDirtyFlags = 0;
        }
    }
}
