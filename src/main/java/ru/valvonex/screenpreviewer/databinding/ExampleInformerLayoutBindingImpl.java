/*
 * Binds the informer layout, a grid layout root holding four buttons, and hands the buttons to the
 * superclass fields. With no variables in the layout, the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitGridLayout;

public final class ExampleInformerLayoutBindingImpl extends ExampleInformerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order the ids are put here, not the order of the superclass
        // constructor parameters.
        sViewsWithIds.put(R.id.button_error, 1);
        sViewsWithIds.put(R.id.button_download_success, 2);
        sViewsWithIds.put(R.id.button_download, 3);
        sViewsWithIds.put(R.id.button_informer_with_button, 4);
    }
    // views
    private final UiKitGridLayout mboundView0;

    public ExampleInformerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExampleInformerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (UiKitButton) bindings[3]
            , (UiKitButton) bindings[2]
            , (UiKitButton) bindings[1]
            , (UiKitButton) bindings[4]
            );
        this.mboundView0 = (UiKitGridLayout) bindings[0];
        // Clears the tag the view-tree lookup used on the root once the root is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so on construction the all-ones initial value is
                // replaced by bit 0 alone.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
