/*
 * Binds a season row that holds a check box, a title, a season container and a nested episodes
 * list, with an included dark divider layout at the top level. The divider has its own binding,
 * linked as a child, so invalidation, pending checks and binding passes all reach it through this
 * binding. There are no variables, so a pass clears this binding's flag and then runs the
 * divider's pending work.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class OfflineSeriesCatalogSeasonItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots. Slot 0 is the root LinearLayout, slot 1 is the divider binding, and slots 2
        // to 5 are the views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits directly in the root, slot 0, and its binding is stored at slot 1. That
        // is why the constructor reads the divider binding from bindings[1] and the root from
        // bindings[0].
        sIncludes.setIncludes(0,
                new String[]{"horizontal_divider_dark"},
                new int[]{1},
                new int[]{R.layout.horizontal_divider_dark});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 2);
        // The title id comes from ru.valvonex.client.R and not from this module's R, so the title
        // view must carry that id.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 3);
        sViewsWithIds.put(R.id.season_layout, 4);
        sViewsWithIds.put(R.id.episodes_recycler_view, 5);
    }

    public final android.support.v7.widget.AppCompatCheckBox checkBox;
    public final android.support.v7.widget.RecyclerView episodesRecyclerView;
    /**
     * Holds the included divider's binding, not a view. The root LinearLayout is kept in
     * mboundView01.
     */
    private final ru.valvonex.client.appivi.databinding.HorizontalDividerDarkBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    public final android.widget.LinearLayout seasonLayout;
    public final ru.valvonex.uikit.CustomFontTextView title;
    /**
     * Starts with every bit set. The constructor sets it to 0x1, and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1;

    public OfflineSeriesCatalogSeasonItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.checkBox = (android.support.v7.widget.AppCompatCheckBox) bindings[2];
        this.episodesRecyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.mboundView0 = (ru.valvonex.client.appivi.databinding.HorizontalDividerDarkBinding) bindings[1];
        // Makes this binding the divider binding's parent, so that the divider's rebind requests
        // are handled through this binding's pass.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root was located by its binding tag, which is cleared after mapping.
        this.mboundView01.setTag(null);
        this.seasonLayout = (android.widget.LinearLayout) bindings[4];
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Also invalidates the divider, so that one full rebind refreshes both.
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
        // The row counts as pending while the divider still has work, even after this binding's
        // own flag is cleared.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        // No variables exist in the layout, so the id and value are ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the divider's pending pass after this binding's flag is cleared.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }
}
