/*
 * Holds references to six views of a collection item layout; it declares no variables and no
 * expressions. bind checks the root tag, and the private constructor uses mapBindings to fill a
 * six-slot array, with the root FrameLayout in slot 0 and the id table supplying slots 1 to 5.
 * invalidateAll, hasPendingBindings and executeBindings share only the dirty flag, and the binding
 * pass just clears it.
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

public final class CollectionItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Sends view ids to slots 1 to 5, which the constructor casts to pictureView, restrict,
        // shield, badge and title.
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


    private CollectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, as no observable object is bound.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.badge = (ImageView) bindings[4];
        this.measureFix = (FrameLayout) bindings[0];
        // Clears the layout marker tag on the root, which bind has already checked.
        this.measureFix.setTag(null);
        this.pictureView = (ImageView) bindings[1];
        this.restrict = (CustomFontTextView) bindings[2];
        this.shield = (CustomFontTextView) bindings[3];
        this.title = (CustomFontTextView) bindings[5];
        setRootTag(root);
        // Sets the flag and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit stands for "all dirty"; hasPendingBindings only checks that the value is
                // nonzero.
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
        // Reached only when the flag is zero, which happens after executeBindings has run.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CollectionItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not "layout/collection_item_0", null included, by
        // throwing.
        if (!"layout/collection_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, though none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
