/*
 * Default card dialog binding: it maps a LinearLayout root that includes a credit_card layout into
 * the fields of CardDialogBinding. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's own dirty flag and then pass the same request on to the included credit
 * card binding.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class CardDialogBindingImpl extends CardDialogBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1;

    static {
        // Four slots: root 0, the credit_card include 1, title 2 and message 3; setIncludes places
        // the include under slot 0's view and inflates it from R.layout.credit_card.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"credit_card"}, new int[] {1}, new int[] {R.layout.credit_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(ru.valvonex.tools.R.id.message, 3);
    }

    public CardDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Mapping happens inside the this(...) call because the super constructor needs the mapped
        // views and must run first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, CardDialogBindingImpl.sIncludes, CardDialogBindingImpl.sViewsWithIds));
    }

    private CardDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // This layout has no guideline, so cardLimiter is passed as null.
        super(bindingComponent, root, null, (CreditCardBinding) bindings[1], (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2L is this binding's only dirty bit; invalidating the include as well makes both
            // rebind together.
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
        // Pending when either this binding or the included card still has a pass due.
        return this.creditCard.hasPendingBindings();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // There are no own expressions; executeBindingsOn runs the include's pending pass.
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
