/*
 * Binding for the single-column block's loading layout, which has no variables. A static id map
 * routes the stub into slot 1 and the loading list into slot 2; construction casts both, clears
 * the root LinearLayout's tag, tags the root and schedules a rebind. Each pass only resets the
 * dirty flags.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ru.valvonex.screen.R;

public class ModernPagesOneColumnLoadingBlockBindingImpl extends ModernPagesOneColumnLoadingBlockBinding  {

    /**
     * Created once for the class and used by every instance's call to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids of the stub and the loading list, mapped to their binding slots
        sViewsWithIds = new SparseIntArray();
        // R.id.title is mapped to slot 1, which is cast to UiKitStub below.
        sViewsWithIds.put(R.id.title, 1);
        // This id is mapped to slot 2, which is cast to UiKitRecyclerView for loadingList.
        sViewsWithIds.put(2131362823, 2);
    }

    public long mDirtyFlags = -1L;

    public ModernPagesOneColumnLoadingBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested; slot 0 holds the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ModernPagesOneColumnLoadingBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes before slot 1 here because the base constructor takes the list first and
        // the stub second.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            , (ru.valvonex.uikit.UiKitStub) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules one pass so that hasPendingBindings becomes false once it has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding has a single flag bit, so 1 marks everything dirty.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
