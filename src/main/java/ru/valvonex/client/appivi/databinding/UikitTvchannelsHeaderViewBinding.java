/*
 * Binds a layout whose root is itself a TvChannelsHeaderView, exposed as browseTitleGroup, with no
 * child views or data variables to track. Running the bindings only clears the dirty flag that the
 * constructor and invalidateAll set.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.tv.redesign.ui.fragment.tvchannels.TvChannelsHeaderView;

public final class UikitTvchannelsHeaderViewBinding extends ViewDataBinding {

    // views
    public final TvChannelsHeaderView browseTitleGroup;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // A null id table is enough because the only view kept is the root, which mapBindings puts
        // in slot 0, hence the array size of 1.
        viewsWithIds = null;
    }

    public UikitTvchannelsHeaderViewBinding(DataBindingComponent bindings, View root) {
        // 1 views count
        super(bindings, root, 0);
        final Object[] bindingComponents = mapBindings(bindings, root, 1, includes, viewsWithIds);
        this.browseTitleGroup = (TvChannelsHeaderView) bindingComponents[0];
        // The root doubles as the only bound view, so its plain tag is cleared here before
        // setRootTag records this binding.
        this.browseTitleGroup.setTag(null);
        setRootTag(root);

        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first executeBindings, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
