/*
 * Wraps the inflated catalog page layout and exposes its views as public fields: a drawer layout
 * holding an app bar, toolbar, list, empty-state layout, filter button and navigation view, plus
 * an included filter drawer binding. The static inflate and bind methods produce an instance, and
 * the constructor fills an indexed array from the view tree and copies each slot into a field. One
 * dirty-flag word, always read and written under the instance lock, records pending work from
 * invalidateAll and from change callbacks of the included binding. Each rebind is passed on to
 * that included binding.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

public class CatalogPageFragmentBinding extends ViewDataBinding {
    /**
     * Declares the one include: the view at index 1 contains the content filter drawer layout,
     * whose binding goes to index 2 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views captured only by id, mapped to array slots 3 through 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 is set by a change in the included drawer binding and bit 1 by invalidateAll. Starting
     * at -1 marks everything pending until the constructor's invalidateAll sets the value to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout catalogEmptyLayout;
    @NonNull
    public final RecyclerView catalogRecyclerView;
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
        // Ten slots: the root at 0, the drawer layout at 1, the included binding at 2 and seven
        // id-only views at 3 through 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"content_filter_drawer_layout"}, new int[] {2}, new int[] {R.layout.content_filter_drawer_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.top_selector_text_view, 5);
        sViewsWithIds.put(R.id.catalog_recycler_view, 6);
        sViewsWithIds.put(R.id.catalog_empty_layout, 7);
        sViewsWithIds.put(R.id.filter_fab, 8);
        sViewsWithIds.put(R.id.navigation_view, 9);
    }

    public CatalogPageFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the number of locally observed fields; field 0 is the included drawer binding,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Walks the view tree and fills a 10-element array by tag, include entry and id; each cast
        // below reads one slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.catalogEmptyLayout = (LinearLayout) bindings[7];
        this.catalogRecyclerView = (RecyclerView) bindings[6];
        this.contentFilterDrawer = (ContentFilterDrawerLayoutBinding) bindings[2];
        // Registers the included binding as a child so that its changes come back here through
        // onFieldChange.
        setContainedBinding(this.contentFilterDrawer);
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.drawerLayout.setTag(null);
        this.filterFab = (FloatingActionButton) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationView = (NavigationView) bindings[9];
        this.toolBar = (Toolbar) bindings[4];
        this.topSelectorTextView = (CustomFontTextView) bindings[5];
        // Attaches this binding to the root view so that it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every flag with bit 1, then invalidates the included binding and requests a rebind,
     * so this binding and its child both rebind on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.contentFilterDrawer.invalidateAll();
        requestRebind();
    }

    /**
     * True while any own bit is set or the child still has work; for example, after a child change
     * sets the flags to 1, this stays true until executeBindings clears them.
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
     * Declares no variables, so every id is accepted and the value is ignored.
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
        // Field id 0 is treated as a change to all properties. Returning true lets the base class
        // schedule a rebind; other ids return false.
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
        // Reading and clearing the flags in one locked step means a change that arrives during the
        // rebind sets a bit again and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // No expressions are bound in this layout itself, so the only work is running the included
        // binding's pending bindings.
        executeBindingsOn(this.contentFilterDrawer);
    }

    @NonNull
    public static CatalogPageFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatalogPageFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, optionally attaching
        // the result to root.
        return (CatalogPageFragmentBinding) DataBindingUtil.<CatalogPageFragmentBinding>inflate(inflater, R.layout.catalog_page_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CatalogPageFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatalogPageFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.catalog_page_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static CatalogPageFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatalogPageFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root marker is accepted; any other view,
        // including one with a null tag, throws.
        if (!"layout/catalog_page_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CatalogPageFragmentBinding(bindingComponent, view);
    }
}
