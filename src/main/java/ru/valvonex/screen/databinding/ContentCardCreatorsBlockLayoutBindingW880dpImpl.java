/*
 * Binds a layout that declares no variables: it finds five views, passes them to the parent
 * binding and keeps only a dirty flag. Construction maps the views, tags the root with this
 * binding and schedules a first rebind. That pass, and any later one, only clears the flag.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;

public class ContentCardCreatorsBlockLayoutBindingW880dpImpl extends ContentCardCreatorsBlockLayoutBinding  {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is held by the root, so the mapped ids
     * take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle1, 1);
        sViewsWithIds.put(2131362037, 2);
        sViewsWithIds.put(2131363554, 3);
        sViewsWithIds.put(2131362460, 4);
    }

    public ContentCardCreatorsBlockLayoutBindingW880dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a five-entry array from root. An id that is absent from the tree
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ContentCardCreatorsBlockLayoutBindingW880dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which slot feeds which parent argument, so changing the id map without
        // changing these casts would pass a view of the wrong type and throw ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[0]
            , (NestedScrollableInSameDirectionRecyclerView) bindings[2]
            , (UiKitTextView) bindings[1]
            , (View) bindings[4]
            , (View) bindings[3]
            );
        // Clears the tag that the mapping step read on this view.
        this.blockCreatorsBody.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so this is true from invalidateAll until the next
            // binding pass zeroes the flags.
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
        // The binding registered zero local observed fields, so no field change can call for a
        // rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        // nothing is bound in this layout, only the dirty state is reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1 before any
     * pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
