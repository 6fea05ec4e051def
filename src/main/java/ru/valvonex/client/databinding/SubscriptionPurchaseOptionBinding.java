/*
 * Binds one subscription purchase option card. mapBindings scans the root once and fills ten
 * slots: slot 0 is the RoundCornerLayout root, and slots 1 to 9 are the id-carrying views listed
 * in sViewsWithIds. The constructor casts each slot into its field. There are no included layouts
 * and no variables, so the dirty flag is the only binding state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. Nothing here writes to the views;
 * they are exposed as public fields for other code to fill.
 */
package ru.valvonex.client.databinding;

import android.view.View;
import ru.valvonex.client.R;

public final class SubscriptionPurchaseOptionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts, so every slot other than 0 is a plain
        // view found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot number, not the id's name, decides which field a view lands in. Slot 1, from
        // R.id.onoff_bundle_badge1, becomes percentDiscount; slot 4, from
        // R.id.bundle_nested_scroll_view, becomes countMonth; and slot 8, from R.id.bullet2_icon,
        // becomes currency.
        sViewsWithIds.put(R.id.onoff_bundle_badge1, 1);
        sViewsWithIds.put(2131361860, 2);
        sViewsWithIds.put(2131361900, 3);
        sViewsWithIds.put(R.id.bundle_nested_scroll_view, 4);
        sViewsWithIds.put(2131362113, 5);
        sViewsWithIds.put(2131362616, 6);
        sViewsWithIds.put(2131362270, 7);
        sViewsWithIds.put(R.id.bullet2_icon, 8);
        sViewsWithIds.put(2131361970, 9);
    }
    // views
    public final android.view.View anchor;
    public final ru.valvonex.tools.view.CustomFontTextView bonusInfo;
    public final ru.valvonex.tools.view.UIKitButton buySubscription;
    public final ru.valvonex.tools.view.CustomFontTextView countMonth;
    public final ru.valvonex.tools.view.CustomFontTextView countMonthDescription;
    public final ru.valvonex.tools.view.CustomFontTextView currency;
    public final ru.valvonex.tools.view.CustomFontTextView fullPrice;
    private final ru.valvonex.tools.view.RoundCornerLayout mboundView0;
    public final ru.valvonex.tools.view.CustomFontTextView percentDiscount;
    public final ru.valvonex.tools.view.CustomFontTextView priceWithDiscount;

    private SubscriptionPurchaseOptionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.anchor = (android.view.View) bindings[2];
        this.bonusInfo = (ru.valvonex.tools.view.CustomFontTextView) bindings[3];
        // Each cast throws ClassCastException if the layout gives that id a different view type;
        // for example, slot 4 must be a CustomFontTextView.
        this.buySubscription = (ru.valvonex.tools.view.UIKitButton) bindings[9];
        this.countMonth = (ru.valvonex.tools.view.CustomFontTextView) bindings[4];
        this.countMonthDescription = (ru.valvonex.tools.view.CustomFontTextView) bindings[5];
        this.currency = (ru.valvonex.tools.view.CustomFontTextView) bindings[8];
        this.fullPrice = (ru.valvonex.tools.view.CustomFontTextView) bindings[7];
        this.mboundView0 = (ru.valvonex.tools.view.RoundCornerLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.percentDiscount = (ru.valvonex.tools.view.CustomFontTextView) bindings[1];
        this.priceWithDiscount = (ru.valvonex.tools.view.CustomFontTextView) bindings[6];
        setRootTag(root);
        // Leaves the flag nonzero, so hasPendingBindings is true until the first executeBindings.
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
    protected final void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static SubscriptionPurchaseOptionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for subscription_purchase_option passes; a null or foreign tag
        // throws.
        if (!"layout/subscription_purchase_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubscriptionPurchaseOptionBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id gets true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }
}
