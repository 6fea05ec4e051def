/*
 * Binds the two-column loading layout, which has no variables. A static id table makes mapBindings
 * place the stub and the loading list in fixed slots, and these are handed to the base type. A
 * rebind pass only clears the single full-refresh bit, so the views keep whatever the layout set.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.R;

public class ModernPagesTwoColumnLoadingBlockBindingImpl extends ModernPagesTwoColumnLoadingBlockBinding {

    /**
     * Maps view ids to slot indices for views that carry no binding expressions, so mapBindings
     * can still find them by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The stub goes to slot 1 and the loading list to slot 2; the constructor casts those same
        // indices.
        sViewsWithIds.put(R.id.pagesAvatarGroupLoadingListStub, 1);
        sViewsWithIds.put(R.id.loading_list, 2);
    }

    public ModernPagesTwoColumnLoadingBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout and 1 and 2 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ModernPagesTwoColumnLoadingBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2], (ru.valvonex.uikit.UiKitStub) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit set, so one pass runs and clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full refresh.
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
        return false;
    }

    /**
     * No variable exists to push, so the pass just zeroes the flags and ends any pending state.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
