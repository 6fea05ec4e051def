/*
 * Binds a screen layout with a coordinator root, an app bar and toolbar, a list of seasons and a
 * remove-selected panel with its button. The constructor finds each view once from the id table
 * and marks the binding dirty. With no variables or expressions, a binding pass only clears that
 * mark.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class OfflineSeriesCatalogLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the CoordinatorLayout root, and the five ids take slots 1 to 5, giving the array
     * size of 6 used below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.recycler_view_seasons, 3);
        sViewsWithIds.put(R.id.remove_selected_layout, 4);
        sViewsWithIds.put(R.id.remove_selected_button, 5);
    }

    public final android.support.design.widget.AppBarLayout appBar;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerViewSeasons;
    public final ru.valvonex.uikit.CustomFontTextView removeSelectedButton;
    public final android.widget.FrameLayout removeSelectedLayout;
    public final android.support.v7.widget.Toolbar toolBar;
    /**
     * Set to 0x1 by the constructor's invalidateAll and cleared by executeBindings, always under
     * the instance lock.
     */
    private long mDirtyFlags = -1;

    public OfflineSeriesCatalogLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observable-field slots, so the single bit 0x1 is enough to mark a full
        // rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root was found by its binding tag, and the tag is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        this.recyclerViewSeasons = (android.support.v7.widget.RecyclerView) bindings[3];
        this.removeSelectedButton = (ru.valvonex.uikit.CustomFontTextView) bindings[5];
        this.removeSelectedLayout = (android.widget.FrameLayout) bindings[4];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];

        // Ties the root view to this binding. invalidateAll follows, so that hasPendingBindings is
        // true until the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

        // The layout has no variables, so the id and value are not used.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so this only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
