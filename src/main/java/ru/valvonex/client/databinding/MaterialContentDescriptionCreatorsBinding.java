/*
 * The static table gives each id'd view of the layout a slot number. bind checks the root's layout
 * tag, and the constructor has mapBindings fill a five-slot array by that table and casts each
 * slot into its field. After that the binding only tracks one dirty flag, guarded by its own lock,
 * which invalidateAll raises and executeBindings lowers.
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
 * Holds the views of layout/material_content_description_creators, the creators block of the film card (actors and directors with their titles), which the film card's head-and-buttons bindings
 * include; with no variables, executeBindings only clears the dirty flag.
 */
public final class MaterialContentDescriptionCreatorsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actors_title, 1);
        // actors sits in slot 2, between its title in slot 1 and directors_title in slot 3. The
        // casts in the constructor read these same slots, so a change here must be matched there.
        sViewsWithIds.put(R.id.actors, 2);
        sViewsWithIds.put(R.id.directors_title, 3);
        sViewsWithIds.put(R.id.directors, 4);
    }
    public final LinearLayout creatorsLayout;
    public final TextView actors;
    public final TextView actorsTitle;
    public final TextView directors;
    public final TextView directorsTitle;
    private long mDirtyFlags = -1;

    private MaterialContentDescriptionCreatorsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers slot 0 for the root and slots 1 to 4 from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.creatorsLayout = (LinearLayout) bindings[0];
        this.creatorsLayout.setTag(null);
        this.actorsTitle = (TextView) bindings[1];
        this.actors = (TextView) bindings[2];
        this.directorsTitle = (TextView) bindings[3];
        this.directors = (TextView) bindings[4];
        setRootTag(root);
        // Runs last, after every field is set, so hasPendingBindings reports true until the first
        // executeBindings.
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static MaterialContentDescriptionCreatorsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/material_content_description_creators_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialContentDescriptionCreatorsBinding(bindingComponent, view);
    }
}
