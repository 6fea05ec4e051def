/*
 * Holds direct references to the views of a notifications screen layout: a toolbar, an app bar, a
 * list, and an error block with a title and a retry button. The static bind checks the root's tag.
 * The constructor then maps the view tree into seven slots, casts each slot into a public field
 * and marks the binding dirty. There are no variables or observed fields, so a rebind only clears
 * the dirty flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class NotificationsControlFragmentLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the slot that receives that view in the bindings array. Slot 0 is kept for
     * the root, so the six ids fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final LinearLayout errorLayout;
    public final CustomFontButton errorRetryButton;
    public final CustomFontTextView errorTitleText;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final Toolbar toolBar;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs. Zero means no work is waiting.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361861, 1);
        sViewsWithIds.put(2131362899, 2);
        sViewsWithIds.put(2131362665, 3);
        sViewsWithIds.put(2131362200, 4);
        sViewsWithIds.put(2131362205, 5);
        sViewsWithIds.put(2131362202, 6);
    }

    private NotificationsControlFragmentLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above. The count must exceed the highest slot in
        // sViewsWithIds, here 6, or the casts below cannot find their views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.errorLayout = (LinearLayout) bindings[4];
        this.errorRetryButton = (CustomFontButton) bindings[6];
        this.errorTitleText = (CustomFontTextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker string from the root's plain tag after bind has checked it.
        // setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is read and written under the same lock, because rebind requests and
        // executeBindings need not run on the same thread.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static NotificationsControlFragmentLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a different string fails equals and throws. The message then shows null or
        // the wrong tag.
        if (!"layout/notifications_control_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationsControlFragmentLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
