/*
 * Binds a list-item layout made of a frame that holds one text view. The constructor maps the two
 * views by slot, clears the frame's tag and marks the binding dirty. With no variables or observed
 * fields, the rest of the class only keeps mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings zeroes it, each under the object's lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.R;

public final class FaqItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title id resolves through ru.valvonex.client.R, which is the R this file imports. The
        // other FAQ bindings use the appivi R.
        sViewsWithIds.put(R.id.title, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout itemLayout;
    public final ru.valvonex.uikit.CustomFontTextView title;

    public FaqItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root frame at 0 and the title at 1, so itemLayout is the root of the
        // mapped tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.FrameLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[1];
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
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so every change
        // report returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
