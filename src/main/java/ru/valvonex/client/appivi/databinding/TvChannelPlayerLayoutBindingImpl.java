/*
 * Wires TvChannelPlayerLayoutBinding from four mapped slots. Slot 0 is the root LinearLayout, and
 * slots 2 and 3 come from resource ids. Slot 1, the program scroll view, has no id entry.
 * invalidateAll, hasPendingBindings and executeBindings share a one-bit dirty state under the
 * object lock, and executeBindings only clears it because no values are bound.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

@SuppressWarnings("unchecked")
public final class TvChannelPlayerLayoutBindingImpl extends TvChannelPlayerLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 has no entry here, so mapBindings fills it from the view's own binding tag rather
        // than from an id.
        sViewsWithIds.put(R.id.tv_channels_player, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public TvChannelPlayerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TvChannelPlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is toolbar (slot 3), player (slot 2), then scroll view (slot 1), matching the
        // superclass parameters.
        super(bindingComponent, root
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[3]
            , (android.view.View) bindings[2]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that located slot 1 during mapping, as is done for the root just above.
        this.tvPlayerLayoutProgram.setTag(null);
        setRootTag(root);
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
