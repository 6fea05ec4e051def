/*
 * Exposes the image, title and duration views of a trailer item together with its root frame, read
 * out of a four-slot mapBindings array. Slot 0 is the root and is found by tag, so its tag is
 * cleared; slots 1 to 3 are found by the ids registered in the static block. The dirty flag starts
 * with all bits set, the constructor narrows it to 0x1 through invalidateAll, and executeBindings
 * clears it without writing to any view.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MaterialFilmSerialCardTrailerLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This id, like duration, comes from this module's R class.
        sViewsWithIds.put(R.id.image, 1);
        // The title id comes from the ru.valvonex.client R class, not this module's, so renaming it
        // there breaks this lookup.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 2);
        sViewsWithIds.put(R.id.duration, 3);
    }
    // views
    public final ru.valvonex.uikit.CustomFontTextView duration;
    public final android.widget.ImageView image;
    public final android.widget.FrameLayout layout;
    public final ru.valvonex.uikit.CustomFontTextView title;

    public MaterialFilmSerialCardTrailerLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are needed: slot 0 for the root and slots 1 to 3 for the ids registered
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The fields are assigned by name order, not slot order; duration reads slot 3 even though
        // it is assigned first.
        this.duration = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
        this.image = (android.widget.ImageView) bindings[1];
        this.layout = (android.widget.FrameLayout) bindings[0];
        // Only the root was matched by tag, so only its tag is cleared here.
        this.layout.setTag(null);
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 replaces the all-ones starting value, and requestRebind then asks
                // for executeBindings to run.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared and nothing else happens, because no view value depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
}
