/*
 * Binds a frame-rooted layout holding four widgets, for a purchase template, progress, error and
 * success, and gives each one a typed public field. The constructor maps the tree once, clears the
 * frame's tag, registers the binding on root and calls invalidateAll. No variables or observed
 * fields exist, so choosing which widget shows is left to callers using the fields. The binding's
 * own methods only set, report and clear mDirtyFlags.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentBillingByCardBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each widget id to its slot, 1 to 4; slot 0 belongs to the root FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vPurchaseTemplate, 1);
        sViewsWithIds.put(R.id.vProgress, 2);
        sViewsWithIds.put(R.id.vError, 3);
        sViewsWithIds.put(R.id.vSuccess, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootLayout;
    public final ru.valvonex.client.tv.presentation.widget.ErrorFullScreenView vError;
    public final ru.valvonex.client.tv.presentation.widget.BillingProgressView vProgress;
    public final ru.valvonex.client.tv.presentation.widget.BillingByPurchaseTemplate vPurchaseTemplate;
    public final ru.valvonex.client.tv.presentation.widget.SuccessBillingView vSuccess;

    public FragmentBillingByCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four widgets; each cast below reads the slot given to that id
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vError = (ru.valvonex.client.tv.presentation.widget.ErrorFullScreenView) bindings[3];
        this.vProgress = (ru.valvonex.client.tv.presentation.widget.BillingProgressView) bindings[2];
        this.vPurchaseTemplate = (ru.valvonex.client.tv.presentation.widget.BillingByPurchaseTemplate) bindings[1];
        this.vSuccess = (ru.valvonex.client.tv.presentation.widget.SuccessBillingView) bindings[4];
        setRootTag(root);
        // Marks the new binding dirty and requests a rebind, so hasPendingBindings reports true
        // until the first executeBindings.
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
            // No variables exist here, so every id is accepted and the value is dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, since no expression feeds these views.
            mDirtyFlags = 0;
        }
    }
}
