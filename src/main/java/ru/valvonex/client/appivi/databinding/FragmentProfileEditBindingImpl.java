/*
 * Binds the profile edit layout. The public constructor has mapBindings fill a seven-slot array,
 * with the RelativeLayout root in slot 0 and the ids listed in sViewsWithIds in slots 1 to 6. The
 * private constructor casts each slot into the matching argument of FragmentProfileEditBinding. No
 * expressions are bound, so mDirtyFlags is the only state: invalidateAll sets it to 1,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitTextView;

public class FragmentProfileEditBindingImpl extends FragmentProfileEditBinding  {

    /**
     * Adding an id here means raising the 7 passed to mapBindings, so that every slot stays within
     * the array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.changeProfileName, 2);
        sViewsWithIds.put(R.id.changeAge, 3);
        sViewsWithIds.put(R.id.changeAvatar, 4);
        sViewsWithIds.put(R.id.removeButton, 5);
        sViewsWithIds.put(R.id.removeButtonDesc, 6);
    }

    public FragmentProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private FragmentProfileEditBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are read out of order to match the base parameters: changeAge is slot 3,
        // changeAvatar is slot 4, changeProfileName is slot 2 and the LinearLayout is slot 1.
        super(bindingComponent, view, 0
            , (UiKitPlank) objects[3]
            , (UiKitPlank) objects[4]
            , (UiKitPlank) objects[2]
            , (LinearLayout) objects[1]
            , (UiKitButton) objects[5]
            , (UiKitTextView) objects[6]
            );
        ((RelativeLayout) objects[0]).setTag(null);
        setRootTag(view);
        // Runs after the field initializer has set mDirtyFlags to all ones. It narrows the flags
        // to 1 before scheduling a rebind.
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
        // Locks the same monitor as invalidateAll and executeBindings, so the read sees their
        // latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags to 0 ends the pending state; there are no views to update.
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
        // This layout has no variables, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }
}
