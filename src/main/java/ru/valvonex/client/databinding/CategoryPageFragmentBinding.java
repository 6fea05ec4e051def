/*
 * Wraps the inflated category page layout and exposes its views as public fields: a drawer layout
 * with an app bar, toolbar, a two-way scrolling collections list, a filter button and a navigation
 * view, plus an included filter drawer binding. Static inflate and bind methods create an
 * instance, and the constructor copies slots of a mapped view array into fields. A single
 * dirty-flag word, guarded by the instance lock, collects invalidations and change notifications
 * from the included binding, and every rebind runs that included binding.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.CustomFontTextView;
import ru.valvonex.client.view.widget.TwoWayScrollParentRecyclerView;

public class CategoryPageFragmentBinding extends ViewDataBinding {
    /**
     * The view at index 1 contains the content filter drawer layout, and its binding lands in slot
     * 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id fill slots 3 through 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 comes from invalidateAll and bit 0 from a change in the included binding. The value -1
     * keeps everything pending until the constructor resets it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TwoWayScrollParentRecyclerView collectionsRecyclerView;
    @Nullable
    public final ContentFilterDrawerLayoutBinding contentFilterDrawer;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FloatingActionButton filterFab;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final CustomFontTextView topSelectorTextView;

    static {
        // Nine slots: the root at 0, the drawer layout at 1, the included binding at 2 and six
        // id-only views from 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"content_filter_drawer_layout"}, new int[] {2}, new int[] {R.layout.content_filter_drawer_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.top_selector_text_view, 5);
        sViewsWithIds.put(R.id.collections_recycler_view, 6);
        sViewsWithIds.put(R.id.filter_fab, 7);
        sViewsWithIds.put(R.id.navigation_view, 8);
    }

    public CategoryPageFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One locally observed field, index 0, the included drawer binding.
        super(bindingComponent, root, 1);
        // Fills a 9-element array from the view tree by tag, include and id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.collectionsRecyclerView = (TwoWayScrollParentRecyclerView) bindings[6];
        this.contentFilterDrawer = (ContentFilterDrawerLayoutBinding) bindings[2];
        // Makes the included binding a child whose property changes are routed to onFieldChange.
        setContainedBinding(this.contentFilterDrawer);
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.drawerLayout.setTag(null);
        this.filterFab = (FloatingActionButton) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationView = (NavigationView) bindings[8];
        this.toolBar = (Toolbar) bindings[4];
        this.topSelectorTextView = (CustomFontTextView) bindings[5];
        // Links this binding to the root view so that it can be looked up from there.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 2, invalidates the child, then schedules a rebind of both.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.contentFilterDrawer.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any flag set or the included binding reports pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        if (this.contentFilterDrawer.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * The layout has no variables; any id returns true and the value is discarded.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContentFilterDrawer((ContentFilterDrawerLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentFilterDrawer(final ContentFilterDrawerLayoutBinding ContentFilterDrawer, final int fieldId) {
        // For field id 0 (all properties), sets bit 0 so that hasPendingBindings turns true; for
        // example, flags at 0 become 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock so that no concurrent OR is
        // overwritten.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs only the included binding, since nothing else here is bound.
        executeBindingsOn(this.contentFilterDrawer);
    }

    @NonNull
    public static CategoryPageFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryPageFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates via DataBindingUtil, which constructs this binding class for the layout.
        return (CategoryPageFragmentBinding) DataBindingUtil.<CategoryPageFragmentBinding>inflate(inflater, R.layout.category_page_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CategoryPageFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryPageFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent; bind then validates the root.
        return bind(inflater.inflate(R.layout.category_page_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static CategoryPageFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryPageFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view not tagged with this layout's root marker is rejected with a RuntimeException.
        if (!"layout/category_page_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryPageFragmentBinding(bindingComponent, view);
    }
}
