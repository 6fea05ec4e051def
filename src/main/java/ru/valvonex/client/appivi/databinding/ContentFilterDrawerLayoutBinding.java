/*
 * Gives code typed access to a filter drawer. Its root is a NavigationView, and under it sit a
 * sort title, an anchor view, a RecyclerView list and cancel and apply buttons. The constructor
 * finds six views through an id-to-slot table, clears the root's tag, attaches the binding and
 * asks for a first rebind. The single dirty flag only shows whether a rebind is pending, and
 * executeBindings clears it without touching any view.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.CustomFontTextView;

public final class ContentFilterDrawerLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five child ids to slots 1 to 5, in this order: sort title, popup anchor, list,
     * cancel button, apply button.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Unlike several sibling bindings, the root is exposed here as a public field.
     */
    public final NavigationView contentFilterDrawer;
    public final RecyclerView expandableList;
    public final CustomFontButton filterButtonApply;
    public final CustomFontButton filterButtonCancel;
    private long mDirtyFlags;
    /**
     * Typed as a plain View and named as an anchor. Only its View methods are reachable.
     */
    public final View sortPopupAnchor;
    public final CustomFontTextView sortTypeTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_type_title, 1);
        sViewsWithIds.put(R.id.sort_popup_anchor, 2);
        sViewsWithIds.put(R.id.expandable_list, 3);
        sViewsWithIds.put(R.id.filter_button_cancel, 4);
        sViewsWithIds.put(R.id.filter_button_apply, 5);
    }

    public ContentFilterDrawerLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Six slots: the NavigationView root in slot 0 plus the five mapped children.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.contentFilterDrawer = (NavigationView) mapBindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.contentFilterDrawer.setTag((Object) null);
        this.expandableList = (RecyclerView) mapBindings[3];
        this.filterButtonApply = (CustomFontButton) mapBindings[5];
        this.filterButtonCancel = (CustomFontButton) mapBindings[4];
        this.sortPopupAnchor = (View) mapBindings[2];
        this.sortTypeTitle = (CustomFontTextView) mapBindings[1];
        setRootTag(view);
        // Turns the -1 from above into 1 and has the base class schedule executeBindings.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void executeBindings() {
        synchronized (this) {
            // The whole bind is this reset of the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Any variable id is accepted with true, and obj is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because 0 observed fields were given to the base class.
        return false;
    }
}
