/*
 * Binds the gender layout's two picture tiles, found by view id, and declares no data variables.
 * Its rebind cycle therefore has nothing to push and only clears its pending flag. The root grid
 * layout fills slot 0, and the tiles fill slots 1 and 2 of the array that mapBindings returns.
 */
package ru.valvonex.screenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitPictureTile;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatSelectGenderLayoutBindingImpl extends ChatSelectGenderLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each tile's view id to its slot in the bindings array. Slot 0 is kept for the root,
        // which is why three slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_boy, 1);
        sViewsWithIds.put(R.id.select_girl, 2);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChatSelectGenderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ChatSelectGenderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitPictureTile) bindings[1]
            , (UiKitPictureTile) bindings[2]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting mask to 0x1 and schedules a rebind, and that rebind only
        // resets the mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as accepted while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing needs pushing to the views; once this runs, hasPendingBindings returns false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
