/*
 * Binds a fragment layout made of an app bar with a toolbar, a list and an error panel with a
 * retry button, and exposes each view as a final field. The constructor finds every view once
 * through mapBindings and the static id table, then marks itself dirty so that a first binding
 * pass gets scheduled. The layout has no variables or expressions, so the dirty flag only records
 * whether a pass is pending, and executeBindings just clears it.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class NotificationsControlFragmentLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is the root, so the six ids take
     * slots 1 to 6, and the array size passed to mapBindings is 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.error_layout, 4);
        sViewsWithIds.put(R.id.error_title_text, 5);
        sViewsWithIds.put(R.id.error_retry_button, 6);
    }

    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.LinearLayout errorLayout;
    public final ru.valvonex.uikit.CustomFontButton errorRetryButton;
    public final ru.valvonex.uikit.CustomFontTextView errorTitleText;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolBar;
    /**
     * Starts with every bit set, and invalidateAll in the constructor lowers it to 0x1. Reads and
     * writes hold the instance lock because a rebind can be requested from another thread.
     */
    private long mDirtyFlags = -1;

    public NotificationsControlFragmentLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and puts each view at the slot the table gives its id, with the
        // root at slot 0. The casts below rely on the layout keeping those view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.errorLayout = (android.widget.LinearLayout) bindings[4];
        this.errorRetryButton = (ru.valvonex.uikit.CustomFontButton) bindings[6];
        this.errorTitleText = (ru.valvonex.uikit.CustomFontTextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found through its binding tag, so that tag is cleared once mapBindings is
        // done with it.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];

        // Links the root view to this binding so the binding can later be looked up from the view.
        // invalidateAll must come after it so that hasPendingBindings reports true until the first
        // pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single mark meaning everything needs a rebind. No other bit is used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are ignored and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only resets the flag. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}
