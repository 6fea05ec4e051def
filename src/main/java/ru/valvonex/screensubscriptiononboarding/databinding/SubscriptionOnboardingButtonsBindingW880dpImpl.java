/*
 * Binds another variant of the onboarding buttons layout, again with a LinearLayout root in slot 0
 * and the button_close view found by id into slot 1. That slot becomes the parent's button field.
 * With no variables or observed fields, its single dirty flag only tracks whether the first pass
 * is still pending, and executeBindings resets it without updating any view.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screensubscriptiononboarding.R;

public class SubscriptionOnboardingButtonsBindingW880dpImpl extends SubscriptionOnboardingButtonsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must line up with the bindings[1] cast in the private constructor, within the 2
        // slots that mapBindings allocates.
        sViewsWithIds.put(R.id.button_close, 1);
    }

    public SubscriptionOnboardingButtonsBindingW880dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SubscriptionOnboardingButtonsBindingW880dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the binding starts with work pending and the flag set to
        // 0x1.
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
        // With a local field count of 0, there is nothing observed, so this always returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting the flag is the only effect of a pass, since no view here reads any state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
