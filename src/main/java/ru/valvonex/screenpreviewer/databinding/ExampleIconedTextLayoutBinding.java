/*
 * Wraps a layout whose root is a NestedScrollView holding one UiKitIconedText, which is exposed as
 * customText. The constructor maps the view tree into an array, takes both views from it and calls
 * invalidateAll. That call sets the single dirty bit and requests a rebind. Since no variables are
 * bound, executeBindings only clears the flags, so hasPendingBindings reports true from
 * invalidation until that pass runs.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.uikit.UiKitIconedText;

public final class ExampleIconedTextLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ties the custom_text id to slot 1, so mapBindings places that view at index 1 while the
        // root takes index 0.
        sViewsWithIds.put(R.id.custom_text, 1);
    }
    // views
    public final UiKitIconedText customText;
    private final NestedScrollView mboundView0;

    public ExampleIconedTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 2 sizes the array for exactly the root and the one id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.customText = (UiKitIconedText) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared first; setRootTag then stores this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit this layout uses, so setting it is enough for
                // hasPendingBindings to return true.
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

    /** The layout observes no fields, so no change is handled. */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // There is nothing to write into the views, so a binding pass just resets the
                // flags to zero.
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
