/*
 * Fills FragmentAuthSuccessBinding's eight fields from a nine-slot array that mapBindings builds.
 * Slot 0 is the root FrameLayout, whose tag is cleared before the binding stores itself on the
 * root. A single dirty bit, guarded by synchronizing on this, is set by invalidateAll and cleared
 * by executeBindings. No view values are computed.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentAuthSuccessBindingImpl extends FragmentAuthSuccessBinding {

    /**
     * Indexes follow layout order, from title at 1 to action_button at 8, leaving 0 for the root,
     * so mapBindings needs 9 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.send_link_block, 5);
        sViewsWithIds.put(R.id.send_link, 6);
        sViewsWithIds.put(R.id.send_link_subtitle, 7);
        sViewsWithIds.put(R.id.action_button, 8);
    }

    public FragmentAuthSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Example of the slot-to-parameter mapping: actionButton, first in the parameter list, takes
     * slot 8, and title, last in the list, takes slot 1.
     */
    private FragmentAuthSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[8]
            , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitLink) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The all-ones initial value is already in place when this runs, and it is replaced with
        // 0x1 before a rebind is requested.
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
                // Returns true for any nonzero flags, so a fresh binding reports pending work
                // until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The bind pass only resets the flags; no view properties change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted; the value is dropped and true is returned.
        boolean variableSet = true;
        return variableSet;
    }
}
