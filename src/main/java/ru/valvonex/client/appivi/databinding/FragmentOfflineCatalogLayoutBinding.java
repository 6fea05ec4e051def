/*
 * Data binding class for an offline catalog screen rooted in a CoordinatorLayout. It exposes an
 * app bar with a toolbar, a recycler view, a landing view with its image, title, text and button,
 * and a remove-selected layout with its button as public fields. The static id table gives each of
 * these views a slot. The constructor copies them from the mapped array and then requests a first
 * rebind. Since no variables exist, the dirty flag under this object's lock is all the binding
 * keeps.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

@SuppressWarnings("all")
public final class FragmentOfflineCatalogLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ten ids fill slots 1 to 10 in put order, with slot 0 for the root. For example,
        // landing_button is slot 8 and remove_selected_button slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final ru.valvonex.uikit.CustomFontButton landingButton;
    @NonNull
    public final android.widget.ImageView landingImage;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView landingText;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView landingTitle;
    @NonNull
    public final android.widget.LinearLayout landingView;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView removeSelectedButton;
    @NonNull
    public final android.widget.FrameLayout removeSelectedLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolBar;

    public FragmentOfflineCatalogLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 11 is the root plus ten ids, so the highest slot, 10, fits.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.landingButton = (ru.valvonex.uikit.CustomFontButton) bindings[8];
        this.landingImage = (android.widget.ImageView) bindings[5];
        this.landingText = (ru.valvonex.uikit.CustomFontTextView) bindings[7];
        this.landingTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[6];
        this.landingView = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root's tag is cleared, before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        // recyclerView comes from slot 3, matching recycler_view in the table.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.removeSelectedButton = (ru.valvonex.uikit.CustomFontTextView) bindings[10];
        this.removeSelectedLayout = (android.widget.FrameLayout) bindings[9];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // mark everything dirty and schedule the first binding
        synchronized (this) {
            // Replaces the all-bits initial value with bit 1. Either value is non-zero, so the
            // binding counts as pending until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locks on this binding so the read agrees with writes from executeBindings and
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, while nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the pass only sets the flag to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag bit and schedules a rebind, which clears it again through
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
