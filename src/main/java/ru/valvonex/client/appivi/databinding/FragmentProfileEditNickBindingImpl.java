/*
 * Binds the nickname edit layout by running mapBindings once over the inflated view. sViewsWithIds
 * sends avatarImage, field and keyboard to slots 1 to 3, and the FrameLayout root goes to slot 0.
 * The private constructor then casts those slots into the base fields. The only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitSubtleInput;

public class FragmentProfileEditNickBindingImpl extends FragmentProfileEditNickBinding  {

    /**
     * The array size of 4 below is the three child slots plus the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.field, 2);
        sViewsWithIds.put(R.id.keyboard, 3);
    }

    public FragmentProfileEditNickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentProfileEditNickBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Here the slot order matches the base parameter order: 1, 2, 3.
        super(bindingComponent, view, 0
            , (ImageView) objects[1]
            , (UiKitSubtleInput) objects[2]
            , (UiKitKeyboard) objects[3]
            );
        ((FrameLayout) objects[0]).setTag(null);
        setRootTag(view);
        // Replaces the all-ones initial flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to apply, so the rebind just resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // The layout has no observable fields.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is accepted and its value is discarded.
        boolean variableSet = true;
        return variableSet;
    }
}
