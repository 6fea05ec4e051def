/*
 * Binds the wide-screen filter screen layout. A static table describes fifteen view slots,
 * including three checkbox-item layouts included inside slot 1, and the constructor passes those
 * views to the superclass. One long of dirty bits tracks the work still to do: bits 0 to 2 are set
 * when one of the three observed fields reports a whole-object change, and bit 3 marks a full
 * refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also forward
 * to the three included item bindings, so the nested items refresh with the outer layout.
 */
package ru.valvonex.screenfilters.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenfilters.BR;
import ru.valvonex.screenfilters.R;

public class FilterScreenLayoutBindingW600dpImpl extends FilterScreenLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots are the indexes that mapBindings fills, from 0 for the root up to 14 for
        // show_results_button. The public constructor passes the same count to mapBindings, so the
        // array has room for every index used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The three checkbox-item layouts are included inside the view at slot 1 and receive slots
        // 2, 3 and 4, in the order of the tag names.
        sIncludes.setIncludes(1, new String[] {"filter_checkbox_item", "filter_checkbox_item", "filter_checkbox_item"},
            new int[] {2, 3, 4},
            new int[] {R.layout.filter_checkbox_item, R.layout.filter_checkbox_item, R.layout.filter_checkbox_item});
        // Views that have an id but no binding expression are found by id. Each id is paired with
        // the slot the constructor reads back; for example, R.id.close_button ends up in
        // bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlay_top, 5);
        sViewsWithIds.put(R.id.overlay_bottom, 6);
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.vp_filters, 10);
        sViewsWithIds.put(R.id.loader, 11);
        sViewsWithIds.put(R.id.filter_free, 12);
        sViewsWithIds.put(R.id.clear_filters_button, 13);
        sViewsWithIds.put(R.id.show_results_button, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FilterScreenLayoutBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the slot array, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FilterScreenLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields and matches ids 0 to 2 handled in
        // onFieldChange. Null is passed wherever this layout supplies no view, so those superclass
        // fields stay null for this variant.
        super(bindingComponent, root, 3
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitButton) bindings[13]
            , (ru.valvonex.uikit.UiKitCloseButton) bindings[7]
            , null
            , (ru.valvonex.screen.databinding.FilterCheckboxItemBinding) bindings[2]
            , (ru.valvonex.uikit.UiKitCheckBox) bindings[12]
            , (ru.valvonex.screen.databinding.FilterCheckboxItemBinding) bindings[4]
            , (ru.valvonex.screen.databinding.FilterCheckboxItemBinding) bindings[3]
            , null
            , (ru.valvonex.uikit.UiKitCounter) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , null
            , null
            , null
            , (ru.valvonex.uikit.UiKitButton) bindings[14]
            , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[9]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[10]
            , null
            );
        // Binding marker tags are cleared once the views are mapped, and setRootTag then links
        // this binding to the root view.
        this.additionalContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones starting value with bit 3 alone,
                // the only bit that executeBindings tests for its own work.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated as well, so they are marked dirty together with
        // this one.
        filterDownloadable.invalidateAll();
        filterSub.invalidateAll();
        filterOriginalLang.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, because executeBindings
        // runs those bindings too.
        if (filterDownloadable.hasPendingBindings()) {
            return true;
        }
        if (filterSub.hasPendingBindings()) {
            return true;
        }
        if (filterOriginalLang.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so lifecycle-aware observation in the nested
        // items follows this screen.
        filterDownloadable.setLifecycleOwner(lifecycleOwner);
        filterSub.setLifecycleOwner(lifecycleOwner);
        filterOriginalLang.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to dirty bits 0x1, 0x2 and 0x4. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterSub(fieldId);
            case 1 :
                return onChangeFilterOriginalLang(fieldId);
            case 2 :
                return onChangeFilterDownloadable(fieldId);
        }
        return false;
    }
    private boolean onChangeFilterSub(int fieldId) {
        // Only the whole-object id BR._all marks the field dirty; a change to a single property
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterOriginalLang(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterDownloadable(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change flagged during this pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit applies the status-bar padding, with 0f extra. A pass
        // triggered only by bits 0 to 2 skips it and just runs the child passes below.
        if ((dirtyFlags & 0x8L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView0, 0f);
        }
        // executeBindingsOn runs the pending work of each included binding in turn.
        executeBindingsOn(filterDownloadable);
        executeBindingsOn(filterSub);
        executeBindingsOn(filterOriginalLang);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored; true is returned whatever the id.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterSub
        flag 1 (0x2L): filterOriginalLang
        flag 2 (0x4L): filterDownloadable
        flag 3 (0x8L): null
    flag mapping end*/
}
