/*
 * Gives typed access to a notifications list row. mapBindings fills a three-slot array: slot 0 is
 * the RelativeLayout root and slots 1 and 2 come from the id map, and the constructor casts them
 * into public fields. With nothing bound, the only state is a dirty flag: invalidateAll sets it
 * and asks requestRebind for a pass, and executeBindings clears it.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ItemNotificationsListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.item_notifications_image, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.item_notifications_title, 2);
    }

    private long mDirtyFlags = -1;
    public final RelativeLayout itemNotificationsGroup;
    public final ImageView itemNotificationsImage;
    public final ru.valvonex.uikit.CustomFontTextView itemNotificationsTitle;

    public ItemNotificationsListBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemNotificationsGroup = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has used it; setRootTag below then
        // attaches this binding to the root.
        this.itemNotificationsGroup.setTag(null);
        this.itemNotificationsImage = (ImageView) bindings[1];
        this.itemNotificationsTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
