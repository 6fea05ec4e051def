/*
 * Binds the agreements screen: a root FrameLayout holding an app bar, a toolbar, a text view, a
 * reload button and a loading progress bar. bind checks the root's layout tag, and the constructor
 * resolves the six views through mapBindings. There are no includes, child bindings, variables or
 * observable fields. The dirty flag is the only state, so invalidateAll, hasPendingBindings and
 * executeBindings just set, test and clear it.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentAgreementsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each public view is read from the slot given to its id in the static block.
     */
    public final ProgressBar agreementLoaderProgress;
    public final CustomFontButton agreementReloadButton;

    public final AppBarLayout appBar;

    private final FrameLayout mboundView0;

    public final CustomFontTextView textView;

    public final Toolbar toolBar;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Null means this layout has no include tags for mapBindings to resolve.
        sIncludes = null;
        // Maps five view ids to slots 1 to 5; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361861, 1);
        sViewsWithIds.put(2131362899, 2);
        sViewsWithIds.put(2131362883, 3);
        sViewsWithIds.put(2131361851, 4);
        sViewsWithIds.put(2131361850, 5);
    }

    private FragmentAgreementsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 6 covers slots 0 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.agreementLoaderProgress = (ProgressBar) bindings[5];
        this.agreementReloadButton = (CustomFontButton) bindings[4];
        this.appBar = (AppBarLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's lookup tag once it has been resolved.
        this.mboundView0.setTag(null);
        this.textView = (CustomFontTextView) bindings[3];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // With no child binding, only this binding's own flag needs setting before the rebind is
        // scheduled.
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There is no child to consult, so the answer depends on the flag alone.
            return this.mDirtyFlags != 0;
        }
    }

    protected final void executeBindings() {
        synchronized (this) {
            // No expressions are bound on this screen, so clearing the flag is all the rebind
            // does.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentAgreementsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's tag, including one with no tag.
        if ("layout/fragment_agreements_0".equals(view.getTag())) {
            return new FragmentAgreementsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
