/*
 * Wide-screen card dialog binding: it maps a ConstraintLayout root that includes a credit_card
 * layout into the fields of CardDialogBinding. It uses five slots and adds the view with id
 * background_gradient, cast to Guideline and stored as cardLimiter. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's flag first and then forward to
 * the included credit card binding.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class CardDialogBindingW720dpImpl extends CardDialogBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1;

    static {
        // Five slots: root 0, credit_card include 1, title 2, the guideline 3 and message 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"credit_card"}, new int[] {1}, new int[] {R.layout.credit_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.background_gradient, 3);
        sViewsWithIds.put(ru.valvonex.tools.R.id.message, 4);
    }

    public CardDialogBindingW720dpImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The views are mapped in the this(...) argument so they are ready before the super
        // constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, CardDialogBindingW720dpImpl.sIncludes, CardDialogBindingW720dpImpl.sViewsWithIds));
    }

    private CardDialogBindingW720dpImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slot 3 fills cardLimiter here, while the default variant passes null.
        super(bindingComponent, root, (Guideline) bindings[3], (CreditCardBinding) bindings[1], (CustomFontTextView) bindings[4], (CustomFontTextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 2L and invalidating the include keeps both bindings dirty until the next
            // pass.
            this.mDirtyFlags = 2L;
        }
        this.creditCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Once this binding's own flag is clear, the answer comes from the include.
        return this.creditCard.hasPendingBindings();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Only the include has work, and executeBindingsOn runs it from here.
        this.executeBindingsOn(this.creditCard);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
