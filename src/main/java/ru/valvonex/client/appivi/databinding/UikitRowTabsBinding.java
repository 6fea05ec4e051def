/*
 * Wraps the tabs-row layout as typed view fields for a back button, title, subtitle and tab
 * layout, with no data variables. The constructor has mapBindings walk the inflated tree once,
 * placing each view in the array slot given by the static id table, then casts those slots into
 * the final fields. One dirty flag is set at construction and by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reads only that flag.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitBackButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;

public final class UikitRowTabsBinding extends ViewDataBinding {

    // views
    public final UiKitBackButton backButton;
    public final UiKitTextView subtitle;
    public final UiKitTabLayout tabs;
    public final UiKitTextView title;

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Slot 0 is reserved for the root, so ids take slots 1 to 4; title maps to 2 and is read
        // back from bindingComponents[2].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backButton, 1);
        viewsWithIds.put(ru.valvonex.client.R.id.title, 2);
        viewsWithIds.put(ru.valvonex.client.R.id.subtitle, 3);
        viewsWithIds.put(ru.valvonex.client.R.id.tabs, 4);
    }

    public UikitRowTabsBinding(DataBindingComponent bindings, View root) {
        // 5 views count
        super(bindings, root, 0);
        final Object[] bindingComponents = mapBindings(bindings, root, 5, includes, viewsWithIds);
        this.backButton = (UiKitBackButton) bindingComponents[1];
        this.rootLayout = (RelativeLayout) bindingComponents[0];
        // Clears the root's plain tag after mapping; setRootTag then keeps this binding on the
        // root view under the library's own key.
        this.rootLayout.setTag(null);
        this.subtitle = (UiKitTextView) bindingComponents[3];
        this.tabs = (UiKitTabLayout) bindingComponents[4];
        this.title = (UiKitTextView) bindingComponents[2];
        setRootTag(root);

        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no change ever marks this binding
        // dirty.
        return false;
    }
}
