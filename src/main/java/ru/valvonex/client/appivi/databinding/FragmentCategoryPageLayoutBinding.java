/*
 * Binds a frame-rooted screen with a drawer layout, app bar, toolbar, selector text, a
 * TwoWayScrollParentRecyclerView list, an empty-state layout, a floating button and a
 * filter-drawer layout included inside the drawer. The constructor fills nine slots, attaches the
 * included ContentFilterDrawerLayoutBinding as a contained binding, clears the tags on the root
 * and the drawer, and calls invalidateAll. Invalidation, pending checks and execution all reach
 * the child: invalidateAll marks both levels, hasPendingBindings reports true if either is dirty,
 * and executeBindings zeroes the parent flag and then executes the child.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentCategoryPageLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine include slots for nine bindings; setIncludes(1, ...) places
        // content_filter_drawer_layout inside the DrawerLayout in slot 1 and assigns the included
        // binding slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"content_filter_drawer_layout"},
            new int[] {2},
            new int[] {R.layout.content_filter_drawer_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids begin at slot 3, after the root, the drawer and the include, and end at 8, one below
        // the count of 9.
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.top_selector_text_view, 5);
        sViewsWithIds.put(R.id.collections_recycler_view, 6);
        sViewsWithIds.put(R.id.catalog_empty_layout, 7);
        sViewsWithIds.put(R.id.filter_fab, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.LinearLayout catalogEmptyLayout;
    public final ru.valvonex.tools.view.TwoWayScrollParentRecyclerView collectionsRecyclerView;
    public final ru.valvonex.client.appivi.databinding.ContentFilterDrawerLayoutBinding contentFilterDrawer;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.design.widget.FloatingActionButton filterFab;
    private final android.widget.FrameLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolBar;
    public final ru.valvonex.uikit.CustomFontTextView topSelectorTextView;

    public FragmentCategoryPageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the local field count, matching the catalog binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.catalogEmptyLayout = (android.widget.LinearLayout) bindings[7];
        this.collectionsRecyclerView = (ru.valvonex.tools.view.TwoWayScrollParentRecyclerView) bindings[6];
        // Slot 2 is the included layout's binding object, not a View, so it is cast to
        // ContentFilterDrawerLayoutBinding.
        this.contentFilterDrawer = (ru.valvonex.client.appivi.databinding.ContentFilterDrawerLayoutBinding) bindings[2];
        // Registers the child as contained, so its rebind requests go through this parent instead
        // of running on their own.
        setContainedBinding(this.contentFilterDrawer);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[1];
        // The drawer's tag is cleared as well as the root's, since both are views this binding
        // maps directly.
        this.drawerLayout.setTag(null);
        this.filterFab = (android.support.design.widget.FloatingActionButton) bindings[8];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[4];
        this.topSelectorTextView = (ru.valvonex.uikit.CustomFontTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, not 0x1; since hasPendingBindings compares against zero, the
                // choice of bit does not change what it reports.
                mDirtyFlags = 0x2L;
        }
        // Marks the included binding dirty too, so a full invalidation covers the drawer's views
        // as well.
        contentFilterDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero; the child can still be pending and
        // makes the result true.
        if (contentFilterDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            mDirtyFlags = 0;
        }
        // Executes the included binding after this flag is zeroed, so the child's bindings run
        // within the parent's pass.
        executeBindingsOn(contentFilterDrawer);
    }
}
