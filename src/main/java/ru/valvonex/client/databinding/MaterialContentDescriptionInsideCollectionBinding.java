/*
 * bind first checks that the view is the root of this layout by its tag. The constructor then
 * fills a two-slot array through mapBindings, with the root at 0 and the collections text at 1,
 * assigns both fields and calls invalidateAll. From then on only the dirty flag changes, set and
 * cleared under the binding's lock.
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
 * Holds the views of layout/material_content_description_inside_collection, the film card block that names the collection the content is in, which the film card's head-and-buttons bindings
 * include; with no variables, executeBindings only clears the dirty flag.
 */
public final class MaterialContentDescriptionInsideCollectionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // collections_text is the only id'd child, so the array needs just two slots: the root at
        // 0 and this text view at 1.
        sViewsWithIds.put(R.id.collections_text, 1);
    }
    public final LinearLayout collectionsLayout;
    public final TextView collectionsText;
    private long mDirtyFlags = -1;

    private MaterialContentDescriptionInsideCollectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.collectionsLayout = (LinearLayout) bindings[0];
        // Clears the root tag that bind matched.
        this.collectionsLayout.setTag(null);
        this.collectionsText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the starting -1.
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
        // No observed fields were registered (the 0 passed to super), so no change is ever
        // reported.
        return false;
    }

    public static MaterialContentDescriptionInsideCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/material_content_description_inside_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialContentDescriptionInsideCollectionBinding(bindingComponent, view);
    }
}
