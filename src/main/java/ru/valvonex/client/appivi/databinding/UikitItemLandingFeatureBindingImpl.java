/*
 * Wraps a view tree whose slot 0 is a RelativeLayout, with an image view and a text view tagged by
 * id and mapped to slots 1 and 2 through a static table. The private constructor passes all three
 * slots to the superclass, clears the RelativeLayout's tag, sets the root tag and invalidates. The
 * instance-locked mDirtyFlags word then drives binding state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public class UikitItemLandingFeatureBindingImpl extends UikitItemLandingFeatureBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_panel, 1);
        sViewsWithIds.put(R.id.text_panel, 2);
    }

    public long mDirtyFlags = -1;

    public UikitItemLandingFeatureBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private UikitItemLandingFeatureBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is cast to RelativeLayout and becomes the root field, while slots 1 and 2 fill
        // the image and text parameters; the order must follow the superclass signature.
        super(component, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0]
            , (CustomFontTextView) bindings[2]);
        this.root.setTag(null);
        // Here root is the constructor's View parameter, which shadows the field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
