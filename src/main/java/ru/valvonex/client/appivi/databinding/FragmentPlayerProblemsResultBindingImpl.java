/*
 * Builds the player-problems result binding: eight ids are mapped to slots under a RelativeLayout
 * root, and the slots are cast into the parent constructor's arguments. With no variables or
 * observed fields, rebinding only sets and clears a dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPlayerProblemsResultBindingImpl extends FragmentPlayerProblemsResultBinding {
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // info gets 1 and action gets 8; this order sets the indexes the constructor must read.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.R.id.info, 1);
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.message, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.phone, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.email, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.site, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.result_icon, 7);
        sViewsWithIds.put(ru.valvonex.client.R.id.action, 8);
    }

    public FragmentPlayerProblemsResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the eight mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentPlayerProblemsResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: action was put under 8, so the first argument is bindings[8]; info under 1 is the
        // second argument, and title under 2 comes last.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The root tag was set to null above and is now replaced with this binding.
        setRootTag(root);
        // Runs after all fields are assigned, so the rebind it requests sees every view in place.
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
            // Nonzero means pending: 1 from invalidateAll stays until executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as handled, since none are declared.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Writing 0 ends the pending state; the views themselves are left untouched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag, all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
