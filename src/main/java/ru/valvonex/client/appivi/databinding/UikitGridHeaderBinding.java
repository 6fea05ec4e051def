/*
 * Holds references to the views of a grid header: back button, header container, title and
 * subtitle. The constructor has the base class fill a five-slot array from the inflated tree,
 * guided by the static id table, and casts each slot. It then tags the root and marks the binding
 * dirty. With no bound variables or observed fields, executeBindings just clears that mark.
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

public final class UikitGridHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final UiKitBackButton backButton;
    public final RelativeLayout headerContainer;
    public final UiKitTextView subtitle;
    public final UiKitTextView title;
    private final RelativeLayout mboundView0;
    /**
     * Setting -1 turns on every bit, so hasPendingBindings is true from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.headerContainer, 2);
        // title and subtitle ids are taken from ru.valvonex.client.R, while the back button and
        // container ids come from this module's R.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.subtitle, 4);
    }

    public UikitGridHeaderBinding(DataBindingComponent bindingComponent,
                                  View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root slot plus four ids; title is read from slot 3 and subtitle from
        // slot 4, matching the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backButton = (UiKitBackButton) bindings[1];
        this.headerContainer = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle = (UiKitTextView) bindings[4];
        this.title = (UiKitTextView) bindings[3];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so executeBindings runs once for the fresh
        // binding.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean setVariable(final int variableId, final Object variable) {
            return true;
    }

    /**
     * Always returns false, because no observable fields are registered, as the 0 passed to super
     * shows.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
