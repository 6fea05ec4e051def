/*
 * Binds the views of the statement success layout, an email text view and an action button under a
 * LinearLayout root, to typed fields. A static table gives the two ids slots 1 and 2. The private
 * constructor has mapBindings fill a three-slot array and casts each slot. Callers go through
 * bind, which first checks the root's layout tag. With no variables, a rebind only resets the
 * dirty flags.
 */
package ru.valvonex.client.databinding;


import ru.valvonex.client.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentStatementSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CustomFontButton actionButton;
    @Nullable
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomFontTextView statementEmail;
    /**
     * Set to -1, every bit on, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables and returns true for any id and value.
        return true;
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.statement_email, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    private FragmentStatementSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 is statementEmail and slot 2 is actionButton, in the order
        // put in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after the mapping has used it.
        this.mboundView0.setTag(null);
        this.statementEmail = (CustomFontTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentStatementSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root without this exact tag throws here instead of reaching the casts.
        if ("layout/fragment_statement_success_0".equals(view.getTag())) {
            return new FragmentStatementSuccessBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }
}
