/*
 * Binds the payment choice layout. A static table gives each view id a slot. The public
 * constructor has the views mapped into an array, and the private one passes them to the base
 * class and marks the binding dirty. No variables are bound, so executeBindings only clears the
 * flag that invalidateAll sets.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;

@SuppressWarnings("unchecked")
public class FragmentChoosePaymentDomruBindingImpl extends FragmentChoosePaymentDomruBinding {

    /**
     * Maps each layout view id to its slot in the binding array. Slot 0 holds the root view, so
     * slots 1 to 4 are used here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_container, 1);
        sViewsWithIds.put(R.id.second_text, 2);
        sViewsWithIds.put(R.id.first_text, 3);
        sViewsWithIds.put(R.id.dom_ru_agreement_check_box, 4);
    }

    public long mDirtyFlags = -1L;

    public FragmentChoosePaymentDomruBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots is one more than the highest slot number, 4, in the id table, so every mapped
        // view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentChoosePaymentDomruBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are read out of table order to match the base constructor: 4 is the agreement
        // check box, 3 and 2 are the two texts, and 1 is the list container.
        super(bindingComponent, root, 0, (UiKitCheckBox) bindings[4],
                (UiKitTextView) bindings[3],
                (UiKitTextView) bindings[2], (FrameLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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
