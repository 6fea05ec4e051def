/*
 * The factory bind checks that the root view carries this layout's tag before building the
 * binding. Inside, mapBindings places the root at slot 0 and the two id'd text views at the slots
 * the static table gives them, and the constructor casts each slot into its field. A single dirty
 * flag under the binding's lock tells whether a rebind is still pending.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;

/**
 * Holds the views of layout/material_content_description_description, the description block of the film card (title, description and duration), which the film card's head-and-buttons bindings
 * include; with no variables, executeBindings only clears the dirty flag.
 */
public final class MaterialContentDescriptionDescriptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        // title takes slot 1 and description_and_duration takes slot 2, the indices the
        // constructor reads back.
        sViewsWithIds.put(R.id.description_and_duration, 2);
    }
    public final LinearLayout descriptionLayout;
    public final TextView descriptionAndDuration;
    public final TextView title;
    private long mDirtyFlags = -1;

    private MaterialContentDescriptionDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 plus the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.descriptionLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once bind has checked it.
        this.descriptionLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.descriptionAndDuration = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the binding's only dirty bit. The field starts at -1, but the constructor's
            // call replaces that with 1 before the binding is handed out.
            mDirtyFlags = 0x1L;
        }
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static MaterialContentDescriptionDescriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/material_content_description_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialContentDescriptionDescriptionBinding(bindingComponent, view);
    }
}
