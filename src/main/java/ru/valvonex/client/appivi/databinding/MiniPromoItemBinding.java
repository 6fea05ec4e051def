/*
 * Provides the picture, restriction label and title of a mini promo item, plus its root frame,
 * from a four-slot mapBindings array. The root in slot 0 is located by tag and has that tag
 * cleared, and the three child views are found by id in slots 1 to 3. Because no view depends on a
 * variable, executeBindings only resets the dirty flag that invalidateAll set.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MiniPromoItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 to 3 in order; slot 0 stays for the tag-found root.
        sViewsWithIds.put(R.id.picture_view, 1);
        sViewsWithIds.put(R.id.restrict, 2);
        // The title id is taken from the ru.valvonex.client R class, unlike the other two ids here.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 3);
    }
    // views
    public final android.widget.FrameLayout measureFix;
    public final android.widget.ImageView pictureView;
    public final ru.valvonex.uikit.CustomFontTextView restrict;
    public final ru.valvonex.uikit.CustomFontTextView title;

    public MiniPromoItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An array length of 4 covers slots 0 through 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.measureFix = (android.widget.FrameLayout) bindings[0];
        // Only the root is tag-found, so only its tag is cleared; id-found views keep their tags.
        this.measureFix.setTag(null);
        this.pictureView = (android.widget.ImageView) bindings[1];
        this.restrict = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for the entire layout, and requestRebind queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Until the first executeBindings, the nonzero flag means this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The id is not checked, so any variable reports success, and the value is dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the dirty state is reset; the views are not written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this returns false for every change.
        return false;
    }
}
