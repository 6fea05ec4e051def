/*
 * Binds the offline series catalog screen. The screen has an app bar with a toolbar, a list of
 * seasons, and a layout holding a remove-selected button. bind checks the root tag and the
 * constructor maps six slots into the public fields. It then marks the binding dirty so the first
 * pass runs. With no variables, included layouts or observed fields, the binding cycle only sets
 * and clears one flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.tools.view.CustomFontTextView;

public final class OfflineSeriesCatalogLayoutBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layout, so mapBindings fills only plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    private final CoordinatorLayout mboundView0;
    public final RecyclerView recyclerViewSeasons;
    public final CustomFontTextView removeSelectedButton;
    public final FrameLayout removeSelectedLayout;
    public final Toolbar toolBar;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 receive the views with these ids; slot 0 is always the root.
        sViewsWithIds.put(2131361861, 1);
        sViewsWithIds.put(2131362899, 2);
        sViewsWithIds.put(2131362667, 3);
        sViewsWithIds.put(2131362678, 4);
        sViewsWithIds.put(2131362677, 5);
    }

    private OfflineSeriesCatalogLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches onFieldChange never acting on one.
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids, the highest id slot being 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The root's marker tag has already served its purpose in bind and is cleared here before
        // setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        this.recyclerViewSeasons = (RecyclerView) bindings[3];
        this.removeSelectedButton = (CustomFontTextView) bindings[5];
        this.removeSelectedLayout = (FrameLayout) bindings[4];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work, which the next executeBindings clears.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a concurrent invalidateAll and executeBindings cannot leave a
            // torn view of the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static OfflineSeriesCatalogLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag yields null, which fails equals and throws just like a wrong layout name.
        if (!"layout/offline_series_catalog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfflineSeriesCatalogLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any id; the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
