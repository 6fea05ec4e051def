/*
 * Binds the search preset item, whose root FrameLayout and inner text view are both mapped, but
 * which has no layout variables. Every pending pass, starting with the one from the constructor's
 * invalidateAll, sets the text view's text to null.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

public class SearchPresetItemBindingImpl extends SearchPresetItemBinding  {

    public long mDirtyFlags = -1L;

    public SearchPresetItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two tagged views: index 0 is the root FrameLayout and index 1 is the text view passed to
        // the base as item.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private SearchPresetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        this.item.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text that other code sets on item through the field is cleared whenever a pending
            // pass runs after invalidateAll.
            this.item.setText((java.lang.String) null);
        }
    }
}
