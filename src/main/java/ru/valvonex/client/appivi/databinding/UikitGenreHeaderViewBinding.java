/*
 * Wraps a layout whose root is itself a GenreHeaderView and exposes that root as browseTitleGroup.
 * Construction maps the single root slot, tags the root with this binding and schedules a rebind.
 * That rebind only clears the dirty flag, because no variables are bound.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.tv.redesign.ui.fragment.genre.GenreHeaderView;

public final class UikitGenreHeaderViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views need id lookup, because the root always takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final GenreHeaderView browseTitleGroup;
    private long mDirtyFlags = -1;

    public UikitGenreHeaderViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is enough, because only the root is referenced.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.browseTitleGroup = (GenreHeaderView) bindings[0];
        this.browseTitleGroup.setTag(null);
        // Links the root to this binding, so a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
