/*
 * Binds the result message layout. A static table gives each view id a slot, and the public
 * constructor has the views mapped into a six-slot array. The private constructor hands them to
 * the base class, clears the tag on the root in slot 0, attaches the binding to the root and marks
 * it dirty. With no variables bound, a rebind only clears the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

@SuppressWarnings("unchecked")
public class FragmentCommunicationsBindingImpl extends FragmentCommunicationsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.first_button, 4);
        sViewsWithIds.put(R.id.second_button, 5);
    }

    public long mDirtyFlags = -1L;

    public FragmentCommunicationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: slot 0 for the root and slots 1 to 5 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentCommunicationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The views are reordered: firstButton comes from slot 4, message from 3, resultIcon from
        // 1, secondButton from 5 and title from 2, following the id table rather than the argument
        // order.
        super(bindingComponent, root, 0, (UiKitButton) bindings[4],
                (UiKitTextView) bindings[3], (ImageView) bindings[1],
                (UiKitButton) bindings[5],
                (UiKitTextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
