/*
 * Binds the offline catalog layout to typed view fields. A static id-to-slot table drives
 * mapBindings, and the constructor casts each slot from the resulting array into a public field.
 * The layout has no includes and no variables. Its binding cycle therefore only sets and clears
 * one dirty flag: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it. bind checks the root's layout tag before building an instance.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentOfflineCatalogLayoutBinding extends ViewDataBinding
{
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 10 hold the id'd views, and slot 0 is the root. Each number must match the
        // index cast in the constructor.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.landing_view, 4);
        sViewsWithIds.put(R.id.landing_image, 5);
        sViewsWithIds.put(R.id.landing_title, 6);
        sViewsWithIds.put(R.id.landing_text, 7);
        sViewsWithIds.put(R.id.landing_button, 8);
        sViewsWithIds.put(R.id.remove_selected_layout, 9);
        sViewsWithIds.put(R.id.remove_selected_button, 10);
    }

    public final AppBarLayout appBar;
    public final CustomFontButton landingButton;
    public final ImageView landingImage;
    public final CustomFontTextView landingText;
    public final CustomFontTextView landingTitle;
    public final LinearLayout landingView;
    private final CoordinatorLayout mboundView0;
    public final RecyclerView recyclerView;
    public final CustomFontTextView removeSelectedButton;
    public final FrameLayout removeSelectedLayout;
    public final Toolbar toolBar;
    /**
     * All bits are set at first, so a new binding reports pending bindings until its first
     * execution.
     */
    private long mDirtyFlags = -1;

    private FragmentOfflineCatalogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.landingButton = (CustomFontButton) bindings[8];
        this.landingImage = (ImageView) bindings[5];
        this.landingText = (CustomFontTextView) bindings[7];
        this.landingTitle = (CustomFontTextView) bindings[6];
        this.landingView = (LinearLayout) bindings[4];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag attaches this binding to
        // it.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.removeSelectedButton = (CustomFontTextView) bindings[10];
        this.removeSelectedLayout = (FrameLayout) bindings[9];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Clearing the flag is the whole rebind, because the layout binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentOfflineCatalogLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_offline_catalog_layout_0" is accepted. A null or
        // different tag throws.
        if (!"layout/fragment_offline_catalog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOfflineCatalogLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false is always returned.
        return false;
    }
}
