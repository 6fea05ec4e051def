/*
 * Gives code typed access to a layout made of one text view. That view is the root, so no id table
 * is needed.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.CustomFontTextView;

public final class CopyrightIncludeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table is null because the layout has no child views to map; only the root is looked up.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final CustomFontTextView idCopyrightText;
    private long mDirtyFlags;

    public CopyrightIncludeBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // A count of 1 holds just the root, in slot 0.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds);
        // idCopyrightText is the root itself, so the tag cleared on the next line is the root's
        // layout tag, which setRootTag then replaces with this binding.
        this.idCopyrightText = (CustomFontTextView) mapBindings[0];
        this.idCopyrightText.setTag((Object) null);
        setRootTag(view);
        // Moves the flag from -1 to 1 and schedules a bind.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void executeBindings() {
        synchronized (this) {
            // The bind only clears the flag. The text is not set here.
            this.mDirtyFlags = 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
