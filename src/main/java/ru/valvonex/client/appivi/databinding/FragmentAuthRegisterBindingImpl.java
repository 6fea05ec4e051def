/*
 * Fills the four view fields of FragmentAuthRegisterBinding from a five-slot array that
 * mapBindings builds. Slot 0 is the root FrameLayout, and sViewsWithIds places the other views in
 * slots 1 to 4. After construction the binding sets one dirty bit and asks for a rebind.
 * executeBindings only clears that bit, because no expressions are bound.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentAuthRegisterBindingImpl extends FragmentAuthRegisterBinding {

    /**
     * Slots differ from the field order: avatar is 1, login 2, field 3 and keyboard 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.login, 2);
        sViewsWithIds.put(R.id.field, 3);
        sViewsWithIds.put(R.id.keyboard, 4);
    }

    public FragmentAuthRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * The casts follow the parent's parameter order, so slot 3 goes to field before slot 4 goes to
     * keyboard, and slot 2 (login) comes last.
     */
    private FragmentAuthRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[1]
            , (ru.valvonex.uikit.UiKitSubtleInput) bindings[3]
            , (ru.valvonex.uikit.UiKitKeyboard) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value that the field initializer has just set with 0x1.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view property is written during the bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable and returns true without storing it.
        boolean variableSet = true;
        return variableSet;
    }
}
