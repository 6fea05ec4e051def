/*
 * Binds the medallions block layout that has no indicator and declares no variables. It maps the
 * root and the list, passes null for the indicator, tags the root and schedules one rebind.
 * Afterwards only a dirty flag remains, and executeBindings clears it.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;
import ru.valvonex.screen.R;

public class ContentCardMedallionsBlockLayoutBindingImpl extends ContentCardMedallionsBlockLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // One id is mapped, and slot 0 stays for the root.
        sViewsWithIds.put(R.id.medallions_list, 1);
    }

    public ContentCardMedallionsBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ContentCardMedallionsBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the indicator, so code using this binding through its parent type sees a
        // null indicator field.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , null
            , (NestedScrollableInSameDirectionRecyclerView) bindings[1]
            );
        // Clears the tag that the mapping step read on the root layout.
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the full-rebind flag for this layout.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so none can change.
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
     * All bits are set until the constructor's invalidateAll lowers them to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
