/*
 * Wraps the TV-channels header layout as typed fields for its header container, title and category
 * tab layout, holding no data variables. mapBindings fills a four-slot array whose slot 0 is the
 * FrameLayout root and whose slots 1 to 3 come from the static id table, and the constructor casts
 * each slot to its field. The constructor and invalidateAll set the dirty flag to 1, each followed
 * by requestRebind, and executeBindings clears it, ending the time when hasPendingBindings reports
 * true.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;

public final class UikitTvchannelsHeaderBinding extends ViewDataBinding {

    // views
    public final RelativeLayout headerContainer;
    public final UiKitTextView title;
    public final UiKitTabLayout tvCategories;

    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headerContainer, 1);
        viewsWithIds.put(ru.valvonex.client.R.id.title, 2);
        // tv_categories maps to 3, so bindingComponents[3] must be a UiKitTabLayout or the cast in
        // the constructor throws ClassCastException.
        viewsWithIds.put(R.id.tv_categories, 3);
    }

    public UikitTvchannelsHeaderBinding(DataBindingComponent bindings, View root) {
        // 4 views count
        super(bindings, root, 0);
        final Object[] bindingComponents = mapBindings(bindings, root, 4, includes, viewsWithIds);
        this.headerContainer = (RelativeLayout) bindingComponents[1];
        this.rootLayout = (FrameLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.title = (UiKitTextView) bindingComponents[2];
        this.tvCategories = (UiKitTabLayout) bindingComponents[3];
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
        // Accepts any variable id and discards the value; the class has no field to store it in.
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
        return false;
    }
}
