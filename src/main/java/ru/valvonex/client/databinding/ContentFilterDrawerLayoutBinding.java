/*
 * Gives typed access to the views of a content filter drawer whose root is a NavigationView, with
 * no variables or expressions. bind checks the root tag, then the constructor calls mapBindings
 * over six slots: slot 0 is the drawer root and slots 1 to 5 come from the id table, giving the
 * sort title, popup anchor, list and two buttons. invalidateAll sets the dirty flag and asks for a
 * rebind, hasPendingBindings reads the flag, and executeBindings only clears it.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class ContentFilterDrawerLayoutBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the include table is null.
        sIncludes = null;
        // Maps five view ids to slots 1 to 5; the constructor reads them as sortTypeTitle,
        // sortPopupAnchor, expandableList, filterButtonCancel and filterButtonApply.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362786, 1);
        sViewsWithIds.put(2131362785, 2);
        sViewsWithIds.put(2131362227, 3);
        sViewsWithIds.put(2131362253, 4);
        sViewsWithIds.put(R.id.close_image, 5);
    }
    // views
    public final NavigationView contentFilterDrawer;
    public final RecyclerView expandableList;
    public final CustomFontButton filterButtonApply;
    public final CustomFontButton filterButtonCancel;
    public final View sortPopupAnchor;
    public final CustomFontTextView sortTypeTitle;


    private ContentFilterDrawerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields are observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentFilterDrawer = (NavigationView) bindings[0];
        // The NavigationView root is slot 0; its layout marker tag is cleared before setRootTag
        // attaches the binding.
        this.contentFilterDrawer.setTag(null);
        this.expandableList = (RecyclerView) bindings[3];
        this.filterButtonApply = (CustomFontButton) bindings[5];
        this.filterButtonCancel = (CustomFontButton) bindings[4];
        // Kept as a plain View, so any view type in that slot satisfies the cast.
        this.sortPopupAnchor = (View) bindings[2];
        this.sortTypeTitle = (CustomFontTextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough: every check tests only for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // False only after executeBindings has reset the flag and no later invalidateAll has set
        // it again.
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Nothing is evaluated, so the pass only resets the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ContentFilterDrawerLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the tag "layout/content_filter_drawer_layout_0"; any other value, null
        // included, throws.
        if (!"layout/content_filter_drawer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentFilterDrawerLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change because no fields are observed.
        return false;
    }
}
