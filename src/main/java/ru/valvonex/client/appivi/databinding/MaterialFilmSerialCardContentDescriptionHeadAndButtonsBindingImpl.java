/*
 * Implements the card head for the default layout, whose RelativeLayout root contains six included
 * sections plus a picture view with its own id. The public constructor runs mapBindings, and the
 * private one casts the resulting slots into the base-class fields, leaving posterLayout null.
 * invalidateAll, hasPendingBindings and executeBindings each visit the same six child bindings in
 * include order, so a rebind of the head cascades into every section. The only state of its own is
 * a dirty mask, which is set on invalidation and cleared on execution.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.databinding.MaterialContentDescriptionRaitingBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionButtonBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionInsideCollectionBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionCreatorsBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionDescriptionBinding;

public final class MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingImpl extends MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding {
    /**
     * Starts with every bit set, so the head counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 to 6 are the includes, and 7 is picture_view.
        sIncludes = new IncludedLayouts(8);
        // All six includes sit under the root. Names, slots and layout ids pair up by position, so
        // material_content_tech_shields goes to slot 5 as a MaterialContentTechShieldsBinding.
        // Reordering one array without the others would mismatch the casts below.
        sIncludes.setIncludes(0, new String[] {"material_content_description_description",
                        "material_content_description_button",
                        "material_content_description_raiting",
                        "material_content_description_inside_collection",
                        "material_content_tech_shields",
                        "material_content_description_creators"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.material_content_description_description,
                       R.layout.material_content_description_button,
                       R.layout.material_content_description_raiting,
                       R.layout.material_content_description_inside_collection,
                       R.layout.material_content_tech_shields,
                       R.layout.material_content_description_creators});
        sViewsWithIds = new SparseIntArray();
        // The only plain view found by id; it lands in the last slot, 7.
        sViewsWithIds.put(R.id.picture_view, 7);
    }

    public MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The mapping is done inside the this(...) argument because Java requires the superclass
        // call first, and that call already needs the mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table above. bindings[2] is the button include and becomes
        // buttonsLayout, bindings[6] is creators, and bindings[7] is the picture view.
        // posterLayout gets null because this layout has no poster include.
        super(bindingComponent, root, (MaterialContentDescriptionButtonBinding) bindings[2],
                (MaterialContentDescriptionInsideCollectionBinding) bindings[4],
                (MaterialContentDescriptionCreatorsBinding) bindings[6],
                (MaterialContentDescriptionDescriptionBinding) bindings[1],
                (ImageView) bindings[7],
                null,
                (MaterialContentDescriptionRaitingBinding) bindings[3],
                (MaterialContentTechShieldsBinding) bindings[5]);
        // Slot 0 is the root; its mapping tag is cleared before setRootTag stores this binding on
        // it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, 0x80; any nonzero value keeps hasPendingBindings true.
            mDirtyFlags = 0x80L;
        }
        // Invalidates each of the six non-null children; posterLayout is left out because it is
        // null in this class.
        descriptionLayout.invalidateAll();
        buttonsLayout.invalidateAll();
        ratingsLayout.invalidateAll();
        collectionLayout.invalidateAll();
        techShieldsLayout.invalidateAll();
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
        // Checks the children in include order and stops at the first one that has pending work.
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
        if (techShieldsLayout.hasPendingBindings()) {
            return true;
        }
        if (creatorsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Ignores the id and value, and returns true in every case.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The own mask is cleared before the children run. Each child is then executed in include
        // order, so one call brings all sections up to date.
        executeBindingsOn(descriptionLayout);
        executeBindingsOn(buttonsLayout);
        executeBindingsOn(ratingsLayout);
        executeBindingsOn(collectionLayout);
        executeBindingsOn(techShieldsLayout);
        executeBindingsOn(creatorsLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
