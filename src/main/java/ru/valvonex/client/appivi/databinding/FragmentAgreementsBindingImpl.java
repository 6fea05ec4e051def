/*
 * Binds the agreements screen: a root FrameLayout with five views found by id and no includes. The
 * public constructor maps six slots. The private one hands the five views to the base class,
 * clears the root's tag, stores this binding on the root and schedules a first pass that only
 * clears the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

public final class FragmentAgreementsBindingImpl extends FragmentAgreementsBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // App bar goes to slot 1, toolbar 2, text view 3, reload button 4 and progress bar 5; slot
        // 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.app_bar, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.tool_bar, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.text_view, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.agreement_reload_button, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.agreement_loader_progress, 5);
    }
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentAgreementsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAgreementsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the base constructor: 5, 4, 1, 3, then 2.
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[5]
            , (ru.valvonex.uikit.CustomFontButton) bindings[4]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Without an include, pending work depends on this flag alone.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The layout declares no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, as the layout declares none.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
