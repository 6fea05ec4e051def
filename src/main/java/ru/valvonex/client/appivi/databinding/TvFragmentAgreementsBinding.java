/*
 * Binds an agreements screen made of a FrameLayout root, a text view and a loading progress bar.
 * The constructor finds the two child views by id, and the rebind cycle only sets and clears a
 * dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.R;

public final class TvFragmentAgreementsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ids here come from ru.valvonex.client.R, unlike the appivi R imported by the other bindings
     * in this package.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.ProgressBar agreementLoaderProgress;
    private final android.widget.FrameLayout mboundView0;
    public final ru.valvonex.uikit.UiKitTextView textView;

    public TvFragmentAgreementsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in 0, text_view in 1 and agreement_loader_progress in 2, as listed
        // in the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.agreementLoaderProgress = (android.widget.ProgressBar) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings stays true until
        // executeBindings runs.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the pass does; callers drive the progress bar and text
            // through the public fields.
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.agreement_loader_progress, 2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
