/*
 * Fills MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding from the inflated view tree.
 * mapBindings turns five included layouts under the root into bindings at slots 1 to 5 and finds
 * the picture view at slot 6. Those slots go to the superclass, and the RelativeLayout root is
 * kept privately. There are no variables. Refresh work is forwarded to the five includes in one
 * fixed order: description, buttons, ratings, collection, then creators.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingImpl extends MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, the five includes at 1 to 5, and the picture at 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All five includes sit directly under the root. The names, slots and layout ids are
        // parallel arrays, so the nth entry of each describes the same include.
        sIncludes.setIncludes(0, 
            new String[] {"material_content_description_description", "material_content_description_button", "material_content_description_raiting", "material_content_description_inside_collection", "material_content_description_creators"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {ru.valvonex.client.R.layout.material_content_description_description, ru.valvonex.client.R.layout.material_content_description_button, ru.valvonex.client.R.layout.material_content_description_raiting, ru.valvonex.client.R.layout.material_content_description_inside_collection, ru.valvonex.client.R.layout.material_content_description_creators});
        // Only the picture needs an id lookup; it lands in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.R.id.picture_view, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * mapBindings fills the seven-slot array once, and the private constructor unpacks it by
     * index.
     */
    public MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts reorder the slots into the superclass's parameter order, for example slot 2 as the
     * buttons binding goes first and slot 1 as the description goes fourth.
     */
    private MaterialFilmSerialCardContentDescriptionHeadAndButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.client.databinding.MaterialContentDescriptionButtonBinding) bindings[2]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionInsideCollectionBinding) bindings[4]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionCreatorsBinding) bindings[5]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionDescriptionBinding) bindings[1]
            , (ImageView) bindings[6]
            , (ru.valvonex.client.databinding.MaterialContentDescriptionRaitingBinding) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initializer has set all bits by now, so this leaves mDirtyFlags at 0x20 and queues
        // the first rebind.
        invalidateAll();
    }

    /**
     * 0x20 is 1 shifted left by 5, the bit past the five includes. Each include is then
     * invalidated in the same order used by the other two methods.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        descriptionLayout.invalidateAll();
        buttonsLayout.invalidateAll();
        ratingsLayout.invalidateAll();
        collectionLayout.invalidateAll();
        creatorsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags come first, under the lock, then each include; the first one with work ends the
     * check with true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Resets the flags, then rebinds the five includes in invalidateAll's order, since there are
     * no variables of its own to write.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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

    /**
     * True for any variableId, because there are no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
