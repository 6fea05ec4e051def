/*
 * Finds five UiKitButton views inside a ConstraintLayout root and hands them to
 * ExampleDropdownLayoutBinding without binding any data. mapBindings fills a six-slot array, and
 * the private constructor reorders the slots into the parent's alphabetical parameters. The
 * dirty-flag methods only record whether a rebind is still due.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class ExampleDropdownLayoutBindingImpl extends ExampleDropdownLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots do not follow the parent's field order: general_dropdown is 1 and
        // dropdown_with_icons is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.general_dropdown, 1);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.dropdown_with_icons, 2);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.general_dropdown_in_the_middle, 3);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.dropdown_with_stripe, 4);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.dropdown_with_stripe_and_icons, 5);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ExampleDropdownLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExampleDropdownLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: dropdownWithIcons reads slot 2, dropdownWithStripe 4, dropdownWithStripeAndIcons
        // 5, generalDropdown 1 and generalDropdownInTheMiddle 3. Because every cast is
        // UiKitButton, a wrong index would still compile and run.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitButton) bindings[2]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (ru.valvonex.uikit.UiKitButton) bindings[1]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are set, leaving the binding pending until its first
        // executeBindings.
        invalidateAll();
    }

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
