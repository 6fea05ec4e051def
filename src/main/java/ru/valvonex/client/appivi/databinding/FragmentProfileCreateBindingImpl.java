/*
 * Binds the profile-creation layout by looking up its FrameLayout root and five child views once
 * and handing them to the FragmentProfileCreateBinding constructor. The public constructor runs
 * mapBindings over the view tree using sViewsWithIds, and the private one casts each array slot to
 * its widget type. The layout holds no variables or expressions. So invalidateAll, requestRebind
 * and executeBindings only set and clear mDirtyFlags.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitSubtleInput;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock;

public class FragmentProfileCreateBindingImpl extends FragmentProfileCreateBinding  {

    /**
     * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 is kept
     * for the root, so the ids use slots 1 to 5 and the array size passed below is 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.field, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.keyboard, 5);
    }

    public FragmentProfileCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private FragmentProfileCreateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The arguments follow the base constructor's order, not slot order, so the casts read
        // slots out of sequence. For example, field is slot 2 but the fourth view argument.
        super(bindingComponent, view, 0
            , (UiKitAvatarUprightBlock) objects[1]
            , (UiKitCheckBox) objects[3]
            , (UiKitTextView) objects[4]
            , (UiKitSubtleInput) objects[2]
            , (UiKitKeyboard) objects[5]
            );
        ((FrameLayout) objects[0]).setTag(null);
        // The line above removed the root's plain view tag; this call then records the binding on
        // the root view.
        setRootTag(view);
        // Field initializers run after super() returns, so mDirtyFlags is all ones at this point.
        // invalidateAll narrows it to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locks the same monitor as hasPendingBindings and executeBindings, so their reads and
        // writes of the flags do not interleave. requestRebind stays outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from an invalidateAll until the next executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no bound expressions, so the rebind only resets the flags, and
        // hasPendingBindings then returns false.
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
        // This layout declares no variables, so any variableId is accepted, the value is dropped
        // and true is returned.
        boolean variableSet = true;
        return variableSet;
    }
}
