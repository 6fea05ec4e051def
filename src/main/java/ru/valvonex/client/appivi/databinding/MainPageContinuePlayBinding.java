/*
 * Exposes the views of the main page's continue-play block. mapBindings fills four slots: the
 * outer FrameLayout root goes in slot 0, and the inner layout, title and
 * TwoWayScrollChildRecyclerView go in slots 1 to 3. The constructor casts these into fields and
 * flags the binding dirty. The lifecycle methods keep only that one flag, since nothing is bound.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.tools.view.TwoWayScrollChildRecyclerView;

public final class MainPageContinuePlayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the constructor: the recycler view is slot 3 and
     * the title slot 2, even though their fields are assigned in the other order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.continue_play_layout, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.continue_play_title, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.continue_play_recycler_view, 3);
    }

    private long mDirtyFlags = -1;
    public final FrameLayout continuePlayLayout;
    public final TwoWayScrollChildRecyclerView continuePlayRecyclerView;
    public final ru.valvonex.uikit.CustomFontTextView continuePlayTitle;
    public final FrameLayout marginFix;

    public MainPageContinuePlayBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.continuePlayLayout = (FrameLayout) bindings[1];
        this.continuePlayRecyclerView = (TwoWayScrollChildRecyclerView) bindings[3];
        this.continuePlayTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        // marginFix is the root, so it comes from slot 0 rather than from the id map.
        this.marginFix = (FrameLayout) bindings[0];
        this.marginFix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings, which here only resets the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
