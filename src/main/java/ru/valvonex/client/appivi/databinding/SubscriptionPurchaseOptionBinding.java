/*
 * Exposes the views of a purchase option card inside a RoundCornerLayout: discount, bonus, month
 * count, prices, currency and a buy button, located by one tree walk in the constructor. The
 * rebind cycle does no work on the views. invalidateAll sets bit 0 and requests a pass,
 * executeBindings clears it, and setVariable stores nothing, so callers set all content on the
 * public fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class SubscriptionPurchaseOptionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.view.View anchor;
    public final ru.valvonex.uikit.CustomFontTextView bonusInfo;
    public final ru.valvonex.uikit.UIKitButtonOld buySubscription;
    public final ru.valvonex.uikit.CustomFontTextView countMonth;
    public final ru.valvonex.uikit.CustomFontTextView countMonthDescription;
    public final ru.valvonex.uikit.CustomFontTextView currency;
    public final ru.valvonex.uikit.CustomFontTextView fullPrice;
    private final ru.valvonex.tools.view.RoundCornerLayout mboundView0;
    public final ru.valvonex.uikit.CustomFontTextView percentDiscount;
    public final ru.valvonex.uikit.CustomFontTextView priceWithDiscount;

    public SubscriptionPurchaseOptionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: slot 0 is the root, and slots 1 to 9 come from the id table. For example,
        // buy_subscription maps to 9 and is cast to UIKitButtonOld for buySubscription.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.anchor = (android.view.View) bindings[2];
        this.bonusInfo = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
        this.buySubscription = (ru.valvonex.uikit.UIKitButtonOld) bindings[9];
        this.countMonth = (ru.valvonex.uikit.CustomFontTextView) bindings[4];
        this.countMonthDescription = (ru.valvonex.uikit.CustomFontTextView) bindings[5];
        this.currency = (ru.valvonex.uikit.CustomFontTextView) bindings[8];
        this.fullPrice = (ru.valvonex.uikit.CustomFontTextView) bindings[7];
        this.mboundView0 = (ru.valvonex.tools.view.RoundCornerLayout) bindings[0];
        // Drops the plain tag the tree walk used to recognise the root; the binding is then
        // attached by setRootTag.
        this.mboundView0.setTag(null);
        this.percentDiscount = (ru.valvonex.uikit.CustomFontTextView) bindings[1];
        this.priceWithDiscount = (ru.valvonex.uikit.CustomFontTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // If a pass is already scheduled, the base class does not schedule another, so repeated
        // calls collapse into one executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a flag set
            // on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.percent_discount, 1);
        sViewsWithIds.put(R.id.anchor, 2);
        sViewsWithIds.put(R.id.bonus_info, 3);
        sViewsWithIds.put(R.id.count_month, 4);
        sViewsWithIds.put(R.id.count_month_description, 5);
        sViewsWithIds.put(R.id.price_with_discount, 6);
        sViewsWithIds.put(R.id.full_price, 7);
        sViewsWithIds.put(R.id.currency, 8);
        sViewsWithIds.put(R.id.buy_subscription, 9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change report never marks the binding dirty.
        return false;
    }
}
