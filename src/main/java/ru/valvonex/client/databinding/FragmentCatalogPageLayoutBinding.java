/*
 * Binds the catalog page: a root FrameLayout holding a DrawerLayout, which contains an included
 * content-filter drawer, an app bar, a toolbar, a top selector text, a recycler list, an
 * empty-state layout and a filter button. bind checks the root's layout tag, and the constructor
 * resolves nine slots through mapBindings. The drawer's binding is registered as a child, and
 * invalidateAll, hasPendingBindings and executeBindings forward to it after handling this
 * binding's dirty flag. One observable-field slot is reserved, but onFieldChange ignores every
 * change, so only explicit invalidation leads to a rebind.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentCatalogPageLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final LinearLayout catalogEmptyLayout;
    public final RecyclerView catalogRecyclerView;
    /**
     * Binding for the filter drawer included inside the DrawerLayout; it is read from slot 2.
     */
    public final ContentFilterDrawerLayoutBinding contentFilterDrawer;
    public final DrawerLayout drawerLayout;
    public final FloatingActionButton filterFab;

    private final FrameLayout mboundView0;

    public final Toolbar toolBar;
    public final CustomFontTextView topSelectorTextView;

    /**
     * Left at 0 by the field declaration; the constructor sets it to all bits and then
     * invalidateAll to 2.
     */
    private long mDirtyFlags;

    static {
        // Nine slots: 0 for the root, 1 for the DrawerLayout, 2 for the included drawer and 3 to 8
        // for the views keyed below.
        sIncludes = new IncludedLayouts(9);
        // The first argument of 1 places the include inside the DrawerLayout in slot 1, not inside
        // the root.
        sIncludes.setIncludes(1, new String[]{"content_filter_drawer_layout"}, new int[]{2}, new int[]{R.layout.content_filter_drawer_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361861, 3);
        sViewsWithIds.put(2131362899, 4);
        sViewsWithIds.put(2131362908, 5);
        sViewsWithIds.put(2131362015, 6);
        sViewsWithIds.put(2131362014, 7);
        sViewsWithIds.put(2131362254, 8);
    }

    private FragmentCatalogPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable-field slot; because onFieldChange returns false, no change
        // reported for it marks this binding dirty.
        super(bindingComponent, root, 1);
        // Set after the superclass constructor so work is pending before invalidateAll runs.
        this.mDirtyFlags = -1L;
        // The count of 9 covers slots 0 through 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.catalogEmptyLayout = (LinearLayout) bindings[7];
        this.catalogRecyclerView = (RecyclerView) bindings[6];
        this.contentFilterDrawer = (ContentFilterDrawerLayoutBinding) bindings[2];
        setContainedBinding(this.contentFilterDrawer);
        this.drawerLayout = (DrawerLayout) bindings[1];
        // Clears the lookup tags on the DrawerLayout and the root once both are resolved.
        this.drawerLayout.setTag(null);
        this.filterFab = (FloatingActionButton) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (Toolbar) bindings[4];
        this.topSelectorTextView = (CustomFontTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 only has to be nonzero: hasPendingBindings tests against 0 and
            // executeBindings clears every bit.
            this.mDirtyFlags = 2;
        }
        // Invalidates the drawer too, so the next rebind refreshes both bindings.
        this.contentFilterDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the filter drawer keeps this binding pending even after its own flag
        // clears.
        return this.contentFilterDrawer.hasPendingBindings();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Nothing on this page is bound directly; the rebind only clears the flag and runs the
        // drawer's bindings.
        executeBindingsOn(this.contentFilterDrawer);
    }

    public static FragmentCatalogPageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this exact tag is bound; anything else throws with the tag it found.
        if ("layout/fragment_catalog_page_layout_0".equals(view.getTag())) {
            return new FragmentCatalogPageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
