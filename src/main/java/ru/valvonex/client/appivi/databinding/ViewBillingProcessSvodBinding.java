/*
 * Holds the views of a billing progress layout that has no data bound to it. The model passed to
 * setVariable is stored but never read, and each binding pass only clears the dirty flags. The
 * root frame is mapped by its binding tag and tvSubtitle by its view id, which gives a two-slot
 * bindings array.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.viewmodel.BillingProgressViewModel;
import ru.valvonex.uikit.CustomFontTextView;

public final class ViewBillingProcessSvodBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvSubtitle, 1);
    }

    private final FrameLayout mboundView0;
    public final CustomFontTextView tvSubtitle;
    private BillingProgressViewModel mViewModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll sets it to 2, so
     * hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1;

    public ViewBillingProcessSvodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle = (CustomFontTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the variable id of the bound view model; nothing in this layout depends on it
        if (4 == variableId) {
            // No dirty bit is set and no rebind is requested, so setting the model leaves
            // hasPendingBindings unchanged.
            this.mViewModel = (BillingProgressViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock is the whole pass, and afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here ever asks for a rebind.
        return false;
    }
}
