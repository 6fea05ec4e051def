/*
 * Implements the card head for the w1024dp layout: a RelativeLayout root holding six included
 * sections, with the poster layout in place of the separate picture view and tech shields. No view
 * is found by id, so pictureView and techShieldsLayout are passed to the base as null. Every
 * lifecycle method visits only the six non-null children, in the order poster, description,
 * buttons, ratings, creators, collection. A full rebind therefore cascades through all of them
 * after the head's own dirty mask is handled.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.databinding.MaterialContentDescriptionRaitingBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionButtonBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionInsideCollectionBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionCreatorsBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionDescriptionBinding;

public final class MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW1024dpImpl extends MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding {
    /**
     * Starts with all bits set, so the head is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    /**
     * Seven slots: 0 is the root and 1 to 6 are the includes; no plain views are mapped.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    /**
     * With no id table, mapBindings locates only the tagged root and the includes, which leaves
     * nothing to put in pictureView.
     */
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Slot order here puts creators at 5 and inside_collection at 6, which differs from the
        // w540dp variant; the casts below depend on this exact order.
        sIncludes.setIncludes(0, new String[] {
                "material_content_poster_layout", "material_content_description_description",
                "material_content_description_button",
                "material_content_description_raiting",
                "material_content_description_creators",
                "material_content_description_inside_collection"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.material_content_poster_layout,
                    R.layout.material_content_description_description,
                    R.layout.material_content_description_button,
                    R.layout.material_content_description_raiting,
                    R.layout.material_content_description_creators,
                    R.layout.material_content_description_inside_collection});
    }

    public MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW1024dpImpl(DataBindingComponent bindingComponent, View root) {
        // Maps first inside the this(...) argument, because Java allows no statement before the
        // superclass call that consumes the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW1024dpImpl(DataBindingComponent bindingComponent,
                                                                                     View root, Object[] bindings) {
        // Traced against the include table, bindings[1] is the poster layout and bindings[5] is
        // creators, so they become posterLayout and creatorsLayout. The two nulls are pictureView
        // and techShieldsLayout, which this layout does not contain.
        super(bindingComponent, root, (MaterialContentDescriptionButtonBinding) bindings[3],
                (MaterialContentDescriptionInsideCollectionBinding) bindings[6],
                (MaterialContentDescriptionCreatorsBinding) bindings[5],
                (MaterialContentDescriptionDescriptionBinding) bindings[2],
                null,
                (MaterialContentPosterLayoutBinding) bindings[1], (MaterialContentDescriptionRaitingBinding) bindings[4],
                null);
        // The root comes from slot 0; clearing its tag precedes setRootTag storing this binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, 0x80, so the head reads as pending until executeBindings clears
            // it.
            mDirtyFlags = 0x80L;
        }
        // Visits the six included bindings only; pictureView and techShieldsLayout are null here
        // and are never touched.
        posterLayout.invalidateAll();
        descriptionLayout.invalidateAll();
        buttonsLayout.invalidateAll();
        ratingsLayout.invalidateAll();
        creatorsLayout.invalidateAll();
        collectionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child that reports pending work, so the later children are not
        // asked.
        if (posterLayout.hasPendingBindings()) {
            return true;
        }
        if (descriptionLayout.hasPendingBindings()) {
            return true;
        }
        if (buttonsLayout.hasPendingBindings()) {
            return true;
        }
        if (ratingsLayout.hasPendingBindings()) {
            return true;
        }
        if (creatorsLayout.hasPendingBindings()) {
            return true;
        }
        if (collectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Always returns true and keeps no variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the head's mask before running the children.
            mDirtyFlags = 0;
        }
        // Executes each section in include order, so the poster layout is refreshed before the
        // description below it.
        executeBindingsOn(posterLayout);
        executeBindingsOn(descriptionLayout);
        executeBindingsOn(buttonsLayout);
        executeBindingsOn(ratingsLayout);
        executeBindingsOn(creatorsLayout);
        executeBindingsOn(collectionLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
