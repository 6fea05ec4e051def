/*
 * Binds a season row of the offline series catalog: a check box, a title, a season layout and a
 * nested episodes list. A divider binding is included directly in the root. bind verifies the
 * root's tag. The constructor fills six slots and registers the divider binding as a child. Every
 * lifecycle method then handles this binding's flag before forwarding to that child. Pending work
 * is reported if either flag is set, and executeBindings runs the child in the same pass.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class OfflineSeriesCatalogSeasonItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatCheckBox checkBox;
    public final RecyclerView episodesRecyclerView;
    /**
     * Despite the name, this holds the included divider binding from slot 1, not a view. The root
     * view is mboundView01.
     */
    private final HorizontalDividerDarkBinding mboundView0;
    private final LinearLayout mboundView01;
    public final LinearLayout seasonLayout;
    public final CustomFontTextView title;
    private long mDirtyFlags = -1L;

    static {
        // Six slots. The include is placed in slot 0, the root itself, and its binding takes slot
        // 1. That leaves slots 2 to 5 for the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"horizontal_divider_dark"},
                new int[]{1},
                new int[]{R.layout.horizontal_divider_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362026, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131362729, 4);
        sViewsWithIds.put(2131362199, 5);
    }

    private OfflineSeriesCatalogSeasonItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, unlike the row bindings that pass one.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkBox = (AppCompatCheckBox) bindings[2];
        this.episodesRecyclerView = (RecyclerView) bindings[5];
        this.mboundView0 = (HorizontalDividerDarkBinding) bindings[1];
        // Makes this row the container of the divider binding, so the divider's rebind requests go
        // through this row.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the root's layout marker; bind has already read it and setRootTag replaces its
        // role.
        this.mboundView01.setTag(null);
        this.seasonLayout = (LinearLayout) bindings[4];
        this.title = (CustomFontTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty; the child is invalidated separately on the next line.
            mDirtyFlags = 1L;
        }
        // Without this the divider could report nothing pending while the row is being fully
        // refreshed.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only when this binding's own flag is already zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flag first and then lets the child run its own bindings in the
        // same pass.
        executeBindingsOn(mboundView0);
    }

    public static OfflineSeriesCatalogSeasonItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null or foreign tag, keeping the casts in the constructor from running on
        // the wrong tree.
        if (!"layout/offline_series_catalog_season_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfflineSeriesCatalogSeasonItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always true; no variable is held.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
