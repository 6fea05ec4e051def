/*
 * Implements the card head for the w540dp layout: six included sections under a RelativeLayout
 * root, including the poster layout, and no picture view or tech shields include. Its flow matches
 * the other width variant. mapBindings fills seven slots, and the private constructor casts them
 * into the base fields with pictureView and techShieldsLayout left null. invalidateAll,
 * hasPendingBindings and executeBindings each walk the same six children, with collection before
 * creators. The head's own state is only a dirty mask.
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

public final class MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW540dpImpl extends MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding {
    /**
     * All bits set at start, so the head is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;

    /**
     * Declared before the static block so that the block can call setIncludes on an object that
     * already exists; Java does not allow the block to read a static field declared below it.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    static {
        // Here inside_collection takes slot 5 and creators slot 6, the reverse of the w1024dp
        // variant; the casts in the private constructor follow this order.
        sIncludes.setIncludes(0, new String[]{"material_content_poster_layout",
                        "material_content_description_description",
                        "material_content_description_button",
                        "material_content_description_raiting",
                        "material_content_description_inside_collection",
                        "material_content_description_creators"},
            new int[]{1, 2, 3, 4, 5, 6},
            new int[]{R.layout.material_content_poster_layout,
                    R.layout.material_content_description_description,
                    R.layout.material_content_description_button,
                    R.layout.material_content_description_raiting,
                    R.layout.material_content_description_inside_collection,
                    R.layout.material_content_description_creators});
    }

    /**
     * Null means no view is located by id. It is read only when a constructor runs, after class
     * initialization has finished.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW540dpImpl(DataBindingComponent bindingComponent, View root) {
        // Runs mapBindings inside the this(...) argument so that the array exists before the
        // superclass call, which must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW540dpImpl(DataBindingComponent bindingComponent,
                                                                                    View root, Object[] bindings) {
        // With this table, bindings[5] is inside_collection and becomes collectionLayout, and
        // bindings[6] becomes creatorsLayout. pictureView and techShieldsLayout receive null.
        super(bindingComponent, root, (MaterialContentDescriptionButtonBinding) bindings[3],
                (MaterialContentDescriptionInsideCollectionBinding) bindings[5],
                (MaterialContentDescriptionCreatorsBinding) bindings[6],
                (MaterialContentDescriptionDescriptionBinding) bindings[2],
                null,
                (MaterialContentPosterLayoutBinding) bindings[1],
                (MaterialContentDescriptionRaitingBinding) bindings[4],
                null);
        // Slot 0 holds the root, whose mapping tag is cleared before setRootTag records this
        // binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 0x80, then invalidates the children and schedules a rebind.
            mDirtyFlags = 0x80L;
        }
        // Touches only the six children that exist in this layout; the two null fields are
        // skipped.
        posterLayout.invalidateAll();
        descriptionLayout.invalidateAll();
        buttonsLayout.invalidateAll();
        ratingsLayout.invalidateAll();
        collectionLayout.invalidateAll();
        creatorsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child with pending work, checking them in the same order as the
        // include table.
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
        if (collectionLayout.hasPendingBindings()) {
            return true;
        }
        if (creatorsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the head's own mask first, then runs each child in include order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(posterLayout);
        executeBindingsOn(descriptionLayout);
        executeBindingsOn(buttonsLayout);
        executeBindingsOn(ratingsLayout);
        executeBindingsOn(collectionLayout);
        executeBindingsOn(creatorsLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
