/*
 * Connects the age selection layout, which is rooted in a RelativeLayout, to
 * FragmentChooseAgeBinding by finding its three child views by id.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChooseAgeBindingImpl extends FragmentChooseAgeBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.option_selector, 1);
        sViewsWithIds.put(R.id.months_container, 2);
        // option_selector is in slot 1 and continue_button in slot 3. The constructor passes
        // bindings[3] first because the parent constructor lists continueButton first.
        sViewsWithIds.put(R.id.continue_button, 3);
    }

    public FragmentChooseAgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentChooseAgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (ru.valvonex.uikit.UiKitOptionSelector) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock guards mDirtyFlags, so this write cannot interleave with the read in
        // hasPendingBindings or the reset in executeBindings.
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
        // Returns false for every field id. This binding registers no observable fields (it passes
        // a count of 0 to the parent), so no field change ever triggers a rebind.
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
