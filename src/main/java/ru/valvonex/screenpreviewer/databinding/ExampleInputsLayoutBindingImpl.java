/*
 * Binds the inputs layout, a NestedScrollView root holding three inputs and two toggle buttons,
 * and passes those five views to the superclass fields. The layout has no variables, so
 * invalidateAll only sets bit 0, hasPendingBindings reports whether it is set, and executeBindings
 * clears it without touching any view.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.input.UiKitInput;

public final class ExampleInputsLayoutBindingImpl extends ExampleInputsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three inputs take slots 1 to 3 and the two buttons slots 4 and 5; the root keeps
        // slot 0.
        sViewsWithIds.put(R.id.iDefault, 1);
        sViewsWithIds.put(R.id.iError, 2);
        sViewsWithIds.put(R.id.iButton, 3);
        sViewsWithIds.put(R.id.btnToggle, 4);
        sViewsWithIds.put(R.id.btnToggleErrorDefault, 5);
    }
    // views
    private final NestedScrollView mboundView0;

    public ExampleInputsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExampleInputsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (UiKitButton) bindings[4]
            , (UiKitButton) bindings[5]
            , (UiKitInput) bindings[3]
            , (UiKitInput) bindings[1]
            , (UiKitInput) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the root is tagged with this binding before the first rebind is requested.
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
        // Returns false because no observable object is registered, so no field change asks for a
        // rebind.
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
