/*
 * Binds the views of R.layout.userlist_layout, rooted at a FrameLayout, to typed fields, with no
 * includes, variables or observed fields. Each view id has a fixed slot in a static table.
 * mapBindings fills a fourteen-slot array from the tree, and the constructor casts each slot to
 * its field. Dirty tracking keeps a single bit, set by invalidateAll and cleared by
 * executeBindings, so rebind passes change no view. Static inflate and bind helpers check the root
 * tag and create instances.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.R;

public class UserlistLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because no include tags need mapping.
        sIncludes = null;
        // Slots 1 to 13 follow the order of the puts, and slot 0 is the root. Thirteen ids plus
        // the root give the 14 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.landing_view, 5);
        sViewsWithIds.put(R.id.landing_image, 6);
        sViewsWithIds.put(R.id.landing_title, 7);
        sViewsWithIds.put(R.id.landing_text, 8);
        sViewsWithIds.put(R.id.landing_button, 9);
        sViewsWithIds.put(R.id.remove_all_layout, 10);
        sViewsWithIds.put(R.id.remove_all_button, 11);
        sViewsWithIds.put(R.id.statement_frame, 12);
        sViewsWithIds.put(R.id.navigation_view, 13);
    }

    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontButton landingButton;
    @NonNull
    public final android.widget.ImageView landingImage;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView landingText;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView landingTitle;
    @NonNull
    public final android.support.v4.widget.NestedScrollView landingView;
    @NonNull
    public final android.support.design.widget.NavigationView navigationView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView removeAllButton;
    @NonNull
    public final android.widget.FrameLayout removeAllLayout;
    @NonNull
    public final android.widget.FrameLayout statementFrame;
    @NonNull
    public final android.support.v7.widget.Toolbar toolBar;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    /**
     * Private because the root has no entry in sViewsWithIds and is reached only through slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UserlistLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        // Each slot index read below must match the table. A mismatch surfaces as a
        // ClassCastException while constructing.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[1];
        this.landingButton = (ru.valvonex.tools.view.CustomFontButton) bindings[9];
        this.landingImage = (android.widget.ImageView) bindings[6];
        this.landingText = (ru.valvonex.tools.view.CustomFontTextView) bindings[8];
        this.landingTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[7];
        this.landingView = (android.support.v4.widget.NestedScrollView) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root's layout marker tag. setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.navigationView = (android.support.design.widget.NavigationView) bindings[13];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.removeAllButton = (ru.valvonex.tools.view.CustomFontTextView) bindings[11];
        this.removeAllLayout = (android.widget.FrameLayout) bindings[10];
        this.statementFrame = (android.widget.FrameLayout) bindings[12];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices since nothing is bound; it only makes hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // unknown variable!
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock. With no bound views, clearing the bit is the
            // whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UserlistLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserlistLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one step.
        return (UserlistLayoutBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.userlist_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserlistLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserlistLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.userlist_layout, null, false), bindingComponent);
    }

    @NonNull
    public static UserlistLayoutBinding bind(@NonNull android.view.View view) {
        // Same check as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserlistLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/userlist_layout_0 passes. Any other view, including one with a
        // null tag, throws with the tag in the message.
        if (!"layout/userlist_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserlistLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
