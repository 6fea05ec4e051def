/*
 * Binds the category page, which has the same structure as the catalog page but shows a two-way
 * scrolling collections list in slot 6. A root FrameLayout holds a DrawerLayout containing an
 * included content-filter drawer, an app bar, a toolbar, a top selector text, an empty-state
 * layout and a filter button. The constructor resolves nine slots through mapBindings and
 * registers the drawer's binding as a child. invalidateAll, hasPendingBindings and executeBindings
 * handle this binding's dirty flag and then forward to the drawer. No variables are accepted and
 * field changes are ignored.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.view.widget.TwoWayScrollParentRecyclerView;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentCategoryPageLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final LinearLayout catalogEmptyLayout;
    /**
     * Read from slot 6, the one slot whose id differs from the catalog page's map.
     */
    public final TwoWayScrollParentRecyclerView collectionsRecyclerView;
    public final ContentFilterDrawerLayoutBinding contentFilterDrawer;
    public final DrawerLayout drawerLayout;
    public final FloatingActionButton filterFab;

    private final FrameLayout mboundView0;

    public final Toolbar toolBar;
    public final CustomFontTextView topSelectorTextView;

    /**
     * Starts at 0; the constructor sets all bits and then invalidateAll sets it to 2.
     */
    private long mDirtyFlags;

    static {
        // Nine slots: 0 for the root, 1 for the DrawerLayout, 2 for the included drawer and 3 to 8
        // for the views keyed below.
        sIncludes = new IncludedLayouts(9);
        // Places the include inside the DrawerLayout in slot 1 and stores its binding in slot 2;
        // the layout is given by a number, not by an R reference.
        sIncludes.setIncludes(1, new String[]{"content_filter_drawer_layout"}, new int[]{2}, new int[]{2131558463});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361861, 3);
        sViewsWithIds.put(2131362899, 4);
        sViewsWithIds.put(2131362908, 5);
        sViewsWithIds.put(2131362066, 6);
        sViewsWithIds.put(2131362014, 7);
        sViewsWithIds.put(2131362254, 8);
    }

    private FragmentCategoryPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable-field slot, but onFieldChange returns false, so no change
        // reported for it triggers a rebind.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The count of 9 covers slots 0 through 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.catalogEmptyLayout = (LinearLayout) bindings[7];
        this.collectionsRecyclerView = (TwoWayScrollParentRecyclerView) bindings[6];
        this.contentFilterDrawer = (ContentFilterDrawerLayoutBinding) bindings[2];
        // Registers the drawer binding as a child so that rebinds and lifecycle changes reach it.
        setContainedBinding(this.contentFilterDrawer);
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.drawerLayout.setTag(null);
        this.filterFab = (FloatingActionButton) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the lookup tags on the DrawerLayout and the root once both are resolved.
        this.mboundView0.setTag(null);
        this.toolBar = (Toolbar) bindings[4];
        this.topSelectorTextView = (CustomFontTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty; executeBindings resets it to 0.
            this.mDirtyFlags = 2;
        }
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
        // The binding stays pending while the drawer has work, even when its own flag is clear.
        return this.contentFilterDrawer.hasPendingBindings();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Clears the flag first, then runs the drawer's pending bindings; this page binds no
        // expressions itself.
        executeBindingsOn(this.contentFilterDrawer);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Declines every variable id, since this binding stores no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FragmentCategoryPageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds the binding only for a root tagged with this layout; any other tag, or none,
        // throws.
        if ("layout/fragment_category_page_layout_0".equals(view.getTag())) {
            return new FragmentCategoryPageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
