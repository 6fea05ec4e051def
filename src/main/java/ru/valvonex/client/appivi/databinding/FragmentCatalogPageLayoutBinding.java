/*
 * Binds a frame-rooted screen with a drawer layout, app bar, toolbar, selector text, recycler
 * view, empty-state layout, floating button and a filter-drawer layout included inside the drawer
 * with its own binding. The constructor maps nine slots, links the included
 * ContentFilterDrawerLayoutBinding as contained, clears the tags on the root and the drawer, and
 * marks everything dirty. Dirty state has two levels: invalidateAll forwards to the child,
 * hasPendingBindings checks this binding's mDirtyFlags and then the child's, and executeBindings
 * clears its own flag before running the child's bindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentCatalogPageLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 9 to match the slot count; setIncludes(1, ...) says the view in slot 1, the
        // DrawerLayout, contains the content_filter_drawer_layout include, whose binding goes into
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"content_filter_drawer_layout"},
            new int[] {2},
            new int[] {R.layout.content_filter_drawer_layout});
        sViewsWithIds = new SparseIntArray();
        // Named ids start at slot 3 because slots 0 to 2 hold the root, the drawer and the
        // included binding.
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.top_selector_text_view, 5);
        sViewsWithIds.put(R.id.catalog_recycler_view, 6);
        sViewsWithIds.put(R.id.catalog_empty_layout, 7);
        sViewsWithIds.put(R.id.filter_fab, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.LinearLayout catalogEmptyLayout;
    public final android.support.v7.widget.RecyclerView catalogRecyclerView;
    public final ru.valvonex.client.appivi.databinding.ContentFilterDrawerLayoutBinding contentFilterDrawer;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.design.widget.FloatingActionButton filterFab;
    private final android.widget.FrameLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolBar;
    public final ru.valvonex.uikit.CustomFontTextView topSelectorTextView;

    public FragmentCatalogPageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the local field count, where the bindings without includes pass 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.catalogEmptyLayout = (android.widget.LinearLayout) bindings[7];
        this.catalogRecyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        // Slot 2 holds a binding object for the included layout rather than a View, hence the cast
        // to ContentFilterDrawerLayoutBinding.
        this.contentFilterDrawer = (ru.valvonex.client.appivi.databinding.ContentFilterDrawerLayoutBinding) bindings[2];
        // Marks the included binding as contained by this one, so the library routes the child's
        // rebind requests through this parent.
        setContainedBinding(this.contentFilterDrawer);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[1];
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
                // 0x2 differs from the 0x1 the other bindings use; hasPendingBindings only tests
                // for nonzero, so either value marks the binding dirty.
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation so the included layout is also marked dirty and rebinds
        // together with its parent.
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
        // A clean parent can still have a dirty child, so the included binding is checked after
        // this binding's own flag.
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
        // Runs the included binding's pending work once the parent's flag is cleared; the child's
        // bindings run as part of this pass.
        executeBindingsOn(contentFilterDrawer);
    }
}
