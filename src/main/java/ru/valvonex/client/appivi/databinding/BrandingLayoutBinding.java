/*
 * An Android data binding for a branding layout. It finds the root FrameLayout and the branding
 * image once, in the constructor, and exposes both as fields. No variables or observable fields
 * are bound, so the dirty flag only records whether a rebind was requested since the last
 * executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;

/**
 * Binding for the branding panel with its branding image
 */
public final class BrandingLayoutBinding extends ViewDataBinding  {

    /**
     * The layout includes no other layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array is the image, and slot 0 is the root, which needs no id
        // entry.
        sViewsWithIds.put(R.id.branding_image, 1);
    }
    // views
    public final ImageView brandingImage;
    public final FrameLayout brandingPanel;

    /**
     * The value -1 marks everything dirty until the constructor's invalidateAll sets the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public BrandingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 2 covers the root in slot 0 and the image in slot 1, and the casts below
        // depend on these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.brandingImage = (ImageView) bindings[1];
        this.brandingPanel = (FrameLayout) bindings[0];
        // Clears the view's tag once mapping has used it.
        this.brandingPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so the flag stays
        // set until that run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, and nothing is stored because no variables exist.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, and clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so every change is ignored.
        return false;
    }
}
