/*
 * Binds the W1024dp head-and-buttons section: the public constructor maps the root view once into
 * a seven-slot array, and the private one casts each slot into the parent's fields. No expressions
 * are evaluated here. invalidateAll, hasPendingBindings and executeBindings only manage
 * mDirtyFlags under the instance lock and forward to the five included child bindings in a fixed
 * order.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import ru.valvonex.client.R;

public final class MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW1024dpImpl extends MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 5 are the included layouts inside it, and slot 6 is the
        // image found by id; here creators is slot 4 and the collection is slot 5, and the
        // constructor's casts depend on that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"material_content_description_description", "material_content_description_button", "material_content_description_raiting", "material_content_description_creators", "material_content_description_inside_collection"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.material_content_description_description, R.layout.material_content_description_button, R.layout.dial_chooser_item, R.layout.material_content_description_creators, R.layout.material_content_description_inside_collection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_title_block, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW1024dpImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count 7 must cover the highest slot index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW1024dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent constructor's parameter order, not in slot order.
        super(bindingComponent, root
            , (ru.valvonex.client.databinding.MaterialContentDescriptionButtonBinding) bindings[2]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionInsideCollectionBinding) bindings[5]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionCreatorsBinding) bindings[4]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionDescriptionBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionRaitingBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones starting flags with
        // 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated before requestRebind so that one pass rebinds them all.
        descriptionLayout.invalidateAll();
        buttonsLayout.invalidateAll();
        ratingsLayout.invalidateAll();
        creatorsLayout.invalidateAll();
        collectionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero own flag means pending; otherwise the first pending child ends the
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so an invalidateAll during their passes
            // is kept rather than lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(descriptionLayout);
        executeBindingsOn(buttonsLayout);
        executeBindingsOn(ratingsLayout);
        executeBindingsOn(creatorsLayout);
        executeBindingsOn(collectionLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }
}
