/*
 * Connects the email auth header layout to LayoutAuthEmailHeaderBinding. mapBindings returns a
 * three-slot array: slot 0 is the RelativeLayout root and slots 1 and 2 are the two labels. After
 * the casts the root is tagged and the binding is marked dirty; mDirtyFlags, guarded by the
 * instance lock, is its only state.
 */
package ru.valvonex.client.appivi.databinding;


import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public class LayoutAuthEmailHeaderBindingImpl extends LayoutAuthEmailHeaderBinding {

    // View resource ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // header_text takes slot 1 and header_title slot 2, the reverse of the order the base
        // constructor wants them in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.header_title, 2);
    }

    public LayoutAuthEmailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutAuthEmailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base lists headerTitle before headerText; swapping
        // these two casts would still compile and would swap the labels.
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[2]
            , (UiKitTextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
