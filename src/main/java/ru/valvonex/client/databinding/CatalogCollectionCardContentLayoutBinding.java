/*
 * Gives typed access to six views of a catalog collection card layout, with no variables and no
 * binding expressions. bind checks the root tag and the constructor calls mapBindings over six
 * slots: slot 0 is the root FrameLayout and slots 1 to 5 come from the id table. The dirty flag is
 * the only state: invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and
 * executeBindings only clears it, because there is nothing to write to the views.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class CatalogCollectionCardContentLayoutBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets null here.
        sIncludes = null;
        // Each entry sends a view id to a binding slot; the constructor reads slots 1 to 5 as
        // pictureView, restrict, shield, badge and title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_title_block, 1);
        sViewsWithIds.put(2131362685, 2);
        sViewsWithIds.put(2131362763, 3);
        sViewsWithIds.put(R.id.activate_icons_device, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    public final ImageView badge;
    public final FrameLayout measureFix;
    public final ImageView pictureView;
    public final CustomFontTextView restrict;
    public final CustomFontTextView shield;
    public final CustomFontTextView title;


    private CatalogCollectionCardContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, since nothing observable is bound.
        super(bindingComponent, root, 0);
        // Six slots: the root in slot 0 plus the five ids from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.badge = (ImageView) bindings[4];
        this.measureFix = (FrameLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag attaches this binding.
        this.measureFix.setTag(null);
        this.pictureView = (ImageView) bindings[1];
        this.restrict = (CustomFontTextView) bindings[2];
        this.shield = (CustomFontTextView) bindings[3];
        this.title = (CustomFontTextView) bindings[5];
        setRootTag(root);
        // Schedules the first pass; the pass only resets the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this single bit is the only one used.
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
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CatalogCollectionCardContentLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/catalog_collection_card_content_layout_0" is accepted; a
        // missing or different tag throws.
        if (!"layout/catalog_collection_card_content_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CatalogCollectionCardContentLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and always reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
