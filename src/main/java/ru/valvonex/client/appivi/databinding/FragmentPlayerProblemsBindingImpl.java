/*
 * Binds a LinearLayout root whose three mapped children fill slots by id; the layout has no
 * variables, so the only binding state is the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPlayerProblemsBindingImpl extends FragmentPlayerProblemsBinding {
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // title gets 1, message 2 and options 3; the constructor reads them back in parameter
        // order as bindings[2], bindings[3], bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 1);
        sViewsWithIds.put(ru.valvonex.client.R.id.message, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.options, 3);
    }

    public FragmentPlayerProblemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the three mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentPlayerProblemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.UiKitOptionSelector) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root tag was nulled just above, and here it is replaced with this binding.
        setRootTag(root);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and reported as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Writing 0 makes hasPendingBindings return false until the next invalidateAll; no
            // views change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag, all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
