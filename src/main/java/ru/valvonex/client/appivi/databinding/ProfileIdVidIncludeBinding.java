/*
 * Wraps a layout whose root is itself the single CustomFontTextView exposed as idVidText. No ids
 * need mapping, so mapBindings fills only slot 0. The binding holds no data, and its rebind cycle
 * just sets and clears mDirtyFlags.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.CustomFontTextView;

public final class ProfileIdVidIncludeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // null means mapBindings looks up no views by id; the root alone fills the array.
        sViewsWithIds = null;
    }

    // views
    public final CustomFontTextView idVidText;

    private long mDirtyFlags = -1;
    public ProfileIdVidIncludeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, because the root is the only view captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.idVidText = (CustomFontTextView) bindings[0];
        // idVidText is the root view, so this clears the root's inflation tag before setRootTag
        // stores the binding there.
        this.idVidText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variableId returns true, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the pending flag is cleared; the text view's content is not touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
