/*
 * Wraps an inflated layout in an object whose final fields point at its views, and runs the rebind
 * cycle for one included child binding. The static tables tell mapBindings which array slot each
 * view lands in. The constructor casts those slots into fields, then calls invalidateAll to mark
 * everything dirty and schedule a rebind. mDirtyFlags is guarded by the instance lock, and each
 * lifecycle method also calls through to creditCard. No variables or observed fields exist, so a
 * rebind only clears flags and runs the child.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class IncludeSubscriptionPaydTypeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final CustomFontButton bindCard;

    public final CustomFontButton changeCard;

    public final CreditCardBinding creditCard;

    public final Guideline guidCenter;

    public final ImageView noCard;

    public final CustomFontTextView paidType;

    public final CustomFontTextView paidTypeTitle;

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // There are eight slots. The include at slot 0 puts the child layout's binding into slot
        // 1, and the id table fills slots 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"credit_card"},
                new int[]{1},
                new int[]{ru.valvonex.client.R.layout.credit_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362286, 2);
        sViewsWithIds.put(2131362479, 3);
        sViewsWithIds.put(2131362534, 4);
        sViewsWithIds.put(2131362533, 5);
        sViewsWithIds.put(2131362022, 6);
        sViewsWithIds.put(2131361894, 7);
    }

    private IncludeSubscriptionPaydTypeBinding(final DataBindingComponent bindingComponent,
                                               final View root) {
        // The last argument is the count of local observed fields. With one field, bit 0 is
        // reserved for it, so invalidateAll uses the next bit, 2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast must match the view type at that slot in the layout. A mismatch throws
        // ClassCastException during construction.
        this.bindCard = (CustomFontButton) bindings[7];
        this.changeCard = (CustomFontButton) bindings[6];
        this.creditCard = (CreditCardBinding) bindings[1];
        setContainedBinding(this.creditCard);
        this.guidCenter = (Guideline) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout key tag from the root container, the same tag that bind checks.
        this.mboundView0.setTag(null);
        this.noCard = (ImageView) bindings[3];
        this.paidType = (CustomFontTextView) bindings[5];
        this.paidTypeTitle = (CustomFontTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Marks the included layout dirty as well, so it is rebound together with this one.
        creditCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (creditCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the child runs, so an invalidate that arrives during
            // execution sets them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(creditCard);
    }

    public static IncludeSubscriptionPaydTypeBinding bind(final View view,
                                                          final DataBindingComponent bindingComponent) {
        // The comparison starts from the literal, so a null tag also fails and throws, with "null"
        // in the message.
        if (!"layout/include_subscription_payd_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeSubscriptionPaydTypeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes any id and value, ignores the value and reports it as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }
}
