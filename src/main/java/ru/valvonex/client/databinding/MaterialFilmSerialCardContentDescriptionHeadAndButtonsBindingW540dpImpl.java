/*
 * Binds the W540dp head-and-buttons section by mapping the root view once into seven slots and
 * casting them into the parent's six child fields. The binding evaluates nothing itself: its dirty
 * flag, guarded by the instance lock, only tracks whether a pass is due. Every invalidate, pending
 * check and execute step is forwarded to the five included bindings in the order description,
 * buttons, ratings, collection, creators.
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

public final class MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW540dpImpl extends MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that holds the includes, slots 1 to 5 are the included layouts and
        // slot 6 is the image found by id; with collection at 4 and creators at 5, the
        // constructor's casts must read those same slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"material_content_description_description", "material_content_description_button", "material_content_description_raiting", "material_content_description_inside_collection", "material_content_description_creators"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.material_content_description_description, R.layout.material_content_description_button, R.layout.dial_chooser_item, R.layout.material_content_description_inside_collection, R.layout.material_content_description_creators});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_title_block, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW540dpImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a seven-entry array, one entry per slot from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingW540dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.client.databinding.MaterialContentDescriptionButtonBinding) bindings[2]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionInsideCollectionBinding) bindings[4]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionCreatorsBinding) bindings[5]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionDescriptionBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionRaitingBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after the view is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x20 and requests the first rebind; the field
        // initializer has already run before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending; the particular bit has no other use
                // here.
                mDirtyFlags = 0x20L;
        }
        descriptionLayout.invalidateAll();
        buttonsLayout.invalidateAll();
        ratingsLayout.invalidateAll();
        collectionLayout.invalidateAll();
        creatorsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns early on its own flag, then on the first child that still has work.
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
        if (collectionLayout.hasPendingBindings()) {
            return true;
        }
        if (creatorsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a rebind requested while the children execute leaves a fresh
            // nonzero flag.
            mDirtyFlags = 0;
        }
        executeBindingsOn(descriptionLayout);
        executeBindingsOn(buttonsLayout);
        executeBindingsOn(ratingsLayout);
        executeBindingsOn(collectionLayout);
        executeBindingsOn(creatorsLayout);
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
        // Always false, because no observable field is watched.
        return false;
    }
}
